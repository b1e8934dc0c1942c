/*
 * Draws the elevator item from up to two models. One is always the base model: the default state
 * of the block that belongs to the stack's item. The other is read from the stack's
 * BlockEntityTag.Texture compound; when present, that block state is decoded, its block's item
 * model is drawn first, and the base model is drawn over it. All drawing follows a 0.5 translation
 * on each axis inside a method_22903/method_22909 pair.
 */
package io.github.SolveTo.emis_random_additions.Renderers;

import io.github.SolveTo.emis_random_additions.Blocks.Custom.ElevatorBlock;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1087;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7923;
import net.minecraft.class_811;

public class ElevatorItemRenderer implements BuiltinItemRendererRegistry.DynamicItemRenderer {

    @Override
    public void render(class_1799 stack, class_811 transformationMode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {

        // Looked up before any branch because every path draws texBase.
        class_1087 texBase = class_310.method_1551().method_1541().method_3349(ElevatorBlock.method_9503(stack.method_7909()).method_9564());

        matrices.method_22903();

        matrices.method_46416(0.5f,0.5f, 0.5f);

        if(stack.method_7985()) {
            // Both the BlockEntityTag compound and its nested Texture key must exist; if either is
            // missing, only the base model is drawn.
            if(stack.method_7969().method_10545("BlockEntityTag") && stack.method_7969().method_10562("BlockEntityTag").method_10545("Texture")) {
                // The state is read from the Texture compound against the block lookup from
                // class_7923.field_41175; the model then comes from the item of that state's
                // block.
                class_2680 state = class_2512.method_10681(class_7923.field_41175.method_46771(), stack.method_7969().method_10562("BlockEntityTag").method_10562("Texture"));
                class_1087 tex = class_310.method_1551().method_1480().method_4012().method_3304(state.method_26204().method_8389());



                // The boolean argument is true only when the client player's field_6266 equals
                // class_1268.field_5810.
                class_310.method_1551().method_1480().method_23179(stack, transformationMode, class_310.method_1551().field_1724.field_6266 == class_1268.field_5810, matrices, vertexConsumers, light, overlay, tex); // Render the item
                // Drawn second with the same matrices and transform mode, so the base and texture
                // models share one position.
                class_310.method_1551().method_1480().method_23179(stack, transformationMode, class_310.method_1551().field_1724.field_6266 == class_1268.field_5810, matrices, vertexConsumers, light, overlay, texBase);
            } else {
                // The tag exists but has no Texture entry, so the base model is drawn alone.
                class_310.method_1551().method_1480().method_23179(stack, transformationMode, class_310.method_1551().field_1724.field_6266 == class_1268.field_5810, matrices, vertexConsumers, light, overlay, texBase);
            }
        } else {
            // The stack has no NBT at all, so only the base model is drawn.
            class_310.method_1551().method_1480().method_23179(stack, transformationMode, class_310.method_1551().field_1724.field_6266 == class_1268.field_5810, matrices, vertexConsumers, light, overlay, texBase);
        }
        matrices.method_22909();
    }
}
