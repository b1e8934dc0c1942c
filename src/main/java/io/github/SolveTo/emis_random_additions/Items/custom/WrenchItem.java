/*
 * Handles using the wrench on a block. It first checks whether the clicked block is an elevator or
 * has a direction-like property, and passes otherwise. A cable is broken. An elevator is dropped
 * with its data when the player sneaks and otherwise has its facade state cycled. Any other block
 * steps to its next non-waterlogged state.
 */
package io.github.SolveTo.emis_random_additions.Items.custom;

import com.google.common.collect.ImmutableList;

import io.github.SolveTo.emis_random_additions.BlockEntities.ElevatorBlockEntity;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.AbstractTransferCable;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.ElevatorBlock;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;

public class WrenchItem extends class_1792 {

    public WrenchItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Direction-like means an enum property whose first value is a class_2350, a class_2753
     * property, or a property named like a class_2350 value, such as north. The test reads the
     * block's default state only.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2248 block = context.method_8045().method_8320(context.method_8037()).method_26204();
        // only elevators and blocks with a direction-like property are handled
        if(block instanceof ElevatorBlock || block.method_9564().method_28501().stream().anyMatch(property -> property instanceof class_2754<?> enumProperty && enumProperty.method_11898().iterator().next() instanceof class_2350) ||
                block.method_9564().method_28501().stream().anyMatch(property -> property instanceof class_2753 || Arrays.stream(class_2350.values()).anyMatch(direction -> direction.toString().equals(property.method_11899())))) {
            if(block instanceof AbstractTransferCable cable) {
                // True here asks the world to drop the block as it breaks, while nbtSafeDrop
                // passes false and spawns its own item.
                context.method_8045().method_22352(context.method_8037(), true);
                return class_1269.field_5812;
            } else if(context.method_8036().method_5715() && context.method_8045().method_8320(context.method_8037()).method_26204() instanceof ElevatorBlock elevatorBlock) {
                // nbtSafeDrop does its work only on the server side and still returns success on
                // the client.
                elevatorBlock.nbtSafeDrop(context.method_8045(), context.method_8036(), context.method_8037());
                return class_1269.field_5812;
            } else if(context.method_8045().method_8321(context.method_8037()) instanceof ElevatorBlockEntity elevatorBlockEntity) {
                // Cycles every state of the facade block, not just its facing, so all property
                // combinations are stepped through.
                ImmutableList<class_2680> states = elevatorBlockEntity.getFacadeState().method_26204().method_9595().method_11662();
                List<class_2680> nonWaterlogged = states.stream().filter(state -> !state.method_28498(class_2741.field_12508) || !state.method_11654(class_2741.field_12508)).toList();

                // Example: states A, B and C with C waterlogged give [A, B]. From B, (1 + 1) % 2 =
                // 0 picks A. A facade state missing from the list gives index -1, and (-1 + 1) % 2
                // = 0 picks the first state.
                int currIndex = nonWaterlogged.indexOf(elevatorBlockEntity.getFacadeState());
                elevatorBlockEntity.newState(nonWaterlogged.get((currIndex + 1) % nonWaterlogged.size()));
                return class_1269.field_5812;
            } else {
                ImmutableList<class_2680> states = block.method_9595().method_11662();

                // The block already passed the direction test and all its states share one
                // property set, so this filter only drops states whose waterlogged flag is true.
                List<class_2680> nonWaterlogged = states.stream().filter(state -> state.method_28498(class_2741.field_12508) ? !state.method_11654(class_2741.field_12508) && (state.method_28501().stream().anyMatch(
                        property -> property instanceof class_2754<?> enumProperty && enumProperty.method_11898().iterator().next() instanceof class_2350) ||
                        (state.method_28501().stream().anyMatch(property -> property instanceof class_2753 || Arrays.stream(class_2350.values()).anyMatch(direction -> direction.toString().equals(property.method_11899()))))) : (state.method_28501().stream().anyMatch(
                        property -> property instanceof class_2754<?> enumProperty && enumProperty.method_11898().iterator().next() instanceof class_2350) ||
                        (state.method_28501().stream().anyMatch(property -> property instanceof class_2753 || Arrays.stream(class_2350.values()).anyMatch(direction -> direction.toString().equals(property.method_11899()))))))
                        .toList();

                // A current state that is waterlogged is not in the list, so indexOf gives -1 and
                // the step lands on the first state, which removes the water.
                int currIndex = nonWaterlogged.indexOf(context.method_8045().method_8320(context.method_8037()));
                // Flag 3 in Minecraft combines 1, which notifies neighbors, and 2, which sends the
                // change to clients.
                context.method_8045().method_8652(context.method_8037(), nonWaterlogged.get((currIndex + 1) % nonWaterlogged.size()), 3);
                return class_1269.field_5812;
            }
        } else {
            // Blocks that fail the direction test get field_5811 instead of the field_5812
            // returned by each handled branch.
            return class_1269.field_5811;
        }
    }
}
