/*
 * Fuel-burning generator: each tick it pushes stored energy into energy storages on all six sides,
 * then, while a burn cycle runs, adds 10 energy per tick up to capacity, starting a new cycle by
 * consuming one valid fuel item. A property delegate exposes burn progress and energy to
 * CoalScreenHandler. Energy moved through transactions is pushed to tracking players as
 * ENERGY_SYNC packets. Inventory, burn state and energy are saved by method_11007 and restored by
 * method_11014.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities;

import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.CoalScreenHandler;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.ImplementedInventory;
import io.github.SolveTo.emis_random_additions.networking.ModPackets;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2609;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;
import org.quiltmc.qsl.networking.api.PacketByteBufs;
import org.quiltmc.qsl.networking.api.PlayerLookup;
import org.quiltmc.qsl.networking.api.ServerPlayNetworking;

import team.reborn.energy.api.EnergyStorage;
import team.reborn.energy.api.EnergyStorageUtil;
import team.reborn.energy.api.base.SimpleEnergyStorage;

public class CoalGeneratorBlockEntity extends class_2586 implements ExtendedScreenHandlerFactory, ImplementedInventory {

    /**
     * Arguments follow SimpleEnergyStorage's capacity, max insert, max extract order: 40000
     * capacity, 0 insertion so no storage can push energy in, and at most 12 extracted per
     * transaction.
     */
    public final SimpleEnergyStorage myCapacitor = new SimpleEnergyStorage(40000, 0, 12) {

        @Override
        protected void onFinalCommit() {
            CoalGeneratorBlockEntity.this.method_5431();
            // The cast to class_3218 below relies on this check; one buffer, holding the amount as
            // a long followed by the position, is sent to each tracking player, so the reader must
            // take them in that order.
            if (!CoalGeneratorBlockEntity.this.field_11863.method_8608()) {
                class_2540 data = PacketByteBufs.create();
                data.writeLong(this.amount);
                data.method_10807(CoalGeneratorBlockEntity.this.method_11016());

                for (class_3222 player : PlayerLookup.tracking((class_3218) CoalGeneratorBlockEntity.this.field_11863, CoalGeneratorBlockEntity.this.method_11016())) {
                    ServerPlayNetworking.send(player, ModPackets.ENERGY_SYNC, data);
                }
            }
        }
    };
    /**
     * Single fuel slot; tick reads slot 0 and shrinks it by one per cycle started.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);

    protected final class_3913 propertyDelegate;
    /**
     * Ticks burned in the current cycle; 0 means idle, and tick resets it to 0 once it reaches
     * maxBurnTime.
     */
    private int burnTime = 0;
    /**
     * Cycle length, a quarter of the fuel's FuelRegistry value: a fuel registered at 1600 gives
     * 400 ticks, so 400 × 10 = 4000 energy per item.
     */
    private int maxBurnTime;

    public CoalGeneratorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.COAL_GENERATOR, pos, state);
        this.propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int index) {
                return switch (index) {
                    case 0 -> CoalGeneratorBlockEntity.this.burnTime;
                    case 1 -> CoalGeneratorBlockEntity.this.maxBurnTime;
                    case 2 -> (int) CoalGeneratorBlockEntity.this.myCapacitor.amount;
                    case 3 -> (int) CoalGeneratorBlockEntity.this.myCapacitor.capacity;
                    default -> 0;
                };
            }

            @Override
            public void method_17391(int index, int value) {
                switch (index) {
                    case 0 -> CoalGeneratorBlockEntity.this.burnTime = value;
                    case 1 -> CoalGeneratorBlockEntity.this.maxBurnTime = value;
                    case 2 -> CoalGeneratorBlockEntity.this.myCapacitor.amount = value;
                }
            }

            @Override
            public int method_17389() {
                return 4;
            }
        };
    }

    @Override
    public class_2561 method_5476() {
        return method_11010().method_26204().method_9518();
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 playerEntity) {
        // The handler gets this entity as its inventory and the live delegate, so the screen sees
        // the fields above as they change.
        return new CoalScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        // Nothing runs where method_8608 is true.
        if (world.method_8608()) return;

        // Each neighbour is looked up from the side facing back at this block; with a null
        // transaction each move opens its own, so every committed move triggers onFinalCommit and
        // a sync packet.
        for (class_2350 dir : class_2350.values()) {
            EnergyStorage eS = EnergyStorage.SIDED.find(world, pos.method_10093(dir), dir.method_10153());
            if (eS != null && eS.supportsInsertion()) {
                EnergyStorageUtil.move(myCapacitor, eS, myCapacitor.maxExtract, null);
            }
        }

        // With an empty slot a running cycle still finishes, while an idle generator stays idle.
        if (inventory.get(0).method_7960()) {
            if (this.burnTime == 0) return;
            incrementProgress();
            if (this.maxBurnTime <= burnTime) burnTime = 0;
            return;
        }

        // Same rule when the slot holds an item that class_2609.method_11195 rejects.
        if (!class_2609.method_11195(inventory.get(0))) {
            if (this.burnTime == 0) return;
            incrementProgress();
            if (this.maxBurnTime <= burnTime) burnTime = 0;
            return;
        }


        // Recomputed every tick from the current stack, so swapping in another fuel mid-cycle
        // changes the cycle length.
        maxBurnTime = FuelRegistry.INSTANCE.get(inventory.get(0).method_7909()) / 4;
        // A finished cycle is reset here so the next item can start in the same tick.
        if (this.maxBurnTime <= this.burnTime) burnTime = 0;
        if (this.burnTime == 0) {
            // A new item is consumed only when energy is below capacity, so a full generator keeps
            // its fuel.
            if (inventory.get(0).method_7960() || myCapacitor.capacity <= myCapacitor.amount) {
                return;
            }
            // Consuming the item and calling incrementProgress at once makes this tick the first
            // of the new cycle.
            inventory.get(0).method_7934(1);
            incrementProgress();
        }  else {
            incrementProgress();
        }

    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, inventory);
        // maxBurnTime is read back, then replaced by the value tick would compute whenever the
        // slot holds a valid fuel.
        burnTime = nbt.method_10550("burntime");
        maxBurnTime = nbt.method_10550("maxburntime");
        if (!inventory.get(0).method_7960() && class_2609.method_11195(inventory.get(0))) {
            maxBurnTime = FuelRegistry.INSTANCE.get(inventory.get(0).method_7909()) / 4;
        }
        // Written straight to amount, so loading sends no sync packet.
        myCapacitor.amount = nbt.method_10537("myenergy");
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
        // Keys must match those read in method_11014.
        nbt.method_10569("burntime", burnTime);
        nbt.method_10569("maxburntime", maxBurnTime);
        nbt.method_10544("myenergy", myCapacitor.amount);
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        return method_38244();
    }

    @Override
    public boolean method_11004(int type, int data) {
        return true;
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // The screen-opening data is just this block's position.
        buf.method_10807(field_11867);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return this.inventory;
    }

    /**
     * Every call advances burnTime and calls method_5431, even when full, so a running cycle still
     * burns out without adding energy; otherwise 10 is added, clamped, so 39995 becomes 40000.
     */
    private void incrementProgress() {
        burnTime++;
        method_5431();

        if (myCapacitor.amount >= myCapacitor.capacity) {
            return;
        }
        myCapacitor.amount = Math.min(myCapacitor.amount + 10, myCapacitor.capacity);

    }
    /**
     * Writes amount directly, so onFinalCommit is not triggered and no packet is sent.
     */
    public void setEnergyLevel(long energyLevel){
        this.myCapacitor.amount = energyLevel;
    }
}
