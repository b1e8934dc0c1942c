// Stand-in for Fabric API's FluidStorage: the SIDED lookup, and buckets holding 81,000 droplets of their fluid.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.lookup.v1.item.ItemApiLookup;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1755;
import net.minecraft.class_2350;

public final class FluidStorage {
    public static final BlockApiLookup<Storage<FluidVariant>, class_2350> SIDED = new BlockApiLookup<>();
    public static final ItemApiLookup<Storage<FluidVariant>, ContainerItemContext> ITEM = new ItemApiLookup<>();

    static {
        ITEM.registerFallback((stack, context) -> stack.method_7909() instanceof class_1755 bucket ? new Bucket(FluidVariant.of(bucket.field_7905)) : null);
    }

    // A bucket in a constant context: its fluid can be read; exchanging the bucket item is not written here.
    private record Bucket(FluidVariant fluid) implements Storage<FluidVariant>, StorageView<FluidVariant> {
        /**
         * Throws UnsupportedOperationException, whereas Fabric API's bucket storage returns the
         * amount moved, so StorageUtil.move with a bucket as the source throws.
         */
        @Override
        public long insert(FluidVariant resource, long maxAmount, TransactionContext transaction) { throw new UnsupportedOperationException(); }

        @Override
        public long extract(FluidVariant resource, long maxAmount, TransactionContext transaction) { throw new UnsupportedOperationException(); }

        @Override
        public Iterator<StorageView<FluidVariant>> iterator() { return List.<StorageView<FluidVariant>>of(this).iterator(); }

        @Override
        public boolean isResourceBlank() { return fluid.isBlank(); }

        @Override
        public FluidVariant getResource() { return fluid; }

        @Override
        public long getAmount() { return fluid.isBlank() ? 0 : 81000; }

        @Override
        public long getCapacity() { return 81000; }
    }
}
