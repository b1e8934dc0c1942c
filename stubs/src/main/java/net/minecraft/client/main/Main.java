// Stand-in for Minecraft's client Main started under Quilt Loader: runs the mods' entrypoints, then prints what they registered or runs data generation.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.Objects;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1761;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import org.quiltmc.loader.api.QuiltLoader;
import org.quiltmc.loader.api.entrypoint.EntrypointContainer;
import org.quiltmc.qsl.base.api.entrypoint.ModInitializer;
import org.quiltmc.qsl.base.api.entrypoint.client.ClientModInitializer;

public class Main {
    private static boolean loaded;

    /**
     * Unlike Minecraft's Main, no game window or server starts, and the arguments are ignored.
     */
    public static void main(String[] args) {
        load();
        if (System.getProperty("fabric-api.datagen") != null) {
            Path output = Path.of(System.getProperty("fabric-api.datagen.output-dir", "generated"));
            for (EntrypointContainer<DataGeneratorEntrypoint> container : QuiltLoader.getEntrypointContainers("fabric-datagen", DataGeneratorEntrypoint.class)) {
                FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(container.getProvider().metadata().id(), output));
                container.getEntrypoint().onInitializeDataGenerator(generator);
                generator.run();
            }
            System.out.println("Generated data under " + output.toAbsolutePath());
            return;
        }
        print("Blocks", class_7923.field_41175);
        print("Items", class_7923.field_41178);
        print("Block entity types", class_7923.field_41181);
        print("Screen handler types", class_7923.field_41187);
        for (class_1761 group : class_7923.field_44687) {
            System.out.println("Item group " + class_7923.field_44687.method_10221(group) + " \"" + group.method_7737().getString() + "\": "
                    + group.method_47313().stream().map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString()).collect(Collectors.joining(", ")));
        }
    }

    // Bootstraps the vanilla registries, then calls each "init" and each "client_init" entrypoint, once per JVM.
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        Objects.requireNonNull(class_1802.field_8162, "the vanilla items, blocks and fluids");
        for (EntrypointContainer<ModInitializer> container : QuiltLoader.getEntrypointContainers("init", ModInitializer.class)) {
            container.getEntrypoint().onInitialize(container.getProvider());
        }
        for (EntrypointContainer<ClientModInitializer> container : QuiltLoader.getEntrypointContainers("client_init", ClientModInitializer.class)) {
            container.getEntrypoint().onInitializeClient(container.getProvider());
        }
    }

    private static void print(String title, class_2378<?> registry) {
        System.out.println(title + ": " + registry.method_10235().stream().filter(id -> !id.method_12836().equals("minecraft")).map(Object::toString).collect(Collectors.joining(", ")));
    }
}
