// Stand-in for Fabric API's ItemStorage: a block entity that is an Inventory is found through its wrapper.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.class_1263;
import net.minecraft.class_2350;

public final class ItemStorage {
    public static final BlockApiLookup<Storage<ItemVariant>, class_2350> SIDED = new BlockApiLookup<>();

    static {
        SIDED.registerFallback((world, pos, blockEntity, side) -> blockEntity instanceof class_1263 inventory ? InventoryStorage.of(inventory, side) : null);
    }
}
