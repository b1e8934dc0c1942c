// Stand-in for QSL's ClientPlayNetworking: receivers by channel; a send hands a copy of the bytes to the server's receiver with the paired server player.
package org.quiltmc.qsl.networking.api.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import org.quiltmc.qsl.networking.api.PacketSender;
import org.quiltmc.qsl.networking.api.ServerPlayNetworking;

public class ClientPlayNetworking {
    public static final Map<class_2960, ChannelReceiver> RECEIVERS = new HashMap<>();

    public static void registerGlobalReceiver(class_2960 channel, ChannelReceiver receiver) { RECEIVERS.put(channel, receiver); }

    public static void send(class_2960 channel, class_2540 buf) {
        class_3222 player = class_310.method_1551().field_1724.serverPlayer;
        ServerPlayNetworking.ChannelReceiver receiver = ServerPlayNetworking.RECEIVERS.get(channel);
        // Delivered at once on this thread with a null handler and sender; over QSL the packet
        // travels the connection.
        if (receiver != null) receiver.receive(((class_3218) player.method_37908()).method_8503(), player, null, buf.copy(), null);
    }

    public interface ChannelReceiver {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
