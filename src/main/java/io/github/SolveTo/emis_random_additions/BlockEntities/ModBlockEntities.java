/*
 * Registers four block entity types in class_7923.field_41181 under the mod namespace, each tied
 * to its blocks through QuiltBlockEntityTypeBuilder. The types are created by static initializers
 * when the class first loads; registerBlockEntities then links two of them to the energy API's
 * sided lookup. The generator resolves to its single storage, while the cable resolves to a
 * per-side storage chosen from the lookup context.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities;

import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.EmisRandomAdditions;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.quiltmc.qsl.block.entity.api.QuiltBlockEntityTypeBuilder;

import team.reborn.energy.api.EnergyStorage;

public class ModBlockEntities {
    public static final class_2591<ElevatorBlockEntity> ELEVATOR_BLOCK_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960(EmisRandomAdditions.MOD_ID, "elevator_entity"),
            QuiltBlockEntityTypeBuilder.create(ElevatorBlockEntity::new,
                    ModBlocks.ELEVATOR).build());

    public static final class_2591<DebugBlockEntity> DEBUG_BLOCK_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960(EmisRandomAdditions.MOD_ID, "debug_entity"),
            QuiltBlockEntityTypeBuilder.create(DebugBlockEntity::new,
                    ModBlocks.DEBUG).build());
    public static final class_2591<CoalGeneratorBlockEntity> COAL_GENERATOR = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960(EmisRandomAdditions.MOD_ID, "coal_generator_entity"),
            QuiltBlockEntityTypeBuilder.create(CoalGeneratorBlockEntity::new,
                    ModBlocks.COAL_GENERATOR).build());

    /**
     * One type serves all four cable blocks, all built by the AbstractTransferCableEntity
     * constructor.
     */
    public static final class_2591<AbstractTransferCableEntity> CABLE_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960(EmisRandomAdditions.MOD_ID, "cable_entity"),
            QuiltBlockEntityTypeBuilder.create(AbstractTransferCableEntity::new,
                    ModBlocks.CABLE, ModBlocks.ENERGY_CABLE, ModBlocks.ITEM_CABLE, ModBlocks.FLUID_CABLE).build());

    public static void registerBlockEntities() {

        // The same myCapacitor is returned for every side, so its 0 insertion and 12 extraction
        // limits apply from any direction.
        EnergyStorage.SIDED.registerForBlockEntity((blockEntity, context) -> blockEntity.myCapacitor, COAL_GENERATOR);
        // The context passes the queried side, letting energyContainer hand back a different
        // storage per side.
        EnergyStorage.SIDED.registerForBlockEntity((blockEntity, context) -> blockEntity.energyContainer.getSideStorage(context), CABLE_ENTITY);
    }
}
