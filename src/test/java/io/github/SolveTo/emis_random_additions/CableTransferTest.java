/*
 * Runs cable transfers in a server world against a test machine with three item slots, an
 * 81000-droplet tank and a SimpleEnergyStorage, exposed on every side through the SIDED lookups.
 * Helpers place a cable at O with machines beside it, set io and filter entries on the cable's
 * sides, and tick the world. Each test checks amounts after a set number of ticks: energy shared
 * from a coal generator, item and fluid batches every twenty ticks, whitelist and blacklist
 * filters, channels, and round-robin splitting.
 */
package io.github.SolveTo.emis_random_additions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.SolveTo.emis_random_additions.BlockEntities.AbstractTransferCableEntity;
import io.github.SolveTo.emis_random_additions.BlockEntities.CoalGeneratorBlockEntity;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.ImplementedInventory;
import io.github.SolveTo.emis_random_additions.Blocks.Custom.AbstractTransferCable;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SnapshotParticipant;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.quiltmc.qsl.block.entity.api.QuiltBlockEntityTypeBuilder;
import team.reborn.energy.api.EnergyStorage;
import team.reborn.energy.api.base.SimpleEnergyStorage;

class CableTransferTest {
    /**
     * BLOCK comes before TYPE because the builder needs it, and TYPE must exist before any Machine
     * is built, since the Machine constructor passes it up.
     */
    static final class_2248 BLOCK = new class_2237(class_4970.class_2251.method_9637()) {
        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) { return new Machine(pos, state); }
    };
    static final class_2591<Machine> TYPE = QuiltBlockEntityTypeBuilder.create(Machine::new, BLOCK).build();
    static final class_2338 O = new class_2338(0, 0, 0);
    static final class_2350 WEST = class_2350.field_11039, EAST = class_2350.field_11034, NORTH = class_2350.field_11043, SOUTH = class_2350.field_11035;
    static final class_1792 COAL = class_1802.field_8713, WHEAT = class_1802.field_8861;
    final class_3218 w = new class_3218();

    static class Machine extends class_2586 implements ImplementedInventory {
        final class_2371<class_1799> items = class_2371.method_10213(3, class_1799.field_8037);
        final Tank tank = new Tank();
        /**
         * Capacity 1000 with a per-call insert limit of 4 and an extract limit of 0, so the
         * machine only takes energy.
         */
        final SimpleEnergyStorage energy = new SimpleEnergyStorage(1000, 4, 0);

        Machine(class_2338 pos, class_2680 state) { super(TYPE, pos, state); }

        public class_2371<class_1799> getItems() { return items; }

        int count(class_1792 item) { return items.stream().filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum(); }
    }

    static class Tank extends SnapshotParticipant<Map.Entry<FluidVariant, Long>> implements Storage<FluidVariant>, StorageView<FluidVariant> {
        FluidVariant fluid = FluidVariant.of(class_3612.field_15906);
        long amount;

        /**
         * Saves fluid and amount before the first change in a transaction, so readSnapshot can
         * restore both if the transaction is rolled back.
         */
        protected Map.Entry<FluidVariant, Long> createSnapshot() { return Map.entry(fluid, amount); }

        protected void readSnapshot(Map.Entry<FluidVariant, Long> s) { fluid = s.getKey(); amount = s.getValue(); }

        /**
         * Accepts when empty or holding the same variant, up to the space left. With 54000 stored,
         * an offer of 40000 of the same fluid takes min(40000, 27000) = 27000.
         */
        public long insert(FluidVariant f, long max, TransactionContext t) { return change(f, amount == 0 || f == fluid ? Math.min(max, 81000 - amount) : 0, t); }

        /**
         * change receives a negative amount for extraction, and the sign is flipped back so the
         * caller sees a positive count removed.
         */
        public long extract(FluidVariant f, long max, TransactionContext t) { return -change(f, f == fluid ? -Math.min(max, amount) : 0, t); }

        long change(FluidVariant f, long n, TransactionContext t) {
            // Snapshots are updated only for a nonzero change, so a refused insert or extract
            // leaves the transaction untouched.
            if (n != 0) { updateSnapshots(t); fluid = f; amount += n; }
            return n;
        }

        public Iterator<StorageView<FluidVariant>> iterator() { return List.<StorageView<FluidVariant>>of(this).iterator(); }

        public boolean isResourceBlank() { return amount == 0; }

        public FluidVariant getResource() { return fluid; }

        public long getAmount() { return amount; }

        public long getCapacity() { return 81000; }
    }

    @BeforeAll
    static void load() {
        Main.load();
        // The lookups ignore the side, so every face of a Machine exposes the same energy storage
        // and tank.
        EnergyStorage.SIDED.registerForBlockEntity((m, side) -> m.energy, TYPE);
        FluidStorage.SIDED.registerForBlockEntity((m, side) -> m.tank, TYPE);
    }

    /**
     * Places the cable state at O and a Machine on each listed side, then returns the cable's
     * entity.
     */
    AbstractTransferCableEntity cable(class_2680 state, class_2350... sides) {
        w.method_8652(O, state, 3);
        for (class_2350 d : sides) w.method_8652(O.method_10093(d), BLOCK.method_9564(), 3);
        return (AbstractTransferCableEntity) w.method_8321(O);
    }

    /**
     * An item cable state that also carries fluid, with SINGULAR false.
     */
    static class_2680 merged() { return ModBlocks.ITEM_CABLE.method_9564().method_11657(AbstractTransferCable.FLUID, true).method_11657(AbstractTransferCable.SINGULAR, false); }

    Machine m(class_2350 d) { return (Machine) w.method_8321(O.method_10093(d)); }

    void put(class_2350 d, int slot, class_1792 item, int count) {
        m(d).items.set(slot, new class_1799(item, count));
    }

    void water(class_2350 d) {
        m(d).tank.fluid = FluidVariant.of(class_3612.field_15910);
        m(d).tank.amount = 81000;
    }

    /**
     * Replaces the side's whole io array; method_5431 afterwards makes the change take effect, as
     * connectionRules shows when a zeroed entry drops a connection.
     */
    static void io(AbstractTransferCableEntity c, class_2350 d, int... io) {
        c.io.put(d, io);
        c.method_5431();
    }

    /**
     * Overwrites the row from entry 0, where the mode word goes, leaving later entries as they
     * were. Row 0 holds item ids and row 1 fluid ids throughout these tests.
     */
    static void filter(AbstractTransferCableEntity c, class_2350 d, int row, String... entries) {
        System.arraycopy(entries, 0, c.filter.get(d)[row], 0, entries.length);
        c.method_5431();
    }

    void run(int ticks) {
        for (int i = 0; i < ticks; i++) w.tick();
    }

    /**
     * The N machine keeps its default io and holds 64 coal, while the other three sides get item
     * mode 1, so coal can only leave the N machine.
     */
    AbstractTransferCableEntity coalNorth() {
        AbstractTransferCableEntity c = cable(ModBlocks.ITEM_CABLE.method_9564(), NORTH, WEST, EAST, SOUTH);
        put(NORTH, 0, COAL, 64);
        for (class_2350 d : List.of(WEST, EAST, SOUTH)) io(c, d, 3, 1, 3, 0, 0, 0);
        return c;
    }

    @Test
    void coalGeneratorEnergyIsCarriedIntoASinkAndSharedOverTheCables() {
        class_2338 c1 = new class_2338(1, 0, 0), c2 = new class_2338(2, 0, 0);
        w.method_8652(c1, ModBlocks.ENERGY_CABLE.method_9564(), 3);
        w.method_8652(c2, ModBlocks.ENERGY_CABLE.method_9564(), 3);
        w.method_8652(O, ModBlocks.COAL_GENERATOR.method_9564(), 3);
        w.method_8652(new class_2338(3, 0, 0), BLOCK.method_9564(), 3);
        ((CoalGeneratorBlockEntity) w.method_8321(O)).method_5447(0, new class_1799(COAL, 1));
        run(6);
        assertEquals(List.of(14L, 4L, 31L), List.of(EnergyStorage.SIDED.find(w, c1, null).getAmount(), EnergyStorage.SIDED.find(w, c2, null).getAmount(), ((Machine) w.method_8321(new class_2338(3, 0, 0))).energy.amount));
    }

    @Test
    void itemsGoEveryTwentyTicksToTheFirstInventoryThatTakesAny() {
        coalNorth();
        for (int i = 0; i < 3; i++) put(WEST, i, WHEAT, 64);
        run(19);
        assertEquals(64, m(NORTH).count(COAL));
        run(1);
        assertEquals(32, m(NORTH).count(COAL));
        assertEquals(32, m(EAST).count(COAL) + m(SOUTH).count(COAL));
        assertEquals(0, m(EAST).count(COAL) * m(SOUTH).count(COAL));
    }

    @Test
    void fluidsGo27000DropletsToEachTargetEveryTwentyTicks() {
        AbstractTransferCableEntity c = cable(ModBlocks.FLUID_CABLE.method_9564(), WEST, EAST, NORTH);
        water(WEST);
        io(c, EAST, 3, 3, 1, 0, 0, 0);
        io(c, NORTH, 3, 3, 1, 0, 0, 0);
        run(20);
        assertEquals(List.of(27000L, 27000L, 27000L), List.of(m(WEST).tank.amount, m(EAST).tank.amount, m(NORTH).tank.amount));
    }

    @Test
    void whitelistsPassOnlyTheirIdsBlacklistsStopTheirsAndModeThreeIgnoresItsOwn() {
        AbstractTransferCableEntity c = cable(merged(), WEST, EAST, SOUTH);
        put(WEST, 0, COAL, 16);
        put(WEST, 1, WHEAT, 16);
        water(WEST);
        put(SOUTH, 0, WHEAT, 16);
        put(SOUTH, 1, class_1802.field_8408, 16);
        io(c, WEST, 3, 2, 2, 0, 0, 0);
        io(c, SOUTH, 3, 3, 0, 0, 0, 0);
        io(c, EAST, 3, 1, 1, 0, 0, 0);
        filter(c, WEST, 0, "blacklist", "minecraft:wheat");
        filter(c, WEST, 1, "whitelist", "minecraft:water");
        filter(c, SOUTH, 0, "whitelist", "minecraft:quartz");
        filter(c, EAST, 0, "whitelist", "minecraft:coal", "minecraft:wheat");
        run(20);
        assertEquals(List.of(16, 16, 0, 27000L), List.of(m(EAST).count(COAL), m(EAST).count(WHEAT), m(EAST).count(class_1802.field_8408), m(EAST).tank.amount));
        assertEquals(List.of(16, 16), List.of(m(WEST).count(WHEAT), m(SOUTH).count(class_1802.field_8408)));
    }

    @Test
    void channelsKeepApartAndAnEmptyChannelSkipsOnlyItsProvider() {
        AbstractTransferCableEntity c = cable(merged(), WEST, EAST, SOUTH);
        put(WEST, 0, COAL, 64);
        put(SOUTH, 0, WHEAT, 64);
        water(SOUTH);
        // W's entry 4 is 1 while S and E leave it at 0, so W's coal stays at 64 while S still
        // sends 32 wheat and 27000 water to E.
        io(c, WEST, 3, 2, 0, 0, 1, 0);
        io(c, SOUTH, 3, 2, 2, 0, 0, 0);
        io(c, EAST, 3, 1, 1, 0, 0, 0);
        run(20);
        assertEquals(List.of(64, 0, 32, 27000L), List.of(m(WEST).count(COAL), m(EAST).count(COAL), m(EAST).count(WHEAT), m(EAST).tank.amount));
    }

    @Test
    void roundRobinSetOnTheCableSideSplitsTheBatchOverTheChannel() {
        AbstractTransferCableEntity c = coalNorth();
        io(c, NORTH, 3, 2, 3, 0, 0, 0);
        c.roundRobinItem.put(NORTH, true);
        c.method_5431();
        run(20);
        assertEquals(List.of(34, 10, 10, 10), List.of(m(NORTH).count(COAL), m(WEST).count(COAL), m(EAST).count(COAL), m(SOUTH).count(COAL)));
    }
}
