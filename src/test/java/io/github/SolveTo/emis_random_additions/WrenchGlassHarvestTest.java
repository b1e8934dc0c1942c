/*
 * Tests what the wrench does to several kinds of block: a generator turns, a cable breaks into its
 * parts, other blocks step through their states, and some are left alone. Also covered are fused
 * quartz glass joining its neighbours and harvesting of ripe crops on use. Each wrench use comes
 * from a fresh player holding only a wrench and hits P's top face. Results are read back from the
 * world's state at P and from its list of entities.
 */
package io.github.SolveTo.emis_random_additions;

import static org.junit.jupiter.api.Assertions.*;

import io.github.SolveTo.emis_random_additions.Blocks.Custom.AbstractMachineBlock;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.AbstractTransferCable;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.Items.ModItems;
import io.github.SolveTo.emis_random_additions.mixin.AbstractBlockMixin;

import java.util.*;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class WrenchGlassHarvestTest {
    static final class_2338 P = new class_2338(0, 64, 0);
    /**
     * Cast to class_2302 so that tests can call method_9828 with a number to build WHEAT states.
     */
    static final class_2302 WHEAT = (class_2302) class_2246.field_10293;

    @BeforeAll static void load() { Main.load(); }

    static class_3965 hit() { return new class_3965(null, class_2350.field_11036, P, false); }

    static void wrench(class_3218 world) {
        class_3222 player = new class_3222(world);
        player.method_31548().method_5447(0, new class_1799(ModItems.WRENCH, 1));
        ModItems.WRENCH.method_7884(new class_1838(player, class_1268.field_5808, hit()));
    }

    /**
     * Every entity in the world must be a class_1542 or the cast fails. The result keeps the
     * world's entity order.
     */
    static List<class_1792> drops(class_1937 world) {
        return world.method_18112().stream().map(e -> ((class_1542) e).method_6983().method_7909()).toList();
    }

    @Test
    void wrenchTurnsAGeneratorKeepingItsEntity() {
        List<Integer> flags = new ArrayList<>();
        // The subclass records each flag passed to method_8652, including the first placement's.
        class_3218 world = new class_3218() {
            @Override public boolean method_8652(class_2338 p, class_2680 s, int f) { flags.add(f); return super.method_8652(p, s, f); }
        };
        class_2680 start = ModBlocks.COAL_GENERATOR.method_9564();
        world.method_8652(P, start, 3);
        class_2586 entity = world.method_8321(P);
        Set<Object> faces = new HashSet<>();
        // Four turns give four different FACE values and end back at start. After each turn the
        // entity's method_11010 is the same object as the world's state, and the entity itself is
        // never replaced. The first placement and every turn use flag 3, hence five entries.
        for (int i = 0; i < 4; i++) {
            wrench(world);
            faces.add(world.method_8320(P).method_11654(AbstractMachineBlock.FACE));
            assertSame(world.method_8320(P), entity.method_11010());
        }
        assertSame(entity, world.method_8321(P));
        assertEquals(4, faces.size());
        assertSame(start, world.method_8320(P));
        assertEquals(List.of(3, 3, 3, 3, 3), flags);
    }

    @Test
    void wrenchBreaksACableAndDropsItsItems() {
        class_3218 world = new class_3218();
        // An energy cable with ITEM set breaks into two drops: first the energy cable, then the
        // item cable.
        world.method_8652(P, ModBlocks.ENERGY_CABLE.method_9564().method_11657(AbstractTransferCable.ITEM, true), 3);
        wrench(world);
        assertTrue(world.method_8320(P).method_26215());
        assertEquals(List.of(ModBlocks.ENERGY_CABLE.method_8389(), ModBlocks.ITEM_CABLE.method_8389()), drops(world));
    }

    @Test
    void wrenchSkipsWaterloggedAndLeavesUnturnable() {
        // A block used only by this test, with field_12481 and field_12508, placed with
        // field_12508 true.
        class_2248 block = new class_2248(class_4970.class_2251.method_9637()) {
            @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(class_2741.field_12481, class_2741.field_12508); }
        };
        class_3218 world = new class_3218();
        world.method_8652(P, block.method_9564().method_11657(class_2741.field_12508, true), 3);
        List<class_2680> seen = new ArrayList<>();
        // No result keeps field_12508 set, and four distinct states appear with the fifth equal to
        // the first, so the states repeat every four uses. A WHEAT state is then left exactly as
        // placed.
        for (int i = 0; i < 5; i++) {
            wrench(world);
            seen.add(world.method_8320(P));
        }
        assertTrue(seen.stream().noneMatch(s -> s.method_11654(class_2741.field_12508)));
        assertEquals(4, seen.stream().distinct().count());
        assertSame(seen.get(0), seen.get(4));
        world.method_8652(P, WHEAT.method_9828(3), 3);
        wrench(world);
        assertSame(WHEAT.method_9828(3), world.method_8320(P));
    }

    @Test
    void fusedGlassJoinsGlass() {
        class_3218 world = new class_3218();
        class_2680 glass = ModBlocks.FUSED_QUARTZ_GLASS.method_9564();
        class_2338 east = P.method_10093(class_2350.field_11034), up = P.method_10093(class_2350.field_11036);
        world.method_8652(P, glass, 3);
        world.method_8652(east, glass, 3);
        world.method_8652(up, glass, 3);
        // P, with neighbours east and above, sets field_11335 and field_11327, while each
        // neighbour sets only one property. Removing east with method_22352 leaves P with
        // field_11327 alone, so field_11335 follows the east block.
        assertSame(glass.method_11657(class_2429.field_11335, true).method_11657(class_2429.field_11327, true), world.method_8320(P));
        assertSame(glass.method_11657(class_2429.field_11328, true), world.method_8320(east));
        assertSame(glass.method_11657(class_2429.field_11330, true), world.method_8320(up));
        world.method_22352(east, false);
        assertSame(glass.method_11657(class_2429.field_11327, true), world.method_8320(P));
    }

    /**
     * Calls the block's own method_9534, then calls the mixin's autoHarvest by hand with a new
     * CallbackInfoReturnable and the same hit.
     */
    static void use(class_1937 world, class_1657 player) {
        class_2680 state = world.method_8320(P);
        state.method_26204().method_9534(state, world, P, player, class_1268.field_5808, hit());
        new AbstractBlockMixin().autoHarvest(state, world, P, player, class_1268.field_5808, hit(), new CallbackInfoReturnable<>());
    }

    @Test
    void ripeCropHarvestsAndReplants() {
        class_3218 world = new class_3218();
        world.method_8652(P, WHEAT.method_9828(7), 3);
        use(world, new class_3222(world));
        // A WHEAT state at 7 goes back to 0 and drops exactly one field_8861 entity at P.
        assertSame(WHEAT.method_9828(0), world.method_8320(P));
        assertEquals(List.of(class_1802.field_8861), drops(world));
        assertEquals(P, world.method_18112().get(0).method_24515());
    }

    @Test
    void unripeCropAndClientLeftAlone() {
        class_3218 server = new class_3218();
        server.method_8652(P, WHEAT.method_9828(6), 3);
        use(server, new class_3222(server));
        class_638 client = new class_638();
        client.method_8652(P, WHEAT.method_9828(7), 3);
        use(client, new class_746(client));
        assertSame(WHEAT.method_9828(6), server.method_8320(P));
        assertSame(WHEAT.method_9828(7), client.method_8320(P));
        assertTrue(server.method_18112().isEmpty() && client.method_18112().isEmpty());
    }
}
