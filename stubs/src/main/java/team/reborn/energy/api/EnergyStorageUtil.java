// Stand-in for Team Reborn Energy's EnergyStorageUtil: moves what the target accepts and the source gives.
package team.reborn.energy.api;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import org.jetbrains.annotations.Nullable;

public class EnergyStorageUtil {
    public static long move(@Nullable EnergyStorage from, @Nullable EnergyStorage to, long maxAmount, @Nullable TransactionContext transaction) {
        if (from == null || to == null) return 0;
        try (Transaction move = Transaction.openNested(transaction)) {
            long offered;
            try (Transaction test = move.openNested()) {
                offered = from.extract(maxAmount, test);
            }
            long accepted = to.insert(offered, move);
            if (from.extract(accepted, move) == accepted) {
                move.commit();
                return accepted;
            }
        }
        return 0;
    }
}
