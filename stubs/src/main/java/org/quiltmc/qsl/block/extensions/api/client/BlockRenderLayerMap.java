// Stand-in for QSL's BlockRenderLayerMap: keeps each block's render layer.
package org.quiltmc.qsl.block.extensions.api.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2248;

public class BlockRenderLayerMap {
    public static final Map<class_2248, class_1921> LAYERS = new HashMap<>();

    public static void put(class_1921 layer, class_2248... blocks) {
        for (class_2248 block : blocks) LAYERS.put(block, layer);
    }
}
