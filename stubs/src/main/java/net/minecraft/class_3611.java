// Stand-in for Minecraft's Fluid (class_3611): knows its bucket.
package net.minecraft;

public class class_3611 {
    class_1792 bucket;

    public class_1792 method_15774() { return bucket == null ? class_1802.field_8162 : bucket; }
}
