// Stand-in for Team Reborn Energy's SimpleSidedEnergyContainer: one amount, with limits per side and a storage for each side.
package team.reborn.energy.api.base;

import net.fabricmc.fabric.api.transfer.v1.storage.base.SnapshotParticipant;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_2350;
import org.jetbrains.annotations.Nullable;
import team.reborn.energy.api.EnergyStorage;

public abstract class SimpleSidedEnergyContainer extends SnapshotParticipant<Long> {
    public long amount = 0;
    private final SideStorage[] sideStorages = new SideStorage[7];

    public abstract long getCapacity();

    public abstract long getMaxInsert(@Nullable class_2350 side);

    public abstract long getMaxExtract(@Nullable class_2350 side);

    public EnergyStorage getSideStorage(@Nullable class_2350 side) {
        int index = side == null ? 6 : side.ordinal();
        if (sideStorages[index] == null) sideStorages[index] = new SideStorage(side);
        return sideStorages[index];
    }

    @Override
    protected Long createSnapshot() { return amount; }

    @Override
    protected void readSnapshot(Long snapshot) { amount = snapshot; }

    private class SideStorage implements EnergyStorage {
        private final class_2350 side;

        private SideStorage(class_2350 side) { this.side = side; }

        @Override
        public boolean supportsInsertion() { return getMaxInsert(side) > 0; }

        @Override
        public long insert(long maxAmount, TransactionContext transaction) {
            // A negative maxAmount just returns 0 in this stub, for both insert and extract on
            // every side. The library's side storages check it with
            // StoragePreconditions.notNegative and throw IllegalArgumentException.
            long inserted = Math.min(getMaxInsert(side), Math.min(maxAmount, getCapacity() - amount));
            if (inserted <= 0) return 0;
            updateSnapshots(transaction);
            amount += inserted;
            return inserted;
        }

        @Override
        public boolean supportsExtraction() { return getMaxExtract(side) > 0; }

        @Override
        public long extract(long maxAmount, TransactionContext transaction) {
            long extracted = Math.min(getMaxExtract(side), Math.min(maxAmount, amount));
            if (extracted <= 0) return 0;
            updateSnapshots(transaction);
            amount -= extracted;
            return extracted;
        }

        @Override
        public long getAmount() { return amount; }

        @Override
        public long getCapacity() { return SimpleSidedEnergyContainer.this.getCapacity(); }
    }
}
