// Stand-in for QSL's ServerPlayNetworking: receivers by channel; a send hands a copy of the bytes to the local client's receiver.
package org.quiltmc.qsl.networking.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;
import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

public class ServerPlayNetworking {
    public static final Map<class_2960, ChannelReceiver> RECEIVERS = new HashMap<>();

    public static void registerGlobalReceiver(class_2960 channel, ChannelReceiver receiver) { RECEIVERS.put(channel, receiver); }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.ChannelReceiver receiver = ClientPlayNetworking.RECEIVERS.get(channel);
        // The player is ignored: the bytes go to the one local client, with no network handler or
        // sender.
        if (receiver != null) receiver.receive(class_310.method_1551(), null, buf.copy(), null);
    }

    public interface ChannelReceiver {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
