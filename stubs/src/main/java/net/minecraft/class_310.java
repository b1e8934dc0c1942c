// Stand-in for Minecraft's MinecraftClient (class_310): one instance with a world, a player, options, a screen and recording renderers.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_918 itemRenderer = new class_918();
    private final class_776 blockRenderManager = new class_776();

    public static class_310 method_1551() { return INSTANCE; }

    // Everything here runs on one thread, so a task for the client thread runs at once.
    public void execute(Runnable task) { task.run(); }

    public class_918 method_1480() { return itemRenderer; }

    public class_776 method_1541() { return blockRenderManager; }

    // Opens a screen at the scaled size of the default 854x480 window.
    public void method_1507(class_437 screen) {
        // The old screen gets no close call here, unlike Minecraft.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }
}
