// Stand-in for Minecraft's RenderLayers (class_4696): a block's layer as BlockRenderLayerMap set it, else solid.
package net.minecraft;

import org.quiltmc.qsl.block.extensions.api.client.BlockRenderLayerMap;

public class class_4696 {
    public static class_1921 method_23679(class_2680 state) {
        return BlockRenderLayerMap.LAYERS.getOrDefault(state.method_26204(), class_1921.method_23577());
    }
}
