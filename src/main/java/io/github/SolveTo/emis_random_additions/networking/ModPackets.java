/*
 * Defines the energy_sync channel identifier and binds it on the client to
 * EnergySyncS2CPacket.receive.
 */
package io.github.SolveTo.emis_random_additions.networking;

import io.github.SolveTo.emis_random_additions.networking.packets.EnergySyncS2CPacket;

import net.minecraft.class_2960;

import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

public class ModPackets {


    public static final class_2960 ENERGY_SYNC = new class_2960("emis_random_additions", "energy_sync");

    /**
     * Client side only, as it uses ClientPlayNetworking; ENERGY_SYNC packets have a receiver only
     * after this call.
     */
    public static void registerS2CPackets() {
        ClientPlayNetworking.registerGlobalReceiver(ENERGY_SYNC, EnergySyncS2CPacket::receive);
    }

}
