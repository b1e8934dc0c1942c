/*
 * Couples the coal generator block to CoalGeneratorBlockEntity. Every placement creates a fresh
 * entity, and a use on the server opens that entity's screen for the player. The ticker passes
 * each tick to the entity's tick method along with the world, position and state it receives.
 */
package io.github.SolveTo.emis_random_additions.Blocks.Custom;

import io.github.SolveTo.emis_random_additions.BlockEntities.CoalGeneratorBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A machine block whose block entity burns fuel into energy; using it opens the generator's screen.
 */
public class CoalGeneratorBlock extends AbstractMachineBlock {
    public CoalGeneratorBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CoalGeneratorBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The block entity is its own screen handler factory, so the server opens it directly.
        if (!world.field_9236 && world.method_8321(pos) instanceof CoalGeneratorBlockEntity generator) {
            player.method_17355(generator);
        }
        // The same result comes back on client and server, and also when no
        // CoalGeneratorBlockEntity sits at pos.
        return class_1269.field_5812;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker is returned for every world and entity type without any check, and it casts
        // every ticked entity. It relies on method_10123 being what creates this block's entity.
        return (tickWorld, tickPos, tickState, tickEntity) -> ((CoalGeneratorBlockEntity) tickEntity).tick(tickWorld, tickPos, tickState);
    }
}
