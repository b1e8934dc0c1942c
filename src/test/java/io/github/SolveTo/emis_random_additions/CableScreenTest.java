/*
 * Tests the cable configuration screen end to end. open() mirrors a cable and a coal generator
 * into a server world and a client world, has the server player use the cable, and returns
 * whatever screen the client then shows. Tests click widgets by index and check that settings
 * reach both the server and client cable entities, and that tab contents depend on what the cable
 * carries. The last test checks that the packet receivers ignore requests that are out of range,
 * aimed at a position without a cable, or sent from out of reach.
 */
package io.github.SolveTo.emis_random_additions;

import static io.github.SolveTo.emis_random_additions.Blocks.Custom.AbstractTransferCable.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.SolveTo.emis_random_additions.BlockEntities.AbstractTransferCableEntity;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.DirectionalScreen;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.DirectionalScreenHandler;
import io.github.SolveTo.emis_random_additions.Blocks.ConnectionType;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.networking.ERANetworkingConstants;

import java.util.Arrays;
import java.util.List;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.quiltmc.qsl.networking.api.PacketByteBufs;
import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

class CableScreenTest {
    static final class_2338 P = new class_2338(0, 64, 0), E = new class_2338(1, 64, 0);
    class_3218 server;
    class_638 client;
    class_3222 player;
    DirectionalScreen screen;

    @BeforeAll
    static void load() { Main.load(); }

    // The cable at P and the coal generator east of it in both worlds; the player uses the cable on face.
    DirectionalScreen open(class_2680 cable, class_2350 face) {
        server = new class_3218();
        client = new class_638();
        for (class_1937 world : List.of(server, client)) {
            world.method_8652(P, cable, 3);
            world.method_8652(E, ModBlocks.COAL_GENERATOR.method_9564(), 3);
        }
        // Copies each server entity's data into its client copy, so both sides start from the same
        // settings before the screen opens.
        for (class_2338 p : List.of(P, E)) client.method_8321(p).method_11014(server.method_8321(p).method_16887());
        player = new class_3222(server);
        // Within reach of P here; the last test moves the player to z = 9 to test requests from
        // out of reach.
        player.method_23327(0.5, 64, 2.5);
        class_746 clientPlayer = new class_746(client);
        clientPlayer.serverPlayer = player;
        class_310 mc = class_310.method_1551();
        mc.field_1687 = client;
        mc.field_1724 = clientPlayer;
        // Clears any screen left from before, so a null return means this use opened nothing.
        mc.field_1755 = null;
        class_2680 state = server.method_8320(P);
        // Every use must return field_5814, whether or not it opens a screen.
        assertEquals(class_1269.field_5814, state.method_26204().method_9534(state, server, P, player, class_1268.field_5808, new class_3965(null, face, P, false)));
        return screen = (DirectionalScreen) mc.field_1755;
    }

    AbstractTransferCableEntity cable(class_1937 world) { return (AbstractTransferCableEntity) world.method_8321(P); }

    /**
     * Widget indices follow the order of the screen's children, which all the tests below rely on.
     */
    class_339 widget(int i) { return (class_339) screen.method_25396().get(i); }

    void click(int i) { widget(i).method_25348(0, 0); }

    /**
     * Sets the handler's cursor stack to one of item; the filter-slot clicks read this stack.
     */
    void cursor(class_1792 item) { screen.method_17577().method_34254(new class_1799(item, 1)); }

    @Test
    void usingTheFaceOppositeAnInventorySideOpensThatSidesScreen() {
        assertNull(open(ModBlocks.ITEM_CABLE.method_9564(), class_2350.field_11034));
        assertNull(player.field_7512);
        open(ModBlocks.ITEM_CABLE.method_9564(), class_2350.field_11039);
        assertEquals("east", screen.method_25440().getString());
        assertInstanceOf(DirectionalScreenHandler.class, player.field_7512);
        assertNull(((DirectionalScreenHandler) player.field_7512).blockEntity);
        assertSame(cable(client), screen.method_17577().blockEntity);
        assertSame(screen.method_17577(), class_310.method_1551().field_1724.field_7512);
        assertEquals(36, screen.method_17577().field_7761.size());
    }

    @Test
    void itemTabButtonsChangeTheSideOnBothCables() {
        open(ModBlocks.ITEM_CABLE.method_9564(), class_2350.field_11039);
        assertEquals(10, screen.method_25396().size());
        assertFalse(widget(0).field_22763);
        click(1);
        assertEquals(0, cable(server).io.get(class_2350.field_11034)[1]);
        assertEquals(ConnectionType.NONE, server.method_8320(P).method_11654(EAST));
        click(1);
        assertEquals("Insert", widget(1).tooltip.content.getString());
        // After these clicks and a coal click on widget 7, both cables hold io {3, 1, 3, 0, 1, 0},
        // round-robin on and a whitelist row with coal in entry 3. Widget 7 writes entry 3 just as
        // widget 6 writes entry 2 on the fluid tab.
        click(3);
        click(2);
        click(4);
        cursor(class_1802.field_8713);
        click(7);
        for (AbstractTransferCableEntity c : List.of(cable(server), cable(client))) {
            assertArrayEquals(new int[]{3, 1, 3, 0, 1, 0}, c.io.get(class_2350.field_11034));
            assertTrue(c.roundRobinItem.get(class_2350.field_11034));
            assertArrayEquals(new String[]{"whitelist", null, null, "minecraft:coal", null, null}, c.filter.get(class_2350.field_11034)[0]);
        }
        // A nonzero item mode restores the INVENTORY connection that the first click removed.
        assertEquals(ConnectionType.INVENTORY, server.method_8320(P).method_11654(EAST));
        assertEquals("Channel: green", widget(3).tooltip.content.getString());
    }

    @Test
    void fluidTabTakesTheBucketsFluidAndAnEmptyCursorClearsIt() {
        open(ModBlocks.FLUID_CABLE.method_9564().method_11657(ITEM, true).method_11657(SINGULAR, false), class_2350.field_11039);
        assertEquals(10, screen.method_25396().size());
        assertTrue(widget(0).field_22763);
        assertFalse(widget(1).field_22763);
        cursor(class_1802.field_8705);
        click(6);
        assertEquals("minecraft:water", cable(server).filter.get(class_2350.field_11034)[1][2]);
        assertEquals("minecraft:water", cable(client).filter.get(class_2350.field_11034)[1][2]);
        screen.method_17577().method_34254(class_1799.field_8037);
        click(6);
        assertNull(cable(server).filter.get(class_2350.field_11034)[1][2]);
        assertNull(cable(client).filter.get(class_2350.field_11034)[1][2]);
        // Widget 0 switches to a tab with 11 widgets whose widget 0 is inactive.
        click(0);
        assertEquals(11, screen.method_25396().size());
        assertFalse(widget(0).field_22763);
    }

    @Test
    void energyTabOfACableBlockHasNoFilter() {
        open(ModBlocks.CABLE.method_9564().method_11657(ITEM, true).method_11657(SINGULAR, false), class_2350.field_11039);
        assertEquals(3, screen.method_25396().size());
        assertFalse(widget(0).field_22763);
        click(2);
        assertEquals(0, cable(server).io.get(class_2350.field_11034)[0]);
        assertEquals(0, cable(client).io.get(class_2350.field_11034)[0]);
        click(1);
        assertEquals(11, screen.method_25396().size());
    }

    /**
     * Packet layout is position, direction, index, value, id; the direction is always E, the side
     * the screen edits.
     */
    void send(class_2960 channel, class_2338 pos, int index, int value, String id) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(pos);
        buf.method_10817(class_2350.field_11034);
        buf.writeInt(index);
        buf.writeInt(value);
        buf.method_10814(id);
        ClientPlayNetworking.send(channel, buf);
    }

    @Test
    void receiversIgnoreIndicesOutOfRangePositionsWithoutACableAndPlayersOutOfReach() {
        open(ModBlocks.ITEM_CABLE.method_9564(), class_2350.field_11039);
        // The io array is cloned and the filter saved as text, so the live arrays cannot change
        // the snapshots compared at the end.
        int[] io = cable(server).io.get(class_2350.field_11034).clone();
        String filter = Arrays.deepToString(cable(server).filter.get(class_2350.field_11034));
        // io indices 6 and -1 lie outside the six entries. For filters, 2 passes the two rows and
        // 6 passes a row's six entries. The position above P has no cable.
        send(ERANetworkingConstants.CABLE_CONFIG, P, 6, 1, "config");
        send(ERANetworkingConstants.CABLE_CONFIG, P, -1, 1, "config");
        send(ERANetworkingConstants.CABLE_CONFIG, P, 3, 1, "channel");
        send(ERANetworkingConstants.CABLE_FILTER, P, 2, 1, "minecraft:coal");
        send(ERANetworkingConstants.CABLE_FILTER, P, 0, 6, "minecraft:coal");
        send(ERANetworkingConstants.CABLE_FILTER, P.method_10084(), 0, 1, "minecraft:coal");
        send(ERANetworkingConstants.CABLE_CONFIG, P.method_10084(), 1, 0, "config");
        // At z = 9 the player is out of reach, so even these well-formed requests must leave both
        // snapshots unchanged.
        player.method_23327(0.5, 64, 9);
        send(ERANetworkingConstants.CABLE_CONFIG, P, 1, 0, "config");
        send(ERANetworkingConstants.CABLE_FILTER, P, 0, 1, "minecraft:coal");
        assertArrayEquals(io, cable(server).io.get(class_2350.field_11034));
        assertEquals(filter, Arrays.deepToString(cable(server).filter.get(class_2350.field_11034)));
    }
}
