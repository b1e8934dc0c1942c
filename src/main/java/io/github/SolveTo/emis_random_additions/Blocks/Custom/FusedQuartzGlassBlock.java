/*
 * Keeps one boolean flag per side of the block, each starting false and then set on every neighbor
 * update to whether the block on that side is also a FusedQuartzGlassBlock. The constructor's
 * default state and the state builder both name the same six flags, and method_9559 looks up the
 * flag for a side through field_11329 by direction.
 */
package io.github.SolveTo.emis_random_additions.Blocks.Custom;

import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2429;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

public class FusedQuartzGlassBlock extends class_2429 {
    public FusedQuartzGlassBlock(float radius, class_4970.class_2251 settings) {
        super(radius, settings.method_22488());

        // All six side flags start false, so a block reports no joined sides until a neighbor
        // update sets them.
        this.method_9590(this.method_9564().method_11657(field_11330, false).method_11657(field_11327, false).method_11657(field_11328, false).method_11657(field_11335, false).method_11657(field_11331, false).method_11657(field_11332, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Each flag set in the constructor's default state must also be added here, or the state
        // would lack it.
        builder.method_11667(field_11330);
        builder.method_11667(field_11327);
        builder.method_11667(field_11335);
        builder.method_11667(field_11328);
        builder.method_11667(field_11331);
        builder.method_11667(field_11332);
    }

    /**
     * Only the side toward the changed neighbor is recomputed. An instanceof test means any
     * subclass counts as joined, and a neighbor turning into any other block, such as air, clears
     * that side.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if(neighborState.method_26204() instanceof FusedQuartzGlassBlock) {
            return state.method_11657(field_11329.get(direction), true);
        } else {
            return state.method_11657(field_11329.get(direction), false);
        }
    }
}
