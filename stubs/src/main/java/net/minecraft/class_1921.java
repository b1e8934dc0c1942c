// Stand-in for Minecraft's RenderLayer (class_1921): the solid and translucent block layers.
package net.minecraft;

public class class_1921 {
    private static final class_1921 SOLID = new class_1921(), TRANSLUCENT = new class_1921();

    public static class_1921 method_23577() { return SOLID; }

    public static class_1921 method_23583() { return TRANSLUCENT; }
}
