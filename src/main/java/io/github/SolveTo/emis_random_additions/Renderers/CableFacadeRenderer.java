/*
 * Draws the block state that a transfer cable entity holds as render data, but only when the
 * entity has a world and the static on flag is set. The render data is cast to class_2680 and
 * passed to the client's block render call. That call also gets the entity's position and world,
 * plus a buffer whose layer is chosen from that same state.
 */
package io.github.SolveTo.emis_random_additions.Renderers;

import io.github.SolveTo.emis_random_additions.BlockEntities.AbstractTransferCableEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4696;
import net.minecraft.class_5614;
import net.minecraft.class_5819;
import net.minecraft.class_827;

public class CableFacadeRenderer implements class_827<AbstractTransferCableEntity> {

    /**
     * Public static switch read on every render call; while it is false this renderer draws
     * nothing.
     */
    public static boolean on = true;


    public CableFacadeRenderer(class_5614.class_5615 ctx) {}

    @Override
    public void method_3569(AbstractTransferCableEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Return early when method_10997 is null, because that value is passed to the render call
        // below.
        if(entity.method_10997() == null) return;

        // A null render data value draws nothing; a non-null value must be a class_2680, or the
        // cast on the next line throws.
        if(entity.getRenderData() != null  && on) {
            class_2680 facade = (class_2680) entity.getRenderData();


            // One layer from class_4696.method_23679 both selects the buffer and, compared with
            // class_1921.method_23583, sets the boolean argument; a new class_5819 from
            // method_43047 is made on each call.
            class_310.method_1551().method_1541()
                    .method_3355(facade, entity.method_11016(), entity.method_10997(), matrices, vertexConsumers.getBuffer(class_4696.method_23679(facade)), class_4696.method_23679(facade) == class_1921.method_23583(), class_5819.method_43047());
        }
    }

}
