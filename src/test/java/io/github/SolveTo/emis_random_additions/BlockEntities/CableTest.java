/*
 * Tests cable placement in a server world with a player built by the test: how cable sides connect
 * to other cables and to a coal generator, which joints stay NONE, and how a second cable kind
 * merges into an existing one. It also covers outline shapes, drops, facades with their render
 * switches, and copying one cable entity's saved data into another. Blocks are always placed
 * through use(), the way a player places them, and results are read back through the side, cable
 * and box helpers.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities;

import static io.github.SolveTo.emis_random_additions.Blocks.Custom.AbstractTransferCable.*;
import static io.github.SolveTo.emis_random_additions.Blocks.ConnectionType.*;
import static io.github.SolveTo.emis_random_additions.Blocks.ModBlocks.*;
import static io.github.SolveTo.emis_random_additions.Blocks.ConnectionType.CABLE;
import static org.junit.jupiter.api.Assertions.*;

import io.github.SolveTo.emis_random_additions.Blocks.ConnectionType;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.Items.ModItems;
import io.github.SolveTo.emis_random_additions.Renderers.CableFacadeRenderer;
import io.github.SolveTo.emis_random_additions.Renderers.ElevatorBlockEntityRenderer;
import io.github.SolveTo.emis_random_additions.mixin.PlayerEntityMixin;
import java.util.List;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class CableTest {
    /**
     * Direction shorthands. U is the face clicked for most placements, and E, N, W and D pick
     * neighbours through method_10093.
     */
    static final class_2350 E = class_2350.field_11034, W = class_2350.field_11039, N = class_2350.field_11043, U = class_2350.field_11036, D = class_2350.field_11033;
    /**
     * P holds the cable under test. PE and PN are its E and N neighbours and PU its method_10084
     * neighbour. Q sits nine blocks from P, so blocks placed around Q touch nothing near P.
     */
    static final class_2338 P = new class_2338(0, 64, 0), PE = P.method_10093(E), PN = P.method_10093(N), PU = P.method_10084(), Q = new class_2338(9, 64, 0);
    /**
     * JUnit creates a new CableTest for each test method by default, so each test starts with an
     * empty world and a new player.
     */
    class_3218 w = new class_3218();
    class_3222 pl = new class_3222(w);

    @BeforeAll static void load() { Main.load(); }

    /**
     * Places a block by item use. It puts 64 of b in the player's slot 0 and calls the item's
     * method_7884 with a hit on face side at pos. The stack is returned so callers can count what
     * was consumed: one placement turns 64 into 63.
     */
    class_1799 use(class_2248 b, class_2338 pos, class_2350 side) {
        class_1799 s = new class_1799(b, 64);
        pl.method_31548().method_5447(0, s);
        s.method_7909().method_7884(new class_1838(pl, class_1268.field_5808, new class_3965(null, side, pos, false)));
        return s;
    }
    class_2680 at(class_2338 pos) { return w.method_8320(pos); }
    /**
     * Reads the ConnectionType held in the state property that PROPERTY_MAP keeps for direction d.
     */
    ConnectionType side(class_2338 pos, class_2350 d) { return at(pos).method_11654(PROPERTY_MAP.get(d)); }
    /**
     * Unchecked cast: a position holding another kind of block entity throws ClassCastException.
     */
    AbstractTransferCableEntity cable(class_2338 pos) { return (AbstractTransferCableEntity) w.method_8321(pos); }
    /**
     * Flattens the outline shape into a min and max per axis, in sixteenths of a block, indexed by
     * axis ordinal. A shape from 0.25 to 0.75 on the first axis gives b[0] = 4 and b[1] = 12.
     */
    double[] box(class_2338 pos) {
        class_265 s = at(pos).method_26218(w, pos);
        double[] b = new double[6];
        for (class_2350.class_2351 a : class_2350.class_2351.values()) { b[2 * a.ordinal()] = s.method_1091(a) * 16; b[2 * a.ordinal() + 1] = s.method_1105(a) * 16; }
        return b;
    }

    /**
     * The energy cable at P becomes INVENTORY toward the generator, CABLE toward the second energy
     * cable and NONE toward the item cable. The N cable also shows CABLE back toward P.
     */
    @Test void connections() {
        use(ENERGY_CABLE, P, U);
        use(COAL_GENERATOR, PE, U);
        use(ITEM_CABLE, P.method_10093(W), U);
        use(ENERGY_CABLE, PN, U);
        assertEquals(List.of(INVENTORY, NONE, CABLE), List.of(side(P, E), side(P, W), side(P, N)));
        assertEquals(CABLE, side(PN, class_2350.field_11035));
        // A new INVENTORY side starts with io {3, 3, 3, 0, 0, 0} and two filter rows, each
        // "blacklist" followed by five empty entries.
        assertArrayEquals(new int[]{3, 3, 3, 0, 0, 0}, cable(P).io.get(E));
        String[] empty = {"blacklist", null, null, null, null, null};
        assertArrayEquals(new String[][]{empty, empty}, cable(P).filter.get(E));
        assertEquals(NONE, side(P.method_10093(W), E));
        // An item cable beside the generator connects to it as INVENTORY, while a fluid cable
        // beside it stays NONE.
        use(ITEM_CABLE, PE.method_10084(), U);
        use(FLUID_CABLE, PE.method_10093(D), U);
        assertEquals(INVENTORY, side(PE.method_10084(), D));
        assertEquals(NONE, side(PE.method_10093(D), U));
        // Removing the generator turns P's E side back to NONE, so connections follow neighbour
        // changes.
        w.method_22352(PE, false);
        assertEquals(NONE, side(P, E));
    }

    /**
     * After item is merged into P's energy cable, the plain energy cable placed at PE shows CABLE
     * toward P while P shows NONE toward it. The two ends of one joint are therefore asserted
     * separately.
     */
    @Test void connectionRules() {
        use(ENERGY_CABLE, P, U);
        use(ITEM_CABLE, P, U);
        use(ENERGY_CABLE, PE, U);
        assertEquals(NONE, side(P, E));
        assertEquals(CABLE, side(PE, W));
        use(ENERGY_CABLE, PN, U);
        use(COAL_GENERATOR, PN.method_10093(N), U);
        // A 0 in entry 0 of the N side's io, applied through method_5431, turns that INVENTORY
        // connection to NONE.
        cable(PN).io.get(N)[0] = 0;
        cable(PN).method_5431();
        assertEquals(NONE, side(PN, N));
    }

    /**
     * With method_5660(true), the item cable goes into PU as its own block and P is left
     * untouched.
     */
    @Test void merging() {
        use(ENERGY_CABLE, P, U);
        pl.method_5660(true);
        use(ITEM_CABLE, P, U);
        assertSame(ITEM_CABLE.method_9564(), at(PU));
        assertSame(ENERGY_CABLE.method_9564(), at(P));
        // With method_5660(false), the item cable merges into P and uses one item (64 to 63), and
        // the fluid cable merges too. P stays an ENERGY_CABLE block with SINGULAR false and all
        // three carried flags true. P's U side is NONE while PU's D side is CABLE.
        pl.method_5660(false);
        assertEquals(63, use(ITEM_CABLE, P, U).method_7947());
        use(FLUID_CABLE, P, U);
        class_2680 s = at(P);
        assertSame(ENERGY_CABLE, s.method_26204());
        assertEquals(List.of(false, true, true, true), List.of(s.method_11654(SINGULAR), s.method_11654(ENERGY), s.method_11654(ITEM), s.method_11654(FLUID)));
        assertEquals(List.of(NONE, CABLE), List.of(side(P, U), side(PU, D)));
    }

    /**
     * A second energy cable used on P lands in the next block, and P's UP side becomes CABLE.
     * Using an item cable on the merged block's E face leaves P's state unchanged and places a
     * separate ITEM_CABLE at PE.
     */
    @Test void carriedTypeNotMerged() {
        use(ENERGY_CABLE, P, U);
        use(ENERGY_CABLE, P, U);
        assertSame(ENERGY_CABLE.method_9564().method_11657(UP, CABLE), at(P));
        use(ITEM_CABLE, P, U);
        class_2680 merged = at(P);
        use(ITEM_CABLE, P, E);
        assertSame(merged, at(P));
        assertSame(ITEM_CABLE, at(PE).method_26204());
    }

    /**
     * P, joined to a cable on one side and the generator on the other, spans 0 to 16 along that
     * axis and 3.5 to 12.5 across it. PE's lone energy cable has a 5 to 11 core and reaches 0
     * toward P. A merged item and fluid cable at Q has a 4 to 12 core, which stretches to 16 once
     * another merged cable sits above it.
     */
    @Test void shapes() {
        use(ENERGY_CABLE, P, U);
        use(ENERGY_CABLE, PE, U);
        use(COAL_GENERATOR, P.method_10093(W), U);
        assertArrayEquals(new double[]{0, 16, 3.5, 12.5, 3.5, 12.5}, box(P));
        assertArrayEquals(new double[]{0, 11, 5, 11, 5, 11}, box(PE));
        use(ITEM_CABLE, Q, U);
        use(FLUID_CABLE, Q, U);
        assertArrayEquals(new double[]{4, 12, 4, 12, 4, 12}, box(Q));
        use(ITEM_CABLE, Q.method_10084(), U);
        use(FLUID_CABLE, Q.method_10084(), U);
        assertArrayEquals(new double[]{4, 12, 4, 16, 4, 12}, box(Q));
    }

    /**
     * Breaking with drops enabled gives one item per carried kind for the merged cable at P
     * (energy, then fluid). The plain CABLE block at PU drops one ENERGY_CABLE item; every drop is
     * a single item.
     */
    @Test void drops() {
        use(ENERGY_CABLE, P, U);
        use(FLUID_CABLE, P, U);
        w.method_8652(PU, ModBlocks.CABLE.method_9564(), 3);
        w.method_22352(P, true);
        w.method_22352(PU, true);
        assertEquals(List.of(ENERGY_CABLE.method_8389(), FLUID_CABLE.method_8389(), ENERGY_CABLE.method_8389()),
                w.method_18112().stream().map(e -> ((class_1542) e).method_6983()).peek(st -> assertEquals(1, st.method_7947())).map(class_1799::method_7909).toList());
    }

    /**
     * A facade block used on the cable is consumed in survival (64 to 63) and fills the whole
     * outline, 0 to 16 on every axis. With creativeMode on, the new facade replaces the old one
     * and the stack stays at 64.
     */
    @Test void facade() {
        use(ENERGY_CABLE, P, U);
        class_1799 st = new class_1799(class_2246.field_10445, 64);
        pl.method_31548().method_5447(0, st);
        class_3965 hit = new class_3965(null, U, P, false);
        assertEquals(class_1269.field_5812, at(P).method_26204().method_9534(at(P), w, P, pl, class_1268.field_5808, hit));
        assertSame(class_2246.field_10445.method_9564(), cable(P).getFacade());
        assertEquals(63, st.method_7947());
        assertArrayEquals(new double[]{0, 16, 0, 16, 0, 16}, box(P));
        pl.creativeMode = true;
        pl.method_31548().method_5447(0, st = new class_1799(class_2246.field_10033, 64));
        at(P).method_26204().method_9534(at(P), w, P, pl, class_1268.field_5808, hit);
        assertEquals(64, st.method_7947());
        assertSame(class_2246.field_10033.method_9564(), cable(P).getFacade());

        List<List<Object>> drawn = class_310.method_1551().method_1541().rendered;
        class_1799[] hand = {new class_1799(ModItems.WRENCH, 1)};
        // p's method_5998 returns the wrench and its method_7340 returns true; other holds an
        // empty stack and returns false.
        PlayerEntityMixin p = new PlayerEntityMixin(null, w) {
            public void method_7353(class_2561 t, boolean o) {}
            public class_1799 method_5998(class_1268 h) { return hand[0]; }
            public boolean method_7340() { return true; }
        };
        PlayerEntityMixin other = new PlayerEntityMixin(null, w) {
            public void method_7353(class_2561 t, boolean o) {}
            public class_1799 method_5998(class_1268 h) { return class_1799.field_8037; }
            public boolean method_7340() { return false; }
        };
        CableFacadeRenderer r = new CableFacadeRenderer(null);
        Runnable render = () -> r.method_3569(cable(P), 0, new class_4587(), l -> null, 0, 0);
        // With method_5660(true) and the wrench, facadeOff leaves both switches off, and other's
        // later call does not turn either back on. The renderer then draws nothing.
        p.method_5660(true);
        p.facadeOff(new CallbackInfo());
        other.facadeOff(new CallbackInfo());
        assertFalse(ElevatorBlockEntityRenderer.On || CableFacadeRenderer.on);
        int n = drawn.size();
        render.run();
        assertEquals(n, drawn.size());
        // Without method_5660, the first call turns only the elevator switch back on. The second
        // call also turns the cable switch on, after which the glass facade is drawn at P.
        p.method_5660(false);
        p.facadeOff(new CallbackInfo());
        assertTrue(ElevatorBlockEntityRenderer.On);
        assertFalse(CableFacadeRenderer.on);
        p.facadeOff(new CallbackInfo());
        render.run();
        assertEquals(List.of(class_2246.field_10033.method_9564(), P), drawn.get(n).subList(0, 2));
    }

    /**
     * Settings written on a cable next to the generator are saved with method_38244 and loaded
     * into an unrelated item cable at Q. io, the round-robin flag, both filter rows, the stored
     * energy and the same facade state instance all carry over.
     */
    @Test void saveAndLoad() {
        use(ENERGY_CABLE, P, U);
        use(COAL_GENERATOR, PE, U);
        AbstractTransferCableEntity a = cable(P);
        a.io.put(E, new int[]{2, 1, 0, 1, 2, 3});
        a.roundRobinItem.put(E, true);
        a.filter.put(E, new String[][]{{"whitelist", "minecraft:coal", null, null, null, null}, {"blacklist", null, null, null, null, "minecraft:water"}});
        a.energyContainer.amount = 17;
        a.setFacade(class_2246.field_10445.method_9564());
        class_2487 nbt = a.method_38244();
        use(ITEM_CABLE, Q, U);
        AbstractTransferCableEntity b = cable(Q);
        b.method_11014(nbt);
        assertArrayEquals(new int[]{2, 1, 0, 1, 2, 3}, b.io.get(E));
        assertTrue(b.roundRobinItem.get(E));
        assertArrayEquals(a.filter.get(E), b.filter.get(E));
        assertEquals(17, b.energyContainer.amount);
        assertSame(a.getFacade(), b.getFacade());
    }
}
