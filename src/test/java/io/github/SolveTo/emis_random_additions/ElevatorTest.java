/*
 * Tests the elevator block. Stepping on an elevator through method_9591 moves the client's own
 * player to one block above another elevator, upward on jump and downward on sneak, and the colour
 * field set on each entity decides which elevators link. A static delay map in ElevatorBlock
 * limits how often moves happen, and it is cleared by reflection before each step that is expected
 * to move. Further tests cover the mixin that cancels jumps on an elevator, dyeing, facades and
 * their sync, the tooltip, and the wrench's pick-up, state cycling and client behaviour. Most
 * helpers work in P's column, changing only the y passed to method_33096.
 */
package io.github.SolveTo.emis_random_additions;

import static org.junit.jupiter.api.Assertions.*;

import io.github.SolveTo.emis_random_additions.BlockEntities.ElevatorBlockEntity;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.ElevatorBlock;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.Items.ModItems;
import io.github.SolveTo.emis_random_additions.mixin.LivingEntityMixin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class ElevatorTest {
    static final class_2338 P = new class_2338(2, 70, -3);

    @BeforeAll static void load() { Main.load(); }

    /**
     * Sets the colour directly on the entity, so no dye is involved.
     */
    static ElevatorBlockEntity elevator(class_1937 w, int y, int color) {
        w.method_8652(P.method_33096(y), ModBlocks.ELEVATOR.method_9564(), 3);
        ElevatorBlockEntity e = (ElevatorBlockEntity) w.method_8321(P.method_33096(y));
        e.color = color;
        return e;
    }

    /**
     * p gets two of held in slot 0 so that one can be spent. The class_746 installed as
     * class_310's field_1724 is a separate player, so the jump flag set here never belongs to p.
     */
    static class_3222 player(class_3218 w, class_1935 held, boolean jump, boolean sneak) {
        class_3222 p = new class_3222(w);
        p.method_31548().method_5447(0, new class_1799(held, 2));
        p.method_5660(sneak);
        class_310.method_1551().field_1724 = new class_746(new class_638());
        class_310.method_1551().field_1724.field_3913.field_3904 = jump;
        return p;
    }

    // The client's own player in a client world, the only one that the jump key moves.
    static class_746 local(class_638 w, boolean jump, boolean sneak) {
        class_746 p = new class_746(w);
        p.method_5660(sneak);
        p.field_3913.field_3904 = jump;
        return class_310.method_1551().field_1724 = p;
    }

    /**
     * The delay map is static, so it keeps its entries across calls and tests. Clearing it lets
     * the next step move at once; without this, the twenty-call wait of an earlier move would hold
     * the player in place.
     */
    static void resetDelay() throws Exception {
        var f = ElevatorBlock.class.getDeclaredField("delay");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
    }

    /**
     * Returns the player's y after the step, so y+1 of the stepped-on block means no move, and any
     * other value is one block above the destination.
     */
    static double stepOn(class_1937 w, int y, class_1657 p) {
        ModBlocks.ELEVATOR.method_9591(w, P.method_33096(y), w.method_8320(P.method_33096(y)), p);
        return p.method_23318();
    }

    static class_1269 use(class_1937 w, class_1657 p, int y) {
        class_2680 s = w.method_8320(P.method_33096(y));
        // method_9534 is passed null for the hit result.
        return s.method_26204().method_9534(s, w, P.method_33096(y), p, class_1268.field_5808, null);
    }

    /**
     * Overwrites slot 0 with a wrench, replacing whatever player() put there, then uses it on the
     * top face at pos.
     */
    static class_1269 wrench(class_1657 p, class_2338 pos) {
        p.method_31548().method_5447(0, new class_1799(ModItems.WRENCH));
        return ModItems.WRENCH.method_7884(new class_1838(p, class_1268.field_5808, new class_3965(null, class_2350.field_11036, pos, false)));
    }

    @Test void travelsUpOnJumpAndDownOnSneakToTheNearestElevator() throws Exception {
        class_638 w = new class_638();
        for (int y : new int[]{70, 75, 80, 90}) elevator(w, y, 15);
        elevator(w, 85, 14);
        class_746 p = local(w, true, false);
        resetDelay();
        // From 80, jumping ends at 86 and sneaking at 76, one block above the elevators at 85 and
        // 75, with x and z moved to the block's centre.
        assertEquals(86, stepOn(w, 80, p));
        assertEquals(P.method_10263() + 0.5, p.method_19538().field_1352);
        assertEquals(P.method_10260() + 0.5, p.method_19538().field_1350);
        p = local(w, false, true);
        resetDelay();
        assertEquals(76, stepOn(w, 80, p));
    }

    @Test void onlyMatchingColoursLinkAndEachMoveWaitsTwentyCalls() throws Exception {
        class_638 w = new class_638();
        for (int y : new int[]{80, 100, 110}) elevator(w, y, 11);
        elevator(w, 90, 14);
        elevator(w, 120, 14);
        class_746 p = local(w, true, false);
        resetDelay();
        // The colour-14 elevator at 90 is passed over, so the player lands at 101. The next 19
        // steps on 100 leave the player there and the 20th moves them to 111. From 110 no
        // colour-11 elevator lies above, since 120 is colour 14.
        assertEquals(101, stepOn(w, 80, p));
        for (int i = 1; i < 20; i++) assertEquals(101, stepOn(w, 100, p));
        assertEquals(111, stepOn(w, 100, p));
        resetDelay();
        assertEquals(111, stepOn(w, 110, p));
    }

    @Test void theHostsJumpKeyMovesNoOtherPlayerAndNoPlayerOnTheServer() throws Exception {
        class_3218 s = new class_3218();
        class_638 c = new class_638();
        for (class_1937 w : List.of(s, c)) for (int y : new int[]{70, 80}) elevator(w, y, 15);
        // Neither player is class_310's field_1724. The server player's jump flag is on the
        // separate player that player() installed, and the client player is a fresh one, so both
        // stay at 71.
        for (class_1657 p : List.of(player(s, class_2246.field_10445, true, false), new class_746(c))) {
            p.method_23327(P.method_10263() + 0.5, 71, P.method_10260() + 0.5);
            resetDelay();
            assertEquals(71, stepOn(p.method_37908(), 70, p));
        }
    }

    @Test void elevatorsLinkOverTheWorldsWholeHeight() throws Exception {
        class_638 w = new class_638();
        // Elevators 360 blocks apart, at -60 and 300, still link in both directions.
        for (int y : new int[]{-60, 300}) elevator(w, y, 15);
        class_746 p = local(w, true, false);
        resetDelay();
        assertEquals(301, stepOn(w, -60, p));
        p = local(w, false, true);
        resetDelay();
        assertEquals(-59, stepOn(w, 300, p));
    }

    @Test void anElevatorWhoseScanFindsNoneKeepsThePlayerWhereTheyStand() throws Exception {
        class_638 w = new class_638();
        for (int y : new int[]{150, 200, 250}) elevator(w, y, 11);
        class_2338 q = new class_2338(9, 0, 9);
        // Column q holds only two elevators, so sneaking from the lower one at 60 or jumping from
        // the upper one at 256 finds nothing, and the player placed at y+1 must stay there. The
        // steps in column P first show that the same inputs do move the player where a target
        // exists.
        for (int y : new int[]{60, 256}) w.method_8652(q.method_33096(y), ModBlocks.ELEVATOR.method_9564(), 3);
        for (boolean jump : new boolean[]{false, true}) {
            class_746 p = local(w, jump, !jump);
            resetDelay();
            assertEquals(jump ? 251 : 151, stepOn(w, 200, p));
            int y = jump ? 256 : 60;
            p.method_23327(q.method_10263() + 0.5, y + 1, q.method_10260() + 0.5);
            resetDelay();
            ModBlocks.ELEVATOR.method_9591(w, q.method_33096(y), w.method_8320(q.method_33096(y)), p);
            assertEquals(y + 1, p.method_23318());
        }
    }

    @Test void jumpIsCancelledOnlyOnAnElevator() {
        class_3218 w = new class_3218();
        elevator(w, 70, 15);
        w.method_8652(P.method_33096(80), class_2246.field_10445.method_9564(), 3);
        for (int y : new int[]{71, 81}) {
            // An anonymous subclass of the mixin is built with w so that elevatorNoJump can run
            // directly. At 71 the entity is above the elevator at 70, at 81 above the plain block
            // at 80, and only the first case cancels.
            LivingEntityMixin e = new LivingEntityMixin(null, w) {};
            e.method_23327(P.method_10263() + 0.5, y, P.method_10260() + 0.5);
            CallbackInfo ci = new CallbackInfo();
            e.elevatorNoJump(ci);
            assertEquals(y == 71, ci.isCancelled());
        }
    }

    @Test void dyeSetsTheColourAndSpendsOne() {
        class_3218 w = new class_3218();
        ElevatorBlockEntity e = elevator(w, 70, 15);
        class_3222 p = player(w, class_1802.field_8408, false, false);
        // Using the block with two of the held item returns field_5812, sets color to
        // class_1767.field_7942.method_7789() and leaves one of the two.
        assertEquals(class_1269.field_5812, use(w, p, 70));
        assertEquals(class_1767.field_7942.method_7789(), e.color);
        assertEquals(1, p.method_6047().method_7947());
    }

    @Test void facadeIsSetSavedSentToTheClientAndCleared() {
        class_3218 w = new class_3218();
        // Colour 4 here, against 15 on the cw copy, lets the sync check tell the copied colour
        // apart from the one the copy was built with.
        ElevatorBlockEntity e = elevator(w, 70, 4);
        use(w, player(w, class_2246.field_10445, false, false), 70);
        assertEquals(class_2246.field_10445.method_9564(), e.getFacadeState());
        assertTrue(w.method_8320(P).method_11654(ElevatorBlock.INVISIBLE));
        class_638 cw = new class_638();
        ElevatorBlockEntity c = elevator(cw, 70, 15);
        // Loading method_16887's output into the cw copy carries over both the facade and the
        // colour, and the cw block state also switches to INVISIBLE.
        c.method_11014(e.method_16887());
        assertEquals(class_2246.field_10445.method_9564(), c.getFacadeState());
        assertEquals(4, c.color);
        assertTrue(cw.method_8320(P).method_11654(ElevatorBlock.INVISIBLE));
        // Using the block while holding an elevator item clears INVISIBLE again.
        use(w, player(w, ModBlocks.ELEVATOR, false, false), 70);
        assertFalse(w.method_8320(P).method_11654(ElevatorBlock.INVISIBLE));
    }

    @Test void tooltipNamesFacadeAndColour() {
        // Built without a world, so the tooltip comes only from the data method_38240 writes into
        // the stack. Colour 14 shows as "red" and the facade shows as its translation key.
        ElevatorBlockEntity e = new ElevatorBlockEntity(P, ModBlocks.ELEVATOR.method_9564());
        e.myState = class_2246.field_10033.method_9564();
        e.color = 14;
        class_1799 stack = new class_1799(ModBlocks.ELEVATOR);
        e.method_38240(stack);
        List<class_2561> tooltip = new ArrayList<>();
        ModBlocks.ELEVATOR.method_9568(stack, null, tooltip, null);
        assertEquals(List.of("Facade of:", "block.minecraft.glass", "Network Color:", "red"), tooltip.stream().map(class_2561::getString).toList());
    }

    @Test void sneakingWrenchPicksUpAndTheItemPlacesItBack() {
        class_3218 w = new class_3218();
        elevator(w, 70, 5);
        use(w, player(w, class_2246.field_10445, false, false), 70);
        // The sneaking wrench removes the block and leaves one dropped entity: a single elevator
        // item whose data keeps the facade and colour 5. Placing that item back restores both,
        // along with INVISIBLE.
        class_3222 p = player(w, class_2246.field_10445, false, true);
        assertEquals(class_1269.field_5812, wrench(p, P));
        assertTrue(w.method_8320(P).method_26215());
        assertEquals(1, w.method_18112().size());
        class_1799 stack = ((class_1542) w.method_18112().get(0)).method_6983();
        assertEquals(ModBlocks.ELEVATOR.method_8389(), stack.method_7909());
        assertEquals(1, stack.method_7947());
        p.method_31548().method_5447(0, stack);
        stack.method_7909().method_7884(new class_1838(p, class_1268.field_5808, new class_3965(null, class_2350.field_11036, P, false)));
        ElevatorBlockEntity e = (ElevatorBlockEntity) w.method_8321(P);
        assertEquals(class_2246.field_10445.method_9564(), e.getFacadeState());
        assertEquals(5, e.color);
        assertTrue(w.method_8320(P).method_11654(ElevatorBlock.INVISIBLE));
    }

    @Test void wrenchStepsTheFacadeThroughItsDryStates() {
        // A block used only by this test, with the boolean field_12508 and with field_12550. It
        // starts with field_12550 at 3 and field_12508 false.
        class_2248 b = new class_2248(class_4970.class_2251.method_9637()) {
            @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12508, class_2741.field_12550); }
        };
        class_3218 w = new class_3218();
        ElevatorBlockEntity e = elevator(w, 70, 15);
        class_2680 start = b.method_9564().method_11657(class_2741.field_12508, false).method_11657(class_2741.field_12550, 3);
        e.newState(start);
        class_3222 p = player(w, class_2246.field_10445, false, false);
        Set<class_2680> seen = new HashSet<>();
        // Eight wrench uses visit eight distinct facade states, each with field_12508 false, and
        // the eighth returns to the start. The cycle over those states therefore has exactly eight
        // members.
        for (int i = 0; i < 8; i++) {
            wrench(p, P);
            assertFalse(e.getFacadeState().method_11654(class_2741.field_12508));
            seen.add(e.getFacadeState());
        }
        assertEquals(8, seen.size());
        assertEquals(start, e.getFacadeState());
    }

    @Test void wrenchDropsNothingOnTheClientAndCopesWithoutFacade() {
        class_638 cw = new class_638();
        elevator(cw, 70, 15);
        class_746 cp = new class_746(cw);
        cp.method_5660(true);
        // The sneaking wrench in cw still returns field_5812, but it drops nothing and leaves the
        // elevator in place.
        assertEquals(class_1269.field_5812, wrench(cp, P));
        assertTrue(cw.method_18112().isEmpty());
        assertEquals(ModBlocks.ELEVATOR, cw.method_8320(P).method_26204());
        class_3218 w = new class_3218();
        elevator(w, 70, 15);
        // An elevator with no facade, wrenched by a player who is not sneaking, must not throw and
        // still returns field_5812.
        assertEquals(class_1269.field_5812, assertDoesNotThrow(() -> wrench(player(w, class_2246.field_10445, false, false), P)));
    }
}
