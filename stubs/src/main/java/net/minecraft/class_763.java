// Stand-in for Minecraft's ItemModels (class_763).
package net.minecraft;

public class class_763 {
    public class_1087 method_3304(class_1792 item) { return new class_1087(item); }
}
