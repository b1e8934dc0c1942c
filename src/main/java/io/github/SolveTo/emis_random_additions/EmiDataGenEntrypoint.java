/*
 * Data generation entry point that creates one pack and adds five providers to it, for block tags,
 * item tags, loot tables, models and recipes. Each is passed as a constructor reference, so the
 * generator builds the provider itself.
 */
package io.github.SolveTo.emis_random_additions;

import io.github.SolveTo.emis_random_additions.datagen.ModBlockTagProvider;
import io.github.SolveTo.emis_random_additions.datagen.ModItemTagProvider;
import io.github.SolveTo.emis_random_additions.datagen.ModLootTableProvider;
import io.github.SolveTo.emis_random_additions.datagen.ModModelProvider;
import io.github.SolveTo.emis_random_additions.datagen.ModRecipeProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class EmiDataGenEntrypoint implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator( FabricDataGenerator fabricDataGenerator) {
        // All five providers write into this single pack.
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        pack.addProvider(ModBlockTagProvider::new);
        pack.addProvider(ModItemTagProvider::new);
        pack.addProvider(ModLootTableProvider::new);
        pack.addProvider(ModModelProvider::new);
        pack.addProvider(ModRecipeProvider::new);
    }
}
