// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (class_2622); no server sends packets here.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    /**
     * The block entity is ignored here, while Minecraft's packet carries the block entity's
     * position and data.
     */
    public static class_2622 method_38585(class_2586 blockEntity) { return new class_2622(); }
}
