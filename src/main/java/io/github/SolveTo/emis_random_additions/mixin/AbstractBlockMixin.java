/*
 * Adds harvest-on-use to blocks: after the class_4970 use handler finishes, a class_2302 block
 * whose state passes method_9825 has its drop stacks spawned as item entities at its position and
 * is set back to method_9828(0).
 */
package io.github.SolveTo.emis_random_additions.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class)
public class AbstractBlockMixin {
    /**
     * Injected at TAIL, so it runs after the original handler and leaves the result held in cir
     * untouched.
     */
    @Inject(method = "onUse",
            at = @At("TAIL"))
    public void autoHarvest(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {

        if (state.method_26204() instanceof class_2302 crop && crop.method_9825(state)) {
            // Only the server world goes on, which is what makes the class_3218 cast below hold;
            // the client returns with no effect.
            if (!world.field_9236) {
                for (class_1799 stack : class_2302.method_9562(state, (class_3218) world, pos, null)) {
                    world.method_8649(new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack));
                }
                world.method_8652(pos, crop.method_9828(0), 2);
            }
        }
    }
}
