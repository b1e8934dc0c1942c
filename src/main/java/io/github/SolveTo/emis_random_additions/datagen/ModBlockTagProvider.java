package io.github.SolveTo.emis_random_additions.datagen;

import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_3481;
import net.minecraft.class_7225;

/**
 * Generates block tags. The coal generator and the cable block copy cobblestone's settings, which
 * drop nothing without a pickaxe, so both are mineable with one.
 */
public class ModBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    public ModBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * The registry lookup is unused; the entries are fixed block references.
     */
    @Override
    protected void method_10514(class_7225.class_7874 arg) {
        // Only these two are tagged; another machine block copying those settings needs adding
        // here too.
        getOrCreateTagBuilder(class_3481.field_33715)
                .add(ModBlocks.COAL_GENERATOR, ModBlocks.CABLE);
    }
}
