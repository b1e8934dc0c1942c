/*
 * Creates and registers the mod's blocks, each with a block item of the same id in the
 * emis_random_additions namespace. Everything happens in static initializers, so the first load of
 * this class, such as a call to registerBlocks, performs all registrations. The cable blocks are
 * separate AbstractTransferCable instances that differ in which type flag starts true.
 */
package io.github.SolveTo.emis_random_additions.Blocks;

import io.github.SolveTo.emis_random_additions.Blocks.Custom.AbstractTransferCable;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.CoalGeneratorBlock;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.DebugBlock;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.ElevatorBlock;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.FusedQuartzGlassBlock;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.quiltmc.qsl.block.extensions.api.QuiltBlockSettings;

@SuppressWarnings("unused")
public class ModBlocks {
    public static final class_2248 ELEVATOR = addBlock("elevator_block", new ElevatorBlock(QuiltBlockSettings.copyOf(class_2246.field_10146)));
    public static final class_2248 DEBUG = addBlock("debug_block", new DebugBlock(QuiltBlockSettings.copyOf(class_2246.field_10146)));
    public static final class_2248 FUSED_QUARTZ_GLASS = addBlock("fused_quartz_glass", new FusedQuartzGlassBlock(0.5f, QuiltBlockSettings.copyOf(class_2246.field_10033)));
    public static final class_2248 COAL_GENERATOR = addBlock("coal_generator", new CoalGeneratorBlock(QuiltBlockSettings.copyOf(class_2246.field_10445)));

    /**
     * CABLE also starts as an energy cable, so breaking it drops ENERGY_CABLE, since method_9560
     * maps flags to the typed blocks.
     */
    public static final class_2248 CABLE = addBlock("cable", new AbstractTransferCable(QuiltBlockSettings.copyOf(class_2246.field_10445), AbstractTransferCable.ENERGY));

    /**
     * The typed cables copy the same base settings as CABLE but with requiresTool(false); each
     * builds its own states and adds their shapes to the shared SHAPES map.
     */
    public static final class_2248 ENERGY_CABLE = addBlock("energy_cable", new AbstractTransferCable(QuiltBlockSettings.copyOf(class_2246.field_10445).requiresTool(false), AbstractTransferCable.ENERGY));
    public static final class_2248 ITEM_CABLE = addBlock("item_cable", new AbstractTransferCable(QuiltBlockSettings.copyOf(class_2246.field_10445).requiresTool(false), AbstractTransferCable.ITEM));
    public static final class_2248 FLUID_CABLE = addBlock("fluid_cable", new AbstractTransferCable(QuiltBlockSettings.copyOf(class_2246.field_10445).requiresTool(false), AbstractTransferCable.FLUID));

    /**
     * Wraps the block in a class_1747 with default item settings and registers it under the same
     * id.
     */
    private static class_1792 addBlockItem(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("emis_random_additions", name), new class_1747(block, new class_1792.class_1793()));
    }

    /**
     * The item is registered before the block, and the registered block is returned so the field
     * can hold it.
     */
    private static class_2248 addBlock(String name, class_2248 block) {
        addBlockItem(name, block);
        return class_2378.method_10230(class_7923.field_41175, new class_2960("emis_random_additions", name), block);
    }

    /**
     * Empty: calling it only forces this class to load and run the registrations above.
     */
    public static void registerBlocks() {

    }
}
