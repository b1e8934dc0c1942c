/*
 * Draws an elevator block entity in one of two ways: as its stored facade state, or as an item
 * that turns toward the local player. The item is used when the facade block is ModBlocks.ELEVATOR
 * itself or when the static On flag is false. Both branches run between method_22903 and
 * method_22909 on the same matrix stack, so the offset, scale and rotations of the item branch
 * stay inside that pair.
 */
package io.github.SolveTo.emis_random_additions.Renderers;

import io.github.SolveTo.emis_random_additions.BlockEntities.ElevatorBlockEntity;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

import org.quiltmc.loader.api.minecraft.ClientOnly;

@ClientOnly
public class ElevatorBlockEntityRenderer implements class_827<ElevatorBlockEntity> {

    /**
     * Static switch shared by every elevator; while false the facade branch is never taken, and
     * each render call also runs method_8413 on the entity's position with its own state twice and
     * flag 3.
     */
    public static boolean On = true;
    /**
     * One class_1799 made once from class_1802.field_8449 and reused for every elevator drawn by
     * the item branch.
     */
    private static final class_1799 stack = new class_1799(class_1802.field_8449);

    public ElevatorBlockEntityRenderer(class_5614.class_5615 ctx) {
    }


    @Override
    public void method_3569(ElevatorBlockEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        matrices.method_22903();
        // A facade equal to the elevator block counts as no facade and falls to the item branch;
        // the facade's light comes from class_761.method_23794 at method_10084 of the position,
        // not from the light argument.
        if(entity.getFacadeState().method_26204() != ModBlocks.ELEVATOR && On) {
            class_310.method_1551().method_1541()
                    .method_3353(entity.getFacadeState(), matrices, vertexConsumers, class_761.method_23794(entity.method_10997(), entity.method_11016().method_10084()), class_4608.field_21444);
        }
        else {
            if (!On) {
                entity.method_10997().method_8413(entity.method_11016(), entity.method_11010(), entity.method_11010(), 3);
            }
            class_1657 player = class_310.method_1551().field_1724;
            // Offset to (0.5, 0.25, 0.5) in block space and scale by 1.5 on each axis before
            // rotating, so both rotations turn the item about that point.
            matrices.method_22904(0.5,0.25,0.5);
            matrices.method_22905(1.5f, 1.5f, 1.5f);
            // Turn the item toward the player
            matrices.method_22907(class_7833.field_40716.rotationDegrees((float) Math.toDegrees(Math.atan2(player.method_19538().field_1352 - (entity.method_11016().method_10263() + 0.5), player.method_19538().field_1350 - (entity.method_11016().method_10260() + 0.5)))));
            // The yaw above is atan2 of the x then z offsets from the block centre, e.g. a player
            // one block toward +x gives atan2(1, 0) = 90°. This tilt takes atan of only the
            // vertical gap between method_23318 plus 1.5 and the block y plus 0.5, then negates
            // it. For a player standing 2 above the block's base, the gap is 3 and the tilt is
            // -71.6°.
            matrices.method_22907(class_7833.field_40714.rotationDegrees((float) - Math.toDegrees(Math.atan(player.method_23318() + 1.5 - (entity.method_11016().method_10264() + 0.5f)))));
            // Draws the shared stack with class_811.field_4318, the given light and overlay, and a
            // final argument of 0.
            class_310.method_1551().method_1480().method_23178(stack, class_811.field_4318, light, overlay, matrices, vertexConsumers, entity.method_10997(), 0);
        }
        matrices.method_22909();

    }

}
