// Stand-in for Fabric API's FabricDataOutput: the mod id and the folder the generated files go under.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2960;

public class FabricDataOutput {
    private final String modId;
    private final Path outputFolder;

    public FabricDataOutput(String modId, Path outputFolder) {
        this.modId = modId;
        this.outputFolder = outputFolder;
    }

    public String getModId() { return modId; }

    // Writes DIR/<root>/<namespace>/<folder>/<path>.json.
    public void writeJson(String root, String folder, class_2960 id, JsonElement json) {
        Path path = outputFolder.resolve(root).resolve(id.method_12836()).resolve(folder).resolve(id.method_12832() + ".json");
        try {
            Files.createDirectories(path.getParent());
            // Keys stay in insertion order and files are always rewritten, whereas the game's
            // writer sorts keys and skips unchanged files.
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(json));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
