/*
 * Declares block loot tables for eight mod blocks at data-generation time. Seven blocks use
 * method_46025. FUSED_QUARTZ_GLASS is the only one that uses method_46024, so its generated table
 * takes a different form from the rest.
 */
package io.github.SolveTo.emis_random_additions.datagen;

import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;

public class ModLootTableProvider extends FabricBlockLootTableProvider {
    public ModLootTableProvider(FabricDataOutput dataOutput) {
        super(dataOutput);
    }

    @Override
    public void method_10379() {
        method_46025(ModBlocks.ELEVATOR);
        method_46025(ModBlocks.DEBUG);
        method_46024(ModBlocks.FUSED_QUARTZ_GLASS);
        method_46025(ModBlocks.COAL_GENERATOR);
        method_46025(ModBlocks.CABLE);
        method_46025(ModBlocks.ENERGY_CABLE);
        method_46025(ModBlocks.ITEM_CABLE);
        method_46025(ModBlocks.FLUID_CABLE);
    }
}
