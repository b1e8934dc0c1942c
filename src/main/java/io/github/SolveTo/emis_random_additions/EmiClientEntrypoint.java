/*
 * Client-only setup that registers block entity renderers, translucent layers, color providers, an
 * item renderer and screens for the mod's blocks and handlers. The elevator block is tinted with
 * the Integer its block entity exposes as render data, while the elevator item is tinted from the
 * color stored in its BlockEntityTag NBT.
 */
package io.github.SolveTo.emis_random_additions;

import io.github.SolveTo.emis_random_additions.BlockEntities.ModBlockEntities;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.CoalScreen;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.DirectionalScreen;
import io.github.SolveTo.emis_random_additions.BlockEntities.inventories.ModScreenHandlers;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.Renderers.CableFacadeRenderer;
import io.github.SolveTo.emis_random_additions.Renderers.ElevatorBlockEntityRenderer;
import io.github.SolveTo.emis_random_additions.Renderers.ElevatorItemRenderer;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1767;
import net.minecraft.class_1921;
import net.minecraft.class_3929;
import net.minecraft.class_5616;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.loader.api.minecraft.ClientOnly;
import org.quiltmc.qsl.base.api.entrypoint.client.ClientModInitializer;
import org.quiltmc.qsl.block.extensions.api.client.BlockRenderLayerMap;

@ClientOnly
public class EmiClientEntrypoint implements ClientModInitializer {
    @Override
    public void onInitializeClient(ModContainer mod) {
        // BlockEntityRenderer
        class_5616.method_32144(ModBlockEntities.ELEVATOR_BLOCK_ENTITY, ElevatorBlockEntityRenderer::new);
        class_5616.method_32144(ModBlockEntities.CABLE_ENTITY, CableFacadeRenderer::new);

        // Translucent
        BlockRenderLayerMap.put(class_1921.method_23583(), ModBlocks.ELEVATOR);
        BlockRenderLayerMap.put(class_1921.method_23583(), ModBlocks.FUSED_QUARTZ_GLASS);

        // Coloring
        ColorProviderRegistry.BLOCK.register((state, view, pos, tintIndex) -> {
            // Falls back to white, 0xFFFFFF, when there is no view or the render data isn't an
            // Integer.
            if (view != null) {
                Object renderData = view.getBlockEntityRenderData(pos);
                if (renderData instanceof Integer i) {
                    return i;
                }
            }
            return 0xFFFFFF;
        }, ModBlocks.ELEVATOR);
        // Stacks without NBT get 0, black, unlike the white fallback for the block; with NBT the
        // color index is converted the same way as in ElevatorBlockEntity.getRenderData.
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> stack.method_7985() ? class_1767.method_7791(stack.method_7969().method_10562("BlockEntityTag").method_10550("color")).method_7794().field_16011 : 0, ModBlocks.ELEVATOR);

        // BuiltinItemRenderer
        BuiltinItemRendererRegistry.INSTANCE.register(ModBlocks.ELEVATOR.method_8389(), new ElevatorItemRenderer());

        // Pairs each handler type from ModScreenHandlers with the screen class that draws it.
        class_3929.method_17542(ModScreenHandlers.COAL_SCREEN_HANDLER, CoalScreen::new);
        class_3929.method_17542(ModScreenHandlers.CABLE_SCREEN_HANDLER, DirectionalScreen::new);
    }
}
