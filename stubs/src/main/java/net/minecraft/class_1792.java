// Stand-in for Minecraft's Item (class_1792) and its Settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;

    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public class_1799 method_7854() { return new class_1799(this); }

    public int method_7882() { return maxCount; }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        // Slashes in the path stay here; Minecraft turns them into dots.
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    @Override
    public class_1792 method_8389() { return this; }

    @Override
    public String toString() { return class_7923.field_41178.method_10221(this).method_12832(); }

    // Stand-in for Minecraft's Item.Settings (class_1792.class_1793).
    public static class class_1793 {
        protected int maxCount = 64;
    }
}
