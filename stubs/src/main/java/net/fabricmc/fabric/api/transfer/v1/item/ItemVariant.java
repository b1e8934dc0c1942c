// Stand-in for Fabric API's ItemVariant: one instance per item.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;

public final class ItemVariant implements TransferVariant<class_1792> {
    private static final Map<class_1792, ItemVariant> VARIANTS = new ConcurrentHashMap<>();
    private final class_1792 item;

    private ItemVariant(class_1792 item) { this.item = item; }

    /**
     * Carries no NBT, so one variant covers every NBT of an item, unlike Fabric API.
     */
    public static ItemVariant of(class_1935 item) { return VARIANTS.computeIfAbsent(item.method_8389(), ItemVariant::new); }

    public class_1792 getItem() { return item; }

    @Override
    public class_1792 getObject() { return item; }

    @Override
    public boolean isBlank() { return item == class_1802.field_8162; }

    public class_1799 toStack(int count) { return new class_1799(item, count); }
}
