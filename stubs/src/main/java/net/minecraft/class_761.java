// Stand-in for Minecraft's WorldRenderer (class_761): with no light engine, open air has full sky light and a block none.
package net.minecraft;

public class class_761 {
    public static int method_23794(class_1920 world, class_2338 pos) { return world.method_8320(pos).method_26215() ? 15 << 20 : 0; }
}
