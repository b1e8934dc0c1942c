// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod and its jobs use.
package net.minecraft;

public class class_1802 {
    /**
     * Only these items and the block items below are registered here; Minecraft registers every
     * vanilla item, each with its own field.
     */
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8449 = register("ender_eye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8155 = register("quartz", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8551 = register("dried_kelp", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8408 = register("green_dye", new class_1769(class_1767.field_7942, new class_1792.class_1793()));
    public static final class_1792 field_8296 = register("purple_dye", new class_1769(class_1767.field_7945, new class_1792.class_1793()));
    public static final class_1792 field_8492 = register("orange_dye", new class_1769(class_1767.field_7946, new class_1792.class_1793()));
    public static final class_1792 field_8857 = register("comparator", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8550 = register("bucket", new class_1755(class_3612.field_15906, new class_1792.class_1793()));
    public static final class_1792 field_8705 = register("water_bucket", new class_1755(class_3612.field_15910, new class_1792.class_1793()));
    public static final class_1792 field_8187 = register("lava_bucket", new class_1755(class_3612.field_15908, new class_1792.class_1793()));
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8861 = register("wheat", new class_1792(new class_1792.class_1793()));

    static {
        for (class_2248 block : new class_2248[]{class_2246.field_10146, class_2246.field_10033, class_2246.field_10445, class_2246.field_10312}) {
            register(class_7923.field_41175.method_10221(block).method_12832(), new class_1747(block, new class_1792.class_1793()));
        }
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }
}
