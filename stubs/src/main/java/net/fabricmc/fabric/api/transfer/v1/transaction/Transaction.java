// Stand-in for Fabric API's Transaction: outer and nested; closing without commit aborts, and the callbacks run in reverse order.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final Transaction parent;
    private final List<CloseCallback> callbacks = new ArrayList<>();
    private boolean open = true;

    private Transaction(Transaction parent) { this.parent = parent; }

    /**
     * Fabric throws if an outer transaction is already open on the thread; this stub opens any
     * number.
     */
    public static Transaction openOuter() { return new Transaction(null); }

    public static Transaction openNested(@Nullable TransactionContext maybeParent) { return maybeParent == null ? openOuter() : maybeParent.openNested(); }

    @Override
    public Transaction openNested() { return new Transaction(this); }

    @Override
    public int nestingDepth() { return parent == null ? 0 : parent.nestingDepth() + 1; }

    @Override
    public TransactionContext getOpenTransaction(int depth) { return depth == nestingDepth() ? this : parent.getOpenTransaction(depth); }

    @Override
    public void addCloseCallback(CloseCallback callback) { callbacks.add(callback); }

    /**
     * Fabric throws when committing a closed transaction; here the callbacks simply run again.
     */
    public void commit() { close(Result.COMMITTED); }

    @Override
    public void close() {
        if (open) close(Result.ABORTED);
    }

    private void close(Result result) {
        open = false;
        for (int i = callbacks.size() - 1; i >= 0; i--) callbacks.get(i).onClose(this, result);
    }

    public enum Result {
        ABORTED, COMMITTED;

        public boolean wasCommitted() { return this == COMMITTED; }
    }
}
