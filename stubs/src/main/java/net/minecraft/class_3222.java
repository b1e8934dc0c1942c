// Stand-in for Minecraft's ServerPlayerEntity (class_3222): opening a screen makes the handler and hands the opening data to a paired client.
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import org.quiltmc.qsl.networking.api.PacketByteBufs;

public class class_3222 extends class_1657 {
    private int syncId;

    public class_3222(class_3218 world) { super(world); }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        // The id only counts up here, whereas Minecraft wraps it from 100 back to 1 and first
        // closes any open handler.
        field_7512 = factory.createMenu(++syncId, method_31548(), this);
        class_746 client = class_310.method_1551().field_1724;
        if (factory instanceof ExtendedScreenHandlerFactory extended && client != null && client.serverPlayer == this) {
            class_2540 buf = PacketByteBufs.create();
            extended.writeScreenOpeningData(this, buf);
            class_1703 handler = ((ExtendedScreenHandlerType<?>) field_7512.method_17358()).create(syncId, client.method_31548(), buf);
            client.field_7512 = handler;
            class_310.method_1551().method_1507(class_3929.<class_1703>method_17540(handler.method_17358()).create(handler, client.method_31548(), factory.method_5476()));
        }
        return OptionalInt.of(syncId);
    }
}
