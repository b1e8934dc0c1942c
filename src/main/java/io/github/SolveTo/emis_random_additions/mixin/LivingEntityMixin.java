/*
 * Cancels a living entity's jump whenever the block directly beneath it is ModBlocks.ELEVATOR.
 */
package io.github.SolveTo.emis_random_additions.mixin;

import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
    /**
     * Required by Java because the mixin extends class_1297.
     */
    public LivingEntityMixin(class_1299<?> variant, class_1937 world) {
        super(variant, world);
    }

    @Inject(method = "jump", at = @At("HEAD"), cancellable = true)
    public void elevatorNoJump(CallbackInfo callbackInfo) {
        // The checked position is method_24515 with its y replaced by method_31478() - 1; for
        // example, standing at y 64 checks y 63. Cancelling at HEAD skips the whole jump.
        if (this.method_37908().method_8320(this.method_24515().method_33096(this.method_31478() - 1)).method_26204() == ModBlocks.ELEVATOR) {
            callbackInfo.cancel();
        }
    }


}
