// Stand-in for Fabric API's Storage: insertion, extraction and the views of what it holds.
package net.fabricmc.fabric.api.transfer.v1.storage;

import java.util.stream.StreamSupport;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public interface Storage<T> extends Iterable<StorageView<T>> {
    default boolean supportsInsertion() { return true; }

    long insert(T resource, long maxAmount, TransactionContext transaction);

    default boolean supportsExtraction() { return true; }

    long extract(T resource, long maxAmount, TransactionContext transaction);

    default Iterable<StorageView<T>> nonEmptyViews() {
        return () -> StreamSupport.stream(spliterator(), false).filter(view -> !view.isResourceBlank() && view.getAmount() > 0).iterator();
    }
}
