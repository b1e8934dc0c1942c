/*
 * Drives two static renderer flags from the local player's tick. While method_5715 is true and the
 * method_6047 stack holds a WrenchItem, both ElevatorBlockEntityRenderer.On and
 * CableFacadeRenderer.on are switched off. Otherwise they are restored one per tick.
 */
package io.github.SolveTo.emis_random_additions.mixin;

import io.github.SolveTo.emis_random_additions.Items.custom.WrenchItem;
import io.github.SolveTo.emis_random_additions.Renderers.CableFacadeRenderer;
import io.github.SolveTo.emis_random_additions.Renderers.ElevatorBlockEntityRenderer;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {
    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Shadows bind to the target player class's own methods so the mixin can call them;
     * method_7340 gates the tick hook below.
     */
    @Shadow public abstract void method_7353(class_2561 pText, boolean pOverlay);

    @Shadow public abstract boolean method_7340();

    /**
     * The renderer flags are static and drawn for the local client, so only the client's own
     * player writes them.
     */
    @Inject(method = "tick", at = @At("TAIL"), cancellable = true)
    public void facadeOff(CallbackInfo ci) {
        if (!this.method_7340()) {
            return;
        }
        if (this.method_5715() && method_6047().method_7909() instanceof WrenchItem) {
            ElevatorBlockEntityRenderer.On = false;
            CableFacadeRenderer.on = false;
        }
        else {
            // The restore is staggered: with both flags off, the first tick sets On, and the next
            // tick finds On true and sets on. Both are back on two ticks after the condition ends.
            if (!ElevatorBlockEntityRenderer.On) {
                ElevatorBlockEntityRenderer.On = true;
            }
            else if (!CableFacadeRenderer.on) {
                CableFacadeRenderer.on = true;
            }
        }
    }
}
