// Stand-in for Fabric API's TransactionContext: an open transaction that participants enlist in.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
    Transaction openNested();

    int nestingDepth();

    TransactionContext getOpenTransaction(int depth);

    void addCloseCallback(CloseCallback callback);

    interface CloseCallback {
        void onClose(TransactionContext transaction, Transaction.Result result);
    }
}
