// Stand-in for Fabric API's FluidVariantRendering: the fluid's still sprite, and the default white tint.
package net.fabricmc.fabric.api.transfer.v1.client.fluid;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_1058;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class FluidVariantRendering {
    public static class_1058 getSprite(FluidVariant fluid) {
        class_2960 id = class_7923.field_41173.method_10221(fluid.getFluid());
        return new class_1058(new class_2960(id.method_12836(), "block/" + id.method_12832() + "_still"));
    }

    public static int getColor(FluidVariant fluid) { return -1; }
}
