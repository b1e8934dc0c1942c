/*
 * Applies a server-sent energy value to a CoalGeneratorBlockEntity in the client world. receive
 * reads a long energy and then a block position from the buffer, and defers the update to the
 * client thread.
 */
package io.github.SolveTo.emis_random_additions.networking.packets;

import io.github.SolveTo.emis_random_additions.BlockEntities.CoalGeneratorBlockEntity;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.CoalScreenHandler;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.quiltmc.qsl.networking.api.PacketSender;

public class EnergySyncS2CPacket {
    public static void receive(class_310 client, class_634 handler,
                               class_2540 buf, PacketSender responseSender) {
        // The read order must match the sender's write order: the long first, then the position.
        long energy = buf.readLong();
        // Both values are read before execute, so the lambda captures plain values rather than the
        // buffer.
        class_2338 position = buf.method_10811();

        // The world is read on the client thread. Anything other than a CoalGeneratorBlockEntity
        // at that position means the packet is dropped with no effect.
        client.execute(() -> {
            if (client.field_1687.method_8321(position) instanceof CoalGeneratorBlockEntity blockEntity) {
                blockEntity.setEnergyLevel(energy);

                // When the player's open field_7512 is a CoalScreenHandler for this same position,
                // setEnergyLevel is called a second time with the same value.
                if (client.field_1724.field_7512 instanceof CoalScreenHandler screenHandler &&
                        screenHandler.blockEntity.method_11016().equals(position)) {
                    blockEntity.setEnergyLevel(energy);
                }
            }
        });
    }
}
