/*
 * Tests the coal generator block and its entity in two worlds, sw and cw. Several tests build the
 * same generator at P in both worlds so that burning, pushing and syncing can be compared between
 * them. Energy is read through the public myCapacitor.amount field, fuel through inventory slot 0,
 * and time moves forward by calling the world's tick method n times. The screen test depends on
 * worlds() linking cp to sp and setting class_310's fields, so that one use of the block opens
 * both handlers and a CoalScreen.
 */
package io.github.SolveTo.emis_random_additions;

import static org.junit.jupiter.api.Assertions.*;

import io.github.SolveTo.emis_random_additions.BlockEntities.CoalGeneratorBlockEntity;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.CoalScreen;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.CoalScreenHandler;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.AbstractMachineBlock;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import java.util.List;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import team.reborn.energy.api.EnergyStorage;

class CoalGeneratorTest {
    /**
     * P is where the generator is built, and also where the item lands when placed on the block
     * below it in the first test.
     */
    static final class_2338 P = new class_2338(0, 64, 0);
    static final class_2350 E = class_2350.field_11034, W = class_2350.field_11039, UP = class_2350.field_11036;
    class_3218 sw;
    class_638 cw;
    class_3222 sp;
    class_746 cp;

    @BeforeAll
    static void load() { Main.load(); }

    /**
     * Fresh worlds and players before each test keep energy, fuel and open handlers from leaking
     * between tests. field_1755 is reset to null so the screen test only sees a CoalScreen opened
     * by its own use of the block.
     */
    @BeforeEach
    void worlds() {
        sw = new class_3218();
        cw = new class_638();
        sp = new class_3222(sw);
        sw.method_8649(sp);
        cp = new class_746(cw);
        // Linking cp to sp lets a use by sp open the matching handler on cp in cw, which the
        // screen test reads through cp.field_7512.
        cp.serverPlayer = sp;
        class_310 c = class_310.method_1551();
        c.field_1687 = cw;
        c.field_1724 = cp;
        c.field_1755 = null;
    }

    /**
     * Places the generator with flag 3 and casts what method_8321 returns at p. If no
     * CoalGeneratorBlockEntity was created, the cast throws.
     */
    static CoalGeneratorBlockEntity gen(class_1937 w, class_2338 p) {
        w.method_8652(p, ModBlocks.COAL_GENERATOR.method_9564(), 3);
        return (CoalGeneratorBlockEntity) w.method_8321(p);
    }

    static class_1799 coal(int n) { return new class_1799(class_1802.field_8713, n); }

    static int count(CoalGeneratorBlockEntity g) { return g.method_5438(0).method_7947(); }

    static void tick(class_1937 w, int n) { for (int i = 0; i < n; i++) w.tick(); }

    @Test
    void placedGeneratorFacesThePlayer() {
        class_2338 below = new class_2338(0, 63, 0);
        sw.method_8652(below, class_2246.field_10445.method_9564(), 3);
        sp.method_36456(90);
        class_1799 s = new class_1799(ModBlocks.COAL_GENERATOR, 1);
        sp.method_31548().method_5447(0, s);
        // Using the generator item on the top face of the block at y 63 puts the generator at P,
        // one block above. With sp given 90 through method_36456, FACE comes out as E.
        s.method_7909().method_7884(new class_1838(sp, class_1268.field_5808, new class_3965(null, UP, below, false)));
        assertEquals(E, sw.method_8320(P).method_11654(AbstractMachineBlock.FACE));
        assertInstanceOf(CoalGeneratorBlockEntity.class, sw.method_8321(P));
    }

    @Test
    void oneCoalBurns400TicksForTenEnergyEachOnTheServerOnly() {
        CoalGeneratorBlockEntity g = gen(sw, P), c = gen(cw, P);
        g.method_5447(0, coal(1));
        c.method_5447(0, coal(1));
        // One tick takes the single coal at once and adds 10. The next 400 ticks bring the total
        // to 4000, not 4010, so one coal yields 400 ticks of 10. The cw copy keeps its coal and
        // stays at 0.
        tick(sw, 1);
        tick(cw, 1);
        assertEquals(0, count(g));
        assertEquals(10, g.myCapacitor.amount);
        tick(sw, 400);
        assertEquals(4000, g.myCapacitor.amount);
        assertEquals(1, count(c));
        assertEquals(0, c.myCapacitor.amount);
    }

    @Test
    void pushesTwelveIntoEachCableAndSyncsTheClient() {
        sw.method_8652(P.method_10093(E), ModBlocks.ENERGY_CABLE.method_9564(), 3);
        sw.method_8652(P.method_10093(W), ModBlocks.ENERGY_CABLE.method_9564(), 3);
        CoalGeneratorBlockEntity g = gen(sw, P), c = gen(cw, P);
        // With no fuel, one tick moves 12 into each of the two cables, leaving 1000 - 24 = 976,
        // and the cw copy reports the same 976.
        g.myCapacitor.amount = 1000;
        tick(sw, 1);
        assertEquals(12, EnergyStorage.SIDED.find(sw, P.method_10093(E), W).getAmount());
        assertEquals(12, EnergyStorage.SIDED.find(sw, P.method_10093(W), E).getAmount());
        assertEquals(976, g.myCapacitor.amount);
        assertEquals(976, c.myCapacitor.amount);
    }

    @Test
    void usingOpensTheScreenThatMovesStacksAndDrawsFireBatteryAndTooltip() {
        CoalGeneratorBlockEntity g = gen(sw, P);
        gen(cw, P);
        class_2680 st = sw.method_8320(P);
        st.method_26204().method_9534(st, sw, P, sp, class_1268.field_5808, new class_3965(null, UP, P, false));
        CoalScreenHandler s = (CoalScreenHandler) sp.field_7512, h = (CoalScreenHandler) cp.field_7512;
        assertSame(g, s.blockEntity);
        assertSame(cw.method_8321(P), h.blockEntity);
        // Handler slot 28 is the one that moves coal placed at player inventory index 0 into the
        // generator. Moving handler slot 0 back puts all five coal at inventory index 8.
        assertEquals(37, s.field_7761.size());
        // 40000 is the same cap that the full-store test reaches.
        assertEquals(40000, s.properties.get(0).method_17390(3));
        sp.method_31548().method_5447(0, coal(5));
        s.method_7601(sp, 28);
        assertEquals(5, count(g));
        s.method_7601(sp, 0);
        assertTrue(g.method_5438(0).method_7960());
        assertEquals(5, sp.method_31548().method_5438(8).method_7947());
        int[] v = {100, 200, 250, 500};
        // Property values 100, 200, 250 and 500 give a fire height of 7 and a bar height of 33,
        // and the last two values appear in the tooltip.
        for (int i = 0; i < 4; i++) h.properties.get(0).method_17391(i, v[i]);
        assertTrue(h.isBurning());
        assertEquals(7, h.getScaleProgress());
        assertEquals(33, h.getScaleProgressCapacity());
        CoalScreen screen = (CoalScreen) class_310.method_1551().field_1755;
        class_332 d = new class_332();
        // The mouse at 285, 77 is over the bar, so entry 3 is the tooltip. Entries 1 and 2 are the
        // fire and bar blits, whose six numbers include the 7 and 33 above. With the mouse at 0, 0
        // only three entries are drawn.
        screen.method_25394(d, 285, 77, 0);
        assertEquals(List.of(207, 92, 176, 7, 14, 7), d.drawn.get(1).subList(2, 8));
        assertEquals(List.of(279, 81, 176, 47, 14, 33), d.drawn.get(2).subList(2, 8));
        assertEquals("[tooltip, [250FF/500FF], 285, 77]", d.drawn.get(3).toString());
        d = new class_332();
        screen.method_25394(d, 0, 0, 0);
        assertEquals(3, d.drawn.size());
    }

    @Test
    void saveAndLoadKeepSlotBurnTimeAndEnergy() {
        CoalGeneratorBlockEntity g = gen(sw, P);
        g.method_5447(0, coal(3));
        // Five ticks use one of three coal and give 50. The copy loaded from method_38244
        // continues the same burn: it reaches 4000 after 395 more ticks with two coal left, and
        // only the tick after that takes another coal.
        tick(sw, 5);
        class_3218 w = new class_3218();
        CoalGeneratorBlockEntity l = gen(w, P);
        l.method_11014(g.method_38244());
        assertEquals(2, count(l));
        assertEquals(50, l.myCapacitor.amount);
        tick(w, 395);
        assertEquals(2, count(l));
        assertEquals(4000, l.myCapacitor.amount);
        tick(w, 1);
        assertEquals(1, count(l));
    }

    @Test
    void nonFuelIsNotBurntAndAFullStoreTakesNoFuel() {
        CoalGeneratorBlockEntity g = gen(sw, P);
        // An item that is not fuel stays in the slot and produces nothing.
        g.method_5447(0, new class_1799(class_1802.field_8861, 1));
        tick(sw, 1);
        assertEquals(1, count(g));
        assertEquals(0, g.myCapacitor.amount);
        g.method_5447(0, coal(2));
        // With the store 5 short of 40000, one coal is still taken and the store is clamped at
        // 40000. After that, 500 ticks take no more coal while the store stays full.
        g.myCapacitor.amount = 39995;
        tick(sw, 1);
        assertEquals(1, count(g));
        assertEquals(40000, g.myCapacitor.amount);
        tick(sw, 500);
        assertEquals(1, count(g));
        assertEquals(40000, g.myCapacitor.amount);
    }

    @Test
    void nothingIsPushedIntoANeighbourThatRefusesInsertion() {
        // n is a second generator east of P that takes none of g's energy, so g keeps its 1000. c
        // is set to 1 first, so its unchanged value shows that a tick moving nothing does not
        // overwrite the cw copy.
        CoalGeneratorBlockEntity g = gen(sw, P), c = gen(cw, P), n = gen(sw, P.method_10093(E));
        g.myCapacitor.amount = 1000;
        c.myCapacitor.amount = 1;
        tick(sw, 1);
        assertEquals(1000, g.myCapacitor.amount);
        assertEquals(0, n.myCapacitor.amount);
        assertEquals(1, c.myCapacitor.amount);
    }
}
