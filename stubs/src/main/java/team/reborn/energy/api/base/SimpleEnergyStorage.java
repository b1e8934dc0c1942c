// Stand-in for Team Reborn Energy's SimpleEnergyStorage: an amount up to a capacity, with insert and extract limits per call.
package team.reborn.energy.api.base;

import net.fabricmc.fabric.api.transfer.v1.storage.base.SnapshotParticipant;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import team.reborn.energy.api.EnergyStorage;

public class SimpleEnergyStorage extends SnapshotParticipant<Long> implements EnergyStorage {
    public long amount = 0;
    public final long capacity, maxInsert, maxExtract;

    public SimpleEnergyStorage(long capacity, long maxInsert, long maxExtract) {
        this.capacity = capacity;
        this.maxInsert = maxInsert;
        this.maxExtract = maxExtract;
    }

    @Override
    protected Long createSnapshot() { return amount; }

    @Override
    protected void readSnapshot(Long snapshot) { amount = snapshot; }

    @Override
    public boolean supportsInsertion() { return maxInsert > 0; }

    @Override
    public long insert(long maxAmount, TransactionContext transaction) {
        // A negative maxAmount just returns 0 in this stub, for insert and for extract. The
        // library's SimpleEnergyStorage checks it with StoragePreconditions.notNegative and throws
        // IllegalArgumentException.
        long inserted = Math.min(maxInsert, Math.min(maxAmount, capacity - amount));
        if (inserted <= 0) return 0;
        updateSnapshots(transaction);
        amount += inserted;
        return inserted;
    }

    @Override
    public boolean supportsExtraction() { return maxExtract > 0; }

    @Override
    public long extract(long maxAmount, TransactionContext transaction) {
        long extracted = Math.min(maxExtract, Math.min(maxAmount, amount));
        if (extracted <= 0) return 0;
        updateSnapshots(transaction);
        amount -= extracted;
        return extracted;
    }

    @Override
    public long getAmount() { return amount; }

    @Override
    public long getCapacity() { return capacity; }
}
