// Stand-in for Fabric API's StorageUtil: moves what the target accepts and the source gives, nothing made or lost.
package net.fabricmc.fabric.api.transfer.v1.storage;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import org.jetbrains.annotations.Nullable;

public class StorageUtil {
    public static <T> long move(@Nullable Storage<T> from, @Nullable Storage<T> to, Predicate<T> filter, long maxAmount, @Nullable TransactionContext transaction) {
        // A negative maxAmount is not rejected and failures propagate unwrapped, whereas Fabric
        // API rejects it and wraps failures in a crash report.
        if (from == null || to == null) return 0;
        long moved = 0;
        try (Transaction outer = Transaction.openNested(transaction)) {
            for (StorageView<T> view : from.nonEmptyViews()) {
                T resource = view.getResource();
                if (!filter.test(resource)) continue;
                long offered;
                try (Transaction test = outer.openNested()) {
                    offered = view.extract(resource, maxAmount - moved, test);
                }
                try (Transaction move = outer.openNested()) {
                    long accepted = to.insert(resource, offered, move);
                    if (view.extract(resource, accepted, move) == accepted) {
                        moved += accepted;
                        move.commit();
                    }
                }
                if (moved == maxAmount) break;
            }
            outer.commit();
        }
        return moved;
    }
}
