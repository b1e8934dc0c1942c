/*
 * Common entry point that runs the registration steps in a fixed order, then registers two server
 * receivers for cable settings. Each receiver reads position, side, two ints and a string on the
 * network thread, then applies the change on the server thread. It acts only if the side is
 * non-null, the player is within 8 blocks (squared distance 64), method_8505 passes, and the
 * position holds an AbstractTransferCableEntity. Each change that passes those checks calls
 * method_5431 on the cable.
 */
package io.github.SolveTo.emis_random_additions;

import io.github.SolveTo.emis_random_additions.BlockEntities.AbstractTransferCableEntity;
import io.github.SolveTo.emis_random_additions.BlockEntities.ModBlockEntities;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.ModScreenHandlers;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.Items.ModItemGroups;
import io.github.SolveTo.emis_random_additions.Items.ModItems;
import io.github.SolveTo.emis_random_additions.networking.ERANetworkingConstants;
import io.github.SolveTo.emis_random_additions.networking.ModPackets;

import java.util.Objects;

import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_7923;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.qsl.base.api.entrypoint.ModInitializer;
import org.quiltmc.qsl.networking.api.ServerPlayNetworking;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmisRandomAdditions implements ModInitializer {

	public static final Logger LOGGER = LoggerFactory.getLogger("emis_random_adittions");
	public static final String MOD_ID = "emis_random_additions";


	@Override
	public void onInitialize(ModContainer mod) {
		ModBlocks.registerBlocks();
		ModItems.registerModItems();
		ModItemGroups.registerItemGroup();
		ModBlockEntities.registerBlockEntities();
		ModScreenHandlers.registerScreen();
		ModPackets.registerS2CPackets();

		ERANetworkingConstants.registerNetworkConstants();

		//config & select
		ServerPlayNetworking.registerGlobalReceiver(ERANetworkingConstants.CABLE_CONFIG, (server, player, handler, buf, responseSender) -> {
			// Reads must follow the sender's write order: position, side, index, value, then the
			// use string.
			final class_2338 pos = buf.method_10811();
			final class_2350 direction = buf.method_10818(class_2350.class);
			int index = buf.readInt();
			int value = buf.readInt();
			String use = buf.method_19772();

			// Only the decoded values are captured, so the buffer isn't touched once work moves to
			// the server thread.
			server.execute(() -> {
				if (direction == null || player.method_5707(pos.method_46558()) > 64.0 || !player.method_37908().method_8505(player, pos) || !(player.method_37908().method_8321(pos) instanceof AbstractTransferCableEntity cable)) {
					return;
				}
				// use selects the action; an unknown string changes nothing but still reaches
				// method_5431.
				if (Objects.equals(use, "config")) {
					// config writes value straight into the side's io array, so index 2 sets
					// io[2].
					var io = cable.io.get(direction);
					if (io != null && index >= 0 && index < io.length) {
						io[index] = value;
					}
				}
				if (Objects.equals(use, "roundRobin")) {
					// Only value 1 turns round robin on for that side; any other value turns it
					// off.
					cable.roundRobinItem.put(direction, value == 1);
				}
				if (Objects.equals(use, "channel")) {
					var io = cable.io.get(direction);
					// Channels live 3 places further on, so index 0 writes io[3]; the io.length -
					// 3 bound keeps index + 3 in range, e.g. length 6 accepts indices 0 to 2.
					if (io != null && index >= 0 && index < io.length - 3) {
						io[index + 3] = value;
					}
				}
				cable.method_5431();
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(ERANetworkingConstants.CABLE_FILTER, (server, player, handler, buf, responseSender) -> {
			final class_2338 pos = buf.method_10811();
			final class_2350 direction = buf.method_10818(class_2350.class);
			int index = buf.readInt();
			int slot = buf.readInt();
			String value = buf.method_19772();


			server.execute(() -> {
				// Same checks as the config receiver.
				if (direction == null || player.method_5707(pos.method_46558()) > 64.0 || !player.method_37908().method_8505(player, pos) || !(player.method_37908().method_8321(pos) instanceof AbstractTransferCableEntity cable)) {
					return;
				}
				var filters = cable.filter.get(direction);
				// Rejects a missing side entry, a null row, and any row or slot index outside the
				// stored arrays.
				if (filters == null || index < 0 || index >= filters.length || filters[index] == null || slot < 0 || slot >= filters[index].length) {
					return;
				}
				// A value equal to the registry id of class_1802.field_8162 clears the slot to
				// null; any other string is stored unchanged.
				filters[index][slot]= Objects.equals(value, class_7923.field_41178.method_10221(class_1802.field_8162).toString()) ? null : value;

				cable.method_5431();
			});
		});
	}
}
