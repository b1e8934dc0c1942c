// Stand-in for Minecraft's GameRenderer (class_757): the stand-in renderer has no shaders.
package net.minecraft;

public class class_757 {
    public static class_5944 method_34542() { throw new UnsupportedOperationException("the stand-in renderer has no shaders"); }
}
