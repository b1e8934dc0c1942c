// Stand-in for Minecraft's BlockEntity (class_2586), with Fabric's getRenderData.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() { return type; }

    public class_1937 method_10997() { return field_11863; }

    public void method_31662(class_1937 world) { field_11863 = world; }

    public class_2338 method_11016() { return field_11867; }

    public class_2680 method_11010() { return cachedState; }

    public void method_31664(class_2680 state) { cachedState = state; }

    /**
     * Does nothing here, while Minecraft marks the chunk dirty and updates comparators.
     */
    public void method_5431() {
    }

    public void method_11014(class_2487 nbt) {
    }

    protected void method_11007(class_2487 nbt) {
    }

    public final class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    public class_2487 method_16887() { return new class_2487(); }

    public class_2596<class_2602> method_38235() { return null; }

    public boolean method_11004(int type, int data) { return false; }

    /**
     * Leaves out the type id that Minecraft adds, and keeps an empty tag that Minecraft would
     * remove.
     */
    public void method_38240(class_1799 stack) { stack.method_7948().method_10566("BlockEntityTag", method_38244()); }

    public void method_11012() { removed = true; }

    public boolean method_11015() { return removed; }

    public Object getRenderData() { return null; }
}
