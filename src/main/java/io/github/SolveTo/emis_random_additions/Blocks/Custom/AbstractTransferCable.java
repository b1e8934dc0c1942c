/*
 * Cable block that can carry energy, item and fluid lines in one block space. Each state stores a
 * ConnectionType for each side, three type flags, and SINGULAR, which stays true until method_9616
 * and method_9605 merge a second type in. The constructor builds outline shapes into the static
 * SHAPES map. method_9530 reads them unless the block entity holds a facade state, which
 * right-clicking with a block item sets. Sides linked as INVENTORY open a
 * DirectionalScreenHandlerFactory, and ticking is handed to AbstractTransferCableEntity.
 */
package io.github.SolveTo.emis_random_additions.Blocks.Custom;

import io.github.SolveTo.emis_random_additions.BlockEntities.AbstractTransferCableEntity;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.DirectionalScreenHandlerFactory;
import io.github.SolveTo.emis_random_additions.Blocks.ConnectionType;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

public class AbstractTransferCable extends class_2237 {
    /**
     * Per-side link properties; the six together give 3^6 = 729 side combinations.
     */
    public static final class_2754<ConnectionType> EAST = class_2754.method_11850("east", ConnectionType.class);
    public static final class_2754<ConnectionType> WEST = class_2754.method_11850("west", ConnectionType.class);
    public static final class_2754<ConnectionType> NORTH = class_2754.method_11850("north", ConnectionType.class);
    public static final class_2754<ConnectionType> SOUTH = class_2754.method_11850("south", ConnectionType.class);
    public static final class_2754<ConnectionType> UP = class_2754.method_11850("up", ConnectionType.class);
    public static final class_2754<ConnectionType> DOWN = class_2754.method_11850("down", ConnectionType.class);
    /**
     * Type flags, freely combinable in a state; each block's default state has only its
     * constructor's flag set, and method_9560 drops one typed cable per set flag.
     */
    public static final class_2746 ENERGY = class_2746.method_11825("energy");
    public static final class_2746 ITEM = class_2746.method_11825("item");
    public static final class_2746 FLUID = class_2746.method_11825("fluid");

    /**
     * Only method_9605 changes it in this class, setting it false on a merge; getShapeForState
     * uses it to choose the thinner core and arms.
     */
    public static class_2746 SINGULAR = class_2746.method_11825("singular");
    /**
     * Looks up the side property for a direction; the builder lambda fills the map before it is
     * stored.
     */
    public static final Map<class_2350, class_2754<ConnectionType>> PROPERTY_MAP = class_156.method_654(new HashMap<>(), map -> {
        map.put(class_2350.field_11034, EAST);
        map.put(class_2350.field_11039, WEST);
        map.put(class_2350.field_11043, NORTH);
        map.put(class_2350.field_11035, SOUTH);
        map.put(class_2350.field_11036, UP);
        map.put(class_2350.field_11033, DOWN);
    });
    /**
     * Shared by every cable block instance and keyed by the state objects themselves, so each
     * constructor adds its own states and lookups from any built cable block find an entry.
     */
    public static final Map<class_2680, class_265> SHAPES = new HashMap<>();

    /**
     * Default state: SINGULAR true, every side NONE, only the given type flag true. Each block has
     * 729 side combinations times 2^4 flag combinations = 11664 states.
     */
    public AbstractTransferCable(class_4970.class_2251 settings, class_2746 type) {
        super(settings);
        method_9590(method_9595().method_11664()
                .method_11657(SINGULAR, true)

                .method_11657(EAST, ConnectionType.NONE)
                .method_11657(WEST, ConnectionType.NONE)
                .method_11657(NORTH, ConnectionType.NONE)
                .method_11657(SOUTH, ConnectionType.NONE)
                .method_11657(UP, ConnectionType.NONE)
                .method_11657(DOWN, ConnectionType.NONE)

                .method_11657(ENERGY, false)
                .method_11657(ITEM, false)
                .method_11657(FLUID, false)
                .method_11657(type, true));

        // Precompute shapes: every multi-type state, plus the single energy state that stands in for all singular cables
        for (class_2680 state : method_9595().method_11662()) {
            // Parsed as (SINGULAR && one type && ENERGY) || !SINGULAR. Of the 11664 states, 729
            // singular and 5832 non-singular ones are stored, 6561 in all; the non-singular ones
            // include states with no type flag.
            if (state.method_11654(SINGULAR) && getTypes(state).size() == 1 && state.method_11654(ENERGY) || !state.method_11654(SINGULAR)) {
                SHAPES.put(state, getShapeForState(state));
            }
        }
    }
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The held stack is first tried as a facade: its block's own placement state is computed
        // for this hit, and it stays null for non-block items.
        class_2680 possibleBlock = null;
        if (player.method_6047().method_7909() instanceof class_1747 blockItem) {
            possibleBlock = blockItem.method_7711().method_9605(new class_1750(player, hand, player.method_6047(), hit));
        }

        // Block states are shared instances, so != tells whether the facade actually changes. The
        // facade is set on both sides, but the item is consumed only on the server and not for
        // creative players.
        if (possibleBlock != null
                && !(possibleBlock.method_26204() instanceof AbstractTransferCable)
                && world.method_8321(pos) instanceof AbstractTransferCableEntity cable && cable.getFacade() != possibleBlock) {
            cable.setFacade(possibleBlock);
            if (!world.field_9236)
                if (!player.method_7337())
                    player.method_6047().method_7934(1);
            return class_1269.field_5812;
        }

        // Otherwise, on the server, the side opposite the clicked face is checked. A hit on the
        // face reported as north reads SOUTH, and only an INVENTORY link there opens a screen for
        // that direction and position.
        if (!world.field_9236 && state.method_11654(PROPERTY_MAP.get(hit.method_17780().method_10153())) == ConnectionType.INVENTORY) {
            world.method_8321(pos);
            player.method_17355(new DirectionalScreenHandlerFactory(hit.method_17780().method_10153(), pos));
        }

        // Returned both after opening a screen and when nothing happened.
        return class_1269.field_5814;
    }


    /**
     * Builds the shape in pixel units: a core cube, plus an arm from the core to each linked face,
     * plus a 1 px thick 9x9 plate on each INVENTORY face. The core is 6 px (5..11) when SINGULAR
     * and 8 px (4..12) otherwise. Parts are merged one at a time. Example: a singular cable linked
     * only east is the core plus (11,6.5,6.5)-(16,9.5,9.5).
     */
    private class_265 getShapeForState(class_2680 state) {
        class_265 baseVoxel;
        if (state.method_11654(SINGULAR)) {
            baseVoxel = class_2248.method_9541(5.0d, 5.0d, 5.0d, 11.0d, 11.0d, 11.0d);
            for (class_2350 dir : class_2350.values()) {
                if (state.method_11654(PROPERTY_MAP.get(dir)) != ConnectionType.NONE)
                    baseVoxel = class_259.method_1082(baseVoxel, rotateInterfaceVoxel(SINGULAR_VOXEL_NORTH, dir), class_247.field_1366);
                if (state.method_11654(PROPERTY_MAP.get(dir)) == ConnectionType.INVENTORY)
                    baseVoxel = class_259.method_1082(baseVoxel, rotateInterfaceVoxel(VOXEL_INTERFACE, dir), class_247.field_1366);
            }
        } else {
            baseVoxel = class_2248.method_9541(4.0d, 4.0d, 4.0d, 12.0d, 12.0d, 12.0d);
            for (class_2350 dir : class_2350.values()) {
                if (state.method_11654(PROPERTY_MAP.get(dir)) != ConnectionType.NONE)
                    baseVoxel = class_259.method_1082(baseVoxel, rotateInterfaceVoxel(VOXEL_UNIVERSAL, dir), class_247.field_1366);
                if (state.method_11654(PROPERTY_MAP.get(dir)) == ConnectionType.INVENTORY)
                    baseVoxel = class_259.method_1082(baseVoxel, rotateInterfaceVoxel(VOXEL_INTERFACE, dir), class_247.field_1366);
            }
        }
        return baseVoxel;
    }
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each cable position gets an AbstractTransferCableEntity, which method_9534, method_9530,
        // method_9567 and method_9559 look up at pos.
        return new AbstractTransferCableEntity(pos, state);
    }
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // A facade replaces the cable's shape entirely. Without one, a singular state is looked up
        // through its energy-only twin with the same sides, the only singular keys in SHAPES,
        // while non-singular states are keys as they are.
        if (world.method_8321(pos) instanceof AbstractTransferCableEntity cable && cable.getFacade() != null)
            return cable.getFacade().method_26218(world, pos);
        else
            return state.method_11654(SINGULAR) ? SHAPES.get(state.method_11657(ENERGY, true).method_11657(FLUID, false).method_11657(ITEM, false)) : SHAPES.get(state);
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        // Items whose block is not a cable fall back to the default replace rule.
        if (!(((class_1747) context.method_8041().method_7909()).method_7711() instanceof AbstractTransferCable))
            return super.method_9616(state, context);

        // If the cable already has the type the held cable starts with, the default rule applies,
        // so the same type is never merged twice.
        if (state.method_11654(ENERGY) && ((class_1747) context.method_8041().method_7909()).method_7711().method_9564().method_11654(ENERGY))
            return super.method_9616(state, context);

        if (state.method_11654(ITEM) && ((class_1747) context.method_8041().method_7909()).method_7711().method_9564().method_11654(ITEM))
            return super.method_9616(state, context);

        if (state.method_11654(FLUID) && ((class_1747) context.method_8041().method_7909()).method_7711().method_9564().method_11654(FLUID))
            return super.method_9616(state, context);

        // Otherwise a new type may merge when context.method_8046() is false. Example: an energy
        // cable clicked with an item cable reaches here and returns true, and method_9605 then
        // merges ITEM into the existing state.
        return !context.method_8046() && getTypes(state).size() < 3 || super.method_9616(state, context);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(SINGULAR, EAST, WEST, NORTH, SOUTH, UP, DOWN, ENERGY, ITEM, FLUID);
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 lootParameterBuilder) {
        // One stack per type flag, not per block, and the loot parameters are not used: a merged
        // energy and fluid cable drops one ENERGY_CABLE and one FLUID_CABLE.
        List<class_1799> stack = new ArrayList<>();
        if (state.method_11654(ENERGY))
            stack.add(new class_1799(ModBlocks.ENERGY_CABLE));
        if (state.method_11654(ITEM))
            stack.add(new class_1799(ModBlocks.ITEM_CABLE));
        if (state.method_11654(FLUID))
            stack.add(new class_1799(ModBlocks.FLUID_CABLE));
        return stack;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);

        // The block entity exists by this point because method_10123 always creates one for this
        // block.
        world.method_8321(pos).method_5431();
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        // This is the existing cable whenever method_9616 allowed the held cable to replace it.
        class_2680 blockState = ctx.method_8045().method_8320(ctx.method_8037());
        class_2680 state = method_9564();

        // Placing into an existing cable merges the item's type into it
        if (blockState.method_26204() instanceof AbstractTransferCable) {
            class_2680 itemState = ((class_1747) ctx.method_8041().method_7909()).method_7711().method_9564();

            // Each flag becomes item OR existing, so flags are only added. Example: energy cable
            // plus item cable gives ENERGY and ITEM true and SINGULAR false, while the block
            // itself and its side links stay as they were.
            blockState = blockState.method_11657(ENERGY, itemState.method_11654(ENERGY) || blockState.method_11654(ENERGY));
            blockState = blockState.method_11657(ITEM, itemState.method_11654(ITEM) || blockState.method_11654(ITEM));
            blockState = blockState.method_11657(FLUID, itemState.method_11654(FLUID) || blockState.method_11654(FLUID));

            blockState = blockState.method_11657(SINGULAR, false);
        }

        if (blockState.method_26204() instanceof AbstractTransferCable)
            return blockState;
        else
            return state;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        world.method_8413(pos, state, newState, 3);
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Neighbor changes only call method_5431 on the block entity; super's result is returned,
        // so this method never recomputes side properties.
        world.method_8321(pos).method_5431();
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }
    /**
     * Each block's default state has exactly its constructor's flag true, so this returns that
     * flag; the result is null only if none of the three is set.
     */
    public class_2746 getBaseType() {
        if (method_9564().method_11654(ENERGY))
            return ENERGY;
        else if (method_9564().method_11654(ITEM))
            return ITEM;
        else if (method_9564().method_11654(FLUID))
            return FLUID;
        else return null;
    }
    /**
     * Holds from 0 to 3 entries; its size feeds the SHAPES filter in the constructor and the merge
     * check in method_9616.
     */
    public Set<class_2746> getTypes(class_2680 blockState) {
        return class_156.method_654(new HashSet<>(), types -> {
            if (blockState.method_11654(ENERGY))
                types.add(ENERGY);
            if (blockState.method_11654(ITEM))
                types.add(ITEM);
            if (blockState.method_11654(FLUID))
                types.add(FLUID);
        });
    }
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The same ticker is returned for every world and block entity type, so tick runs on
        // client and server with the entity passed both as receiver and argument.
        return (tickWorld, tickPos, tickState, tickEntity) -> ((AbstractTransferCableEntity)tickEntity).tick(tickWorld, tickPos, tickState, (AbstractTransferCableEntity)tickEntity);
    }
    private class_265 rotateVoxel(class_265 northFacingVoxel, class_2350 desiredRotation) {
        double minX = northFacingVoxel.method_1091(class_2350.class_2351.field_11048) * 16;
        double minY = northFacingVoxel.method_1091(class_2350.class_2351.field_11052) * 16;
        double minZ = northFacingVoxel.method_1091(class_2350.class_2351.field_11051) * 16;

        double maxX = northFacingVoxel.method_1105(class_2350.class_2351.field_11048) * 16;
        double maxY = northFacingVoxel.method_1105(class_2350.class_2351.field_11052) * 16;
        double maxZ = northFacingVoxel.method_1105(class_2350.class_2351.field_11051) * 16;

        if (desiredRotation == class_2350.field_11043)
            return northFacingVoxel;
        else if (desiredRotation == class_2350.field_11035)
            return class_2248.method_9541(minX, minY, 11, maxX, maxY, 16d);
        else if (desiredRotation == class_2350.field_11039)
            return class_2248.method_9541(0, minY, minX, 5, maxY, maxX);
        else if (desiredRotation == class_2350.field_11034)
            return class_2248.method_9541(11, minY, minX, 16, maxY, maxX);
        else if (desiredRotation == class_2350.field_11036)
            return class_2248.method_9541(minX, 11, minY, maxX, 16, maxY);
        else if (desiredRotation == class_2350.field_11033)
            return class_2248.method_9541(minX, 0, minY, maxX, 5, maxY);
        return null;
    }
    // Rotates a north-facing shape (in 1/16 block units) so that it faces the given direction
    private class_265 rotateInterfaceVoxel(class_265 northFacingVoxel, class_2350 desiredRotation) {
        // Bounds come back in block units and are scaled by 16 to the pixel units method_9541
        // takes.
        double minX = northFacingVoxel.method_1091(class_2350.class_2351.field_11048) * 16;
        double minY = northFacingVoxel.method_1091(class_2350.class_2351.field_11052) * 16;
        double minZ = northFacingVoxel.method_1091(class_2350.class_2351.field_11051) * 16;

        double maxX = northFacingVoxel.method_1105(class_2350.class_2351.field_11048) * 16;
        double maxY = northFacingVoxel.method_1105(class_2350.class_2351.field_11052) * 16;
        double maxZ = northFacingVoxel.method_1105(class_2350.class_2351.field_11051) * 16;

        // South mirrors z as 16 - z, west swaps x and z, and east swaps them and then mirrors. Up
        // puts the mirrored z on y and y on z, and down puts z on y. Example: SINGULAR_VOXEL_NORTH
        // (6.5,6.5,0)-(9.5,9.5,5) becomes (6.5,6.5,11)-(9.5,9.5,16) facing south and
        // (0,6.5,6.5)-(5,9.5,9.5) facing west.
        if (desiredRotation == class_2350.field_11043)
            return northFacingVoxel;
        else if (desiredRotation == class_2350.field_11035)
            return class_2248.method_9541(minX, minY, Math.abs(maxZ - 16), maxX, maxY, Math.abs(minZ - 16));
        else if (desiredRotation == class_2350.field_11039)
            return class_2248.method_9541(minZ, minY, minX, maxZ, maxY, maxX);
        else if (desiredRotation == class_2350.field_11034)
            return class_2248.method_9541(Math.abs(maxZ - 16), minY, minX, Math.abs(minZ - 16), maxY, maxX);
        else if (desiredRotation == class_2350.field_11036)
            return class_2248.method_9541(minX, Math.abs(maxZ - 16), minY, maxX, Math.abs(minZ - 16), maxY);
        else if (desiredRotation == class_2350.field_11033)
            return class_2248.method_9541(minX, minZ, minY, maxX, maxZ, maxY);
        return null;
    }

    /**
     * North-facing parts in pixels, each starting at the north face (z 0). The singular arm is 3x3
     * and 5 deep, reaching the 5..11 core. The universal arm is 7x7 and 5 deep, overlapping the
     * 4..12 core by 1. The interface plate is 9x9 and 1 deep. They are static, so they exist
     * before any constructor calls getShapeForState.
     */
    protected static class_265 SINGULAR_VOXEL_NORTH = class_2248.method_9541(6.5d, 6.5d, 0.0d, 9.5d, 9.5d, 5d);
    protected static class_265 VOXEL_UNIVERSAL = class_2248.method_9541(4.5d, 4.5d, 0.0d, 11.5d, 11.5d, 5d);
    protected static class_265 VOXEL_INTERFACE = class_2248.method_9541(3.5d, 3.5d, 0.0d, 12.5d, 12.5d, 1d);
}
