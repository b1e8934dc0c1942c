// Stand-in for Fabric API's TransferVariant: the kind of resource a storage holds.
package net.fabricmc.fabric.api.transfer.v1.storage;

public interface TransferVariant<O> {
    O getObject();

    boolean isBlank();
}
