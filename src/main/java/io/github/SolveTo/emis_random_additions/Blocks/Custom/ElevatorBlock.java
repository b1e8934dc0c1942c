package io.github.SolveTo.emis_random_additions.Blocks.Custom;

import io.github.SolveTo.emis_random_additions.BlockEntities.ElevatorBlockEntity;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.Renderers.ElevatorBlockEntityRenderer;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5251;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * A wall-mounted elevator block with a block entity; stepping on it looks for the next elevator
 * straight above or below and moves the player onto it.
 */
public class ElevatorBlock extends class_2237 {

    /**
     * One cooldown per player, shared by all elevators and counted down on that player's steps.
     */
    private static final Map<class_1657, Integer> delay = Collections.synchronizedMap(new WeakHashMap<>());

    public static final class_2746 INVISIBLE = class_2746.method_11825("invisible");

    public ElevatorBlock(class_4970.class_2251 settings) {
        super(settings.method_22488());

        // The block starts out drawn as itself, not as a facade.
        this.method_9590(method_9564().method_11657(INVISIBLE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(INVISIBLE);
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Each step scans for itself, so players on other elevators never share these results.
        boolean canGoDown = false;
        boolean canGoUp = false;
        int highY = 0;
        int lowY = 0;
        // finds if you can go up/down that way
        if(entity instanceof class_1657 player) {
            // down
            for(int i = pos.method_10264() - 1; i >= world.method_31607(); i--) {
                // The color check reads the entity at pos, which is this elevator and not the one
                // at height i.
                if(world.method_8320(pos.method_33096(i)).method_26204() == ModBlocks.ELEVATOR && world.method_8321(pos) instanceof ElevatorBlockEntity e) {
                    // an elevator with this network color connects to every elevator
                    if(e.color == class_1767.field_7963.method_7789()) {
                        // Elevators of this color link to any elevator, so the scan takes the
                        // nearest one below.
                        canGoDown = true;
                        lowY = i;
                        break;
                    }
                    // otherwise it only connects to an elevator of the same network color
                    if(world.method_8321(pos.method_33096(i)) instanceof ElevatorBlockEntity elevatorBlock) {
                        if(e.color == elevatorBlock.color) {
                            canGoDown = true;
                            lowY = i;
                            break;
                        }
                    }
                } else {
                    // Any non-elevator block resets the flag, but a later elevator further down
                    // can set it again, so only the final result of the loop counts.
                    canGoDown = false;
                }
            }
            // up
            for(int i = pos.method_10264() + 1; i < world.method_31600(); i++) {
                // Both scans run over the world's whole height, from its bottom to its top.
                if(world.method_8320(pos.method_33096(i)).method_26204() == ModBlocks.ELEVATOR && world.method_8321(pos) instanceof ElevatorBlockEntity e) {
                    // an elevator with this network color connects to every elevator
                    if(e.color == class_1767.field_7963.method_7789()) {
                        canGoUp = true;
                        highY = i;
                        break;
                    }
                    // otherwise it only connects to an elevator of the same network color
                    if(world.method_8321(pos.method_33096(i)) instanceof ElevatorBlockEntity elevatorBlock) {
                        if(e.color == elevatorBlock.color) {
                            canGoUp = true;
                            highY = i;
                            break;
                        }
                    }
                } else {
                    canGoUp = false;
                }
            }
        }
        // then uses those directions to move you
        if(entity instanceof class_1657 player) {
            // Runs on every collision tick, so with 20 ticks a second a cooldown of 20 allows
            // about one jump per second.
            delay.merge(player, -1, Integer::sum);
            // The jump key is read from the local client, so only that client's own player is
            // moved up, and only in the client's world.
            if (canGoUp && world.field_9236 && player == class_310.method_1551().field_1724 && class_310.method_1551().field_1724.field_3913.field_3904 && delay.get(player) <= 0) {
                delay.put(player, 20);
                // Sets the player one block above the target elevator, centred on this column.
                player.method_23327(pos.method_46558().field_1352, highY+1, pos.method_46558().field_1350);
                if (world.field_9236) {
                    world.method_8396(player, pos, class_3417.field_14879, class_3419.field_15245, 1f, 1f);
                }
            }
            // Sneaking moves the player down, and it uses the same cooldown as moving up.
            if(canGoDown && player.method_5715()) {
                if(delay.get(player) <= 0) {
                    delay.put(player, 20);
                    player.method_23327(pos.method_46558().field_1352, lowY+1, pos.method_46558().field_1350);
                    if (world.field_9236) {
                        world.method_8396(player, pos, class_3417.field_14879, class_3419.field_15245, 1f, 1f);
                    }
                }
            }
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Using any block item sets the facade; using another elevator brings back the plain look.
        if(player.method_6047().method_7909() instanceof class_1747 blockitem) {
            if(world.method_8321(pos) instanceof ElevatorBlockEntity elevatorBlockEntity) {
                elevatorBlockEntity.newState(blockitem.method_7711().method_9564());
                if (blockitem.method_7711() instanceof ElevatorBlock) {
                    world.method_8501(pos, state.method_11657(INVISIBLE, false));
                } else {
                    world.method_8501(pos, state.method_11657(INVISIBLE, true));
                }
            }
            // Uses the success result even when there is no block entity, so the held item is
            // never placed.
            return class_1269.field_5812;
        }
        // Dye sets the network color and uses up one dye.
        if(player.method_6047().method_7909() instanceof class_1769 color) {
            if(world.method_8321(pos) instanceof ElevatorBlockEntity elevatorBlockEntity) {
                elevatorBlockEntity.newColor(color.method_7802().method_7789());
                player.method_6047().method_7934(1);
            }
            return class_1269.field_5812;
        }
        return super.method_9534(state, world, pos, player, hand, hit);
    }

    /**
     * Drops the block with its block entity data copied onto the item, then removes it without a
     * normal drop, so there is only one item. This happens only on the server.
     */
    public void nbtSafeDrop(class_1937 world, class_1657 player, class_2338 pos) {
        if(!world.field_9236) {
            // contruct an item stack to put into the item entity
            class_1799 stack = new class_1799(this.method_8389());

            // put block entity data into the item stack
            world.method_8321(pos).method_38240(stack);

            // create the item entity and tell it to spawn in the world manually
            class_1542 itemEntity = new class_1542(world, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, stack);
            // Gives the item the default pickup delay.
            itemEntity.method_6988();
            world.method_8649(itemEntity);

            // remove the old block from the world
            world.method_22352(pos, false);
        }
    }

    @Override
    public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
        super.method_9568(stack, world, tooltip, options);

        // Reads the block entity data saved on the item, which nbtSafeDrop writes.
        class_2487 nbt = class_1747.method_38072(stack);
        if (nbt != null) {
            // Type id 10 means a compound tag, which holds the facade block state.
            if (nbt.method_10573("Texture", 10)) {
                tooltip.add(class_2561.method_43470("Facade of:").method_10862(
                        class_2583.field_24360.method_27706(class_124.field_1077)));
                tooltip.add(class_2512.method_10681(class_7923.field_41175.method_46771(), nbt.method_10562("Texture")).method_26204()
                        .method_9518().method_10862(class_2583.field_24360.method_27706(class_124.field_1062)));
            }
            if (nbt.method_10545("color")) {
                tooltip.add(class_2561.method_43470("Network Color:").method_10862(
                        class_2583.field_24360.method_27706(class_124.field_1077)));
                // Both the label and its text color come from the stored dye id.
                tooltip.add(class_2561.method_43470(class_1767.method_7791(nbt.method_10550("color")).method_7792()).method_10862(
                        class_2583.field_24360.method_27703(class_5251.method_27717(class_1767.method_7791(nbt.method_10550("color")).method_7794().field_16011))));
            }
        }
    }


    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ElevatorBlockEntity(pos, state);
    }

    // brings this method back into effect because we created a block entity
    @Override
    public class_2464 method_9604(class_2680 state) {
        // Invisible here means a facade is set; while the renderer flag is on, the block's own
        // model is hidden so the renderer can draw the facade.
        if(state.method_11654(INVISIBLE) && ElevatorBlockEntityRenderer.On) {
            return class_2464.field_11455;
        }
        return class_2464.field_11458;
    }
}
