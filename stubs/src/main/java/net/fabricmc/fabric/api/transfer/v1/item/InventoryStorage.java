// Stand-in for Fabric API's InventoryStorage: one wrapper per inventory, a view per slot; filled stacks first, then empty slots.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SnapshotParticipant;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2350;

public final class InventoryStorage extends SnapshotParticipant<List<class_1799>> implements Storage<ItemVariant> {
    private static final Map<class_1263, InventoryStorage> WRAPPERS = new WeakHashMap<>();
    private final class_1263 inventory;
    private final List<SlotView> slots;

    private InventoryStorage(class_1263 inventory) {
        this.inventory = inventory;
        this.slots = IntStream.range(0, inventory.method_5439()).mapToObj(SlotView::new).toList();
    }

    /**
     * The side is ignored, so one wrapper serves every face, whereas Fabric API wraps a sided
     * inventory per side, with only that side's slots and insert and extract checks.
     */
    public static synchronized InventoryStorage of(class_1263 inventory, class_2350 side) { return WRAPPERS.computeIfAbsent(inventory, InventoryStorage::new); }

    @Override
    public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        long inserted = 0;
        for (boolean emptySlots : new boolean[]{false, true}) {
            for (SlotView slot : slots) {
                if (slot.isResourceBlank() == emptySlots) inserted += slot.insert(resource, maxAmount - inserted, transaction);
            }
        }
        return inserted;
    }

    @Override
    public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        long extracted = 0;
        for (SlotView slot : slots) extracted += slot.extract(resource, maxAmount - extracted, transaction);
        return extracted;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Iterator<StorageView<ItemVariant>> iterator() { return (Iterator) slots.iterator(); }

    @Override
    protected List<class_1799> createSnapshot() { return IntStream.range(0, slots.size()).mapToObj(i -> inventory.method_5438(i).method_7972()).toList(); }

    @Override
    protected void readSnapshot(List<class_1799> snapshot) {
        for (int i = 0; i < snapshot.size(); i++) inventory.method_5447(i, snapshot.get(i));
    }

    @Override
    protected void onFinalCommit() { inventory.method_5431(); }

    private final class SlotView implements StorageView<ItemVariant> {
        private final int index;

        private SlotView(int index) { this.index = index; }

        private class_1799 stack() { return inventory.method_5438(index); }

        long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            // Matches by item alone and fills up to the item's stack size, whereas Fabric API also
            // compares NBT, asks the inventory whether the slot accepts the item, and caps at the
            // inventory's own stack limit.
            if (resource.isBlank() || !isResourceBlank() && stack().method_7909() != resource.getItem()) return 0;
            int inserted = (int) Math.min(maxAmount, resource.getItem().method_7882() - getAmount());
            if (inserted <= 0) return 0;
            updateSnapshots(transaction);
            if (isResourceBlank()) inventory.method_5447(index, resource.toStack(inserted));
            else stack().method_7939(stack().method_7947() + inserted);
            return inserted;
        }

        @Override
        public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            if (isResourceBlank() || stack().method_7909() != resource.getItem()) return 0;
            int extracted = (int) Math.min(maxAmount, getAmount());
            if (extracted <= 0) return 0;
            updateSnapshots(transaction);
            stack().method_7934(extracted);
            if (stack().method_7960()) inventory.method_5447(index, class_1799.field_8037);
            return extracted;
        }

        @Override
        public boolean isResourceBlank() { return stack().method_7960(); }

        @Override
        public ItemVariant getResource() { return ItemVariant.of(stack().method_7909()); }

        @Override
        public long getAmount() { return stack().method_7947(); }

        @Override
        public long getCapacity() { return stack().method_7914(); }
    }
}
