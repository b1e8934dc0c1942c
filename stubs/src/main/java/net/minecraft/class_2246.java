// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod and its jobs use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings(false, true)));
    public static final class_2248 field_10146 = register("black_wool", new class_2248(settings(false, false)));
    public static final class_2248 field_10033 = register("glass", new class_2248(settings(false, false).method_22488()));
    public static final class_2248 field_10445 = register("cobblestone", new class_2248(settings(true, false)));
    /**
     * This stub makes the hopper a plain block; in Minecraft it is a HopperBlock with a block
     * entity.
     */
    public static final class_2248 field_10312 = register("hopper", new class_2248(settings(true, false).method_22488()));
    public static final class_2248 field_10293 = register("wheat", new class_2302(settings(false, false).method_22488()));

    private static class_4970.class_2251 settings(boolean toolRequired, boolean replaceable) {
        class_4970.class_2251 settings = class_4970.class_2251.method_9637();
        settings.toolRequired = toolRequired;
        settings.replaceable = replaceable;
        return settings;
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }
}
