/*
 * Writes block state and item model data at data-generation time, passing each mod block to one
 * class_4910 generator method. The method chosen sets the shape of each block's output. CABLE
 * shares method_25641 with ELEVATOR and DEBUG, while the item, energy and fluid cables share
 * method_25681. The wrench is the only item given a model, using class_4943.field_22939.
 */
package io.github.SolveTo.emis_random_additions.datagen;

import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.Items.ModItems;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

public class ModModelProvider extends FabricModelProvider {
    public ModModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        blockStateModelGenerator.method_25641(ModBlocks.ELEVATOR);
        blockStateModelGenerator.method_25641(ModBlocks.DEBUG);
        blockStateModelGenerator.method_25641(ModBlocks.CABLE);
        blockStateModelGenerator.method_25681(ModBlocks.ITEM_CABLE);
        blockStateModelGenerator.method_25681(ModBlocks.ENERGY_CABLE);
        blockStateModelGenerator.method_25681(ModBlocks.FLUID_CABLE);
        // FUSED_QUARTZ_GLASS and COAL_GENERATOR each use a method that no other block here uses.
        blockStateModelGenerator.method_25694(ModBlocks.FUSED_QUARTZ_GLASS);
        blockStateModelGenerator.method_25708(ModBlocks.COAL_GENERATOR);
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        itemModelGenerator.method_25733(ModItems.WRENCH, class_4943.field_22939);
    }
}
