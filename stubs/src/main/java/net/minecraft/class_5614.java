// Stand-in for Minecraft's BlockEntityRendererFactory (class_5614) and its Context.
package net.minecraft;

public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    // Stand-in for Minecraft's BlockEntityRendererFactory.Context (class_5614.class_5615).
    class class_5615 {
    }
}
