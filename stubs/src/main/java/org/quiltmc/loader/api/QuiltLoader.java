// Stand-in for Quilt Loader: reads each quilt.mod.json on the classpath; knows those mods and Minecraft.
package org.quiltmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.quiltmc.loader.api.entrypoint.EntrypointContainer;

public class QuiltLoader {
    private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static final Map<String, JsonObject> ENTRYPOINTS = new LinkedHashMap<>();

    static {
        // Minecraft is added with no entrypoints.
        add("minecraft", "Minecraft", new JsonObject());
        try {
            for (URL url : Collections.list(QuiltLoader.class.getClassLoader().getResources("quilt.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject loader = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("quilt_loader");
                    add(loader.get("id").getAsString(), loader.getAsJsonObject("metadata").get("name").getAsString(), loader.getAsJsonObject("entrypoints"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void add(String id, String name, JsonObject entrypoints) {
        ModMetadata metadata = new ModMetadata() {
            public String id() { return id; }

            public String name() { return name; }
        };
        MODS.put(id, () -> metadata);
        ENTRYPOINTS.put(id, entrypoints);
    }

    public static Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(MODS.get(id)); }

    public static <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
        List<EntrypointContainer<T>> containers = new ArrayList<>();
        ENTRYPOINTS.forEach((id, entrypoints) -> {
            if (!entrypoints.has(key)) return;
            try {
                // Each call makes new instances, where Quilt Loader creates each entrypoint once;
                // only a single class name per key is read here, not arrays.
                T entrypoint = type.cast(Class.forName(entrypoints.get(key).getAsString()).getConstructor().newInstance());
                containers.add(new EntrypointContainer<>() {
                    public T getEntrypoint() { return entrypoint; }

                    public ModContainer getProvider() { return MODS.get(id); }
                });
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the " + key + " entrypoint of " + id, e);
            }
        });
        return containers;
    }
}
