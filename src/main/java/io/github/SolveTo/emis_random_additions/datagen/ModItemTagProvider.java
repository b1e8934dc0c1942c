/*
 * Item-tag provider for data generation. The constructor passes the output and the registry lookup
 * future to FabricTagProvider.ItemTagProvider, and the tag-building override creates no builders,
 * so the provider adds no item tags.
 */
package io.github.SolveTo.emis_random_additions.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_7225;

/**
 * Generates item tags; the mod defines none yet.
 */
public class ModItemTagProvider extends FabricTagProvider.ItemTagProvider {
    public ModItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 arg) {
    }
}
