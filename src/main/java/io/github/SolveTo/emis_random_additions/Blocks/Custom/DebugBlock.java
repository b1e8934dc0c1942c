/*
 * Pairs a block with DebugBlockEntity: each call to method_10123 builds a new entity at the given
 * position and state. The render type is field_11458, the same value CoalGeneratorBlock returns,
 * and nothing else is overridden here.
 */
package io.github.SolveTo.emis_random_additions.Blocks.Custom;

import io.github.SolveTo.emis_random_additions.BlockEntities.DebugBlockEntity;

import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * A plain block that carries a DebugBlockEntity.
 */
public class DebugBlock extends class_2237 {
    public DebugBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DebugBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
}
