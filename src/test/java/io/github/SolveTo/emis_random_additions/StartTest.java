/*
 * Checks that after Main.load() the mod's content is present in the game registries and in the
 * client and networking tables. Several assertions compare whole lists built from registry key
 * sets. That fixes both the exact members and the iteration order of those registries, not just
 * whether entries are present.
 */
package io.github.SolveTo.emis_random_additions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import io.github.SolveTo.emis_random_additions.BlockEntities.ModBlockEntities;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.ModScreenHandlers;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.Items.ModItemGroups;
import io.github.SolveTo.emis_random_additions.Items.ModItems;
import io.github.SolveTo.emis_random_additions.Renderers.ElevatorItemRenderer;
import io.github.SolveTo.emis_random_additions.networking.ERANetworkingConstants;
import io.github.SolveTo.emis_random_additions.networking.ModPackets;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5616;
import net.minecraft.class_7923;
import net.minecraft.class_3929;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.quiltmc.qsl.networking.api.ServerPlayNetworking;
import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

class StartTest {
    @Test
    void loadingTheModRegistersEverything() {
        Main.load();
        // Each id here must name a class_1747 item whose method_7711 is the block registered under
        // the same id in field_41175.
        List<String> blocks = List.of("elevator_block", "debug_block", "fused_quartz_glass", "coal_generator", "cable", "energy_cable", "item_cable", "fluid_cable");
        for (String name : blocks) {
            class_2960 id = new class_2960(EmisRandomAdditions.MOD_ID, name);
            assertInstanceOf(class_1747.class, class_7923.field_41178.method_10223(id));
            assertEquals(class_7923.field_41175.method_10223(id), ((class_1747) class_7923.field_41178.method_10223(id)).method_7711());
        }
        assertEquals(ModItems.WRENCH, class_7923.field_41178.method_10223(new class_2960(EmisRandomAdditions.MOD_ID, "wrench")));
        // The item group lists exactly these six items in this order. debug_block,
        // fused_quartz_glass and cable have items but are left out of it.
        assertEquals(List.of("elevator_block", "coal_generator", "wrench", "energy_cable", "item_cable", "fluid_cable"),
                ModItemGroups.ERA.method_47313().stream().map(class_1799::method_7909).map(Object::toString).toList());
        // The group is registered under the id "temp", not under its field name.
        assertEquals(ModItemGroups.ERA, class_7923.field_44687.method_10223(new class_2960(EmisRandomAdditions.MOD_ID, "temp")));
        // Exactly four block entity types, in this order. CABLE_ENTITY serves all four cable
        // blocks, as the next line checks.
        assertEquals(List.of(ModBlockEntities.ELEVATOR_BLOCK_ENTITY, ModBlockEntities.DEBUG_BLOCK_ENTITY, ModBlockEntities.COAL_GENERATOR, ModBlockEntities.CABLE_ENTITY),
                class_7923.field_41181.method_10235().stream().map(class_7923.field_41181::method_10223).toList());
        assertEquals(Set.of(ModBlocks.CABLE, ModBlocks.ENERGY_CABLE, ModBlocks.ITEM_CABLE, ModBlocks.FLUID_CABLE), ModBlockEntities.CABLE_ENTITY.blocks);
        assertEquals(List.of(ModScreenHandlers.COAL_SCREEN_HANDLER, ModScreenHandlers.CABLE_SCREEN_HANDLER),
                class_7923.field_41187.method_10235().stream().map(class_7923.field_41187::method_10223).toList());
        // Two receivers for cable packets on the server and one client receiver for energy sync.
        assertNotNull(ServerPlayNetworking.RECEIVERS.get(ERANetworkingConstants.CABLE_CONFIG));
        assertNotNull(ServerPlayNetworking.RECEIVERS.get(ERANetworkingConstants.CABLE_FILTER));
        assertNotNull(ClientPlayNetworking.RECEIVERS.get(ModPackets.ENERGY_SYNC));
        // Renderer factories for the elevator and cable entities, then screen factories for both
        // screen handlers.
        assertNotNull(class_5616.FACTORIES.get(ModBlockEntities.ELEVATOR_BLOCK_ENTITY));
        assertNotNull(class_5616.FACTORIES.get(ModBlockEntities.CABLE_ENTITY));
        assertNotNull(class_3929.method_17540(ModScreenHandlers.COAL_SCREEN_HANDLER));
        assertNotNull(class_3929.method_17540(ModScreenHandlers.CABLE_SCREEN_HANDLER));
        // The elevator needs colour providers for both its block and its item, and its item is
        // drawn by ElevatorItemRenderer.
        assertNotNull(ColorProviderRegistry.BLOCK.get(ModBlocks.ELEVATOR));
        assertNotNull(ColorProviderRegistry.ITEM.get(ModBlocks.ELEVATOR));
        assertInstanceOf(ElevatorItemRenderer.class, BuiltinItemRendererRegistry.INSTANCE.get(ModBlocks.ELEVATOR));
    }
}
