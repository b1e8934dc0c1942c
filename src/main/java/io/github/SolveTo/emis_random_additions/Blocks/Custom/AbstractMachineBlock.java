/*
 * Base block for machines with a FACE direction. The default state faces north, and on placement
 * FACE is set to the opposite of the direction the placement context reports. It creates no block
 * entity itself.
 */
package io.github.SolveTo.emis_random_additions.Blocks.Custom;

import net.minecraft.class_1750;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class AbstractMachineBlock extends class_2237 {
    public static final class_2753 FACE = class_2741.field_12481;

    protected AbstractMachineBlock(class_4970.class_2251 settings) {
        super(settings);
        // Relies on FACE already being in the state manager, which method_9515 adds during
        // super(settings).
        method_9590(method_9595().method_11664().method_11657(FACE, class_2350.field_11043));
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        // For example, if the context reports east, FACE becomes west.
        return method_9564().method_11657(FACE, ctx.method_8042().method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACE);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return null;
    }
}
