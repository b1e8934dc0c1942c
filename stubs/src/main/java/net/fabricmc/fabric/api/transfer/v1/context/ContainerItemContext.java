// Stand-in for Fabric API's ContainerItemContext.
package net.fabricmc.fabric.api.transfer.v1.context;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.minecraft.class_1799;

public interface ContainerItemContext {
    ItemVariant getItemVariant();

    /**
     * Reads only the item, and only when asked, whereas Fabric API snapshots the item, its NBT and
     * the count at call time.
     */
    static ContainerItemContext withConstant(class_1799 stack) { return () -> ItemVariant.of(stack.method_7909()); }
}
