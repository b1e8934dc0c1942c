// Stand-in for Minecraft's ItemColorProvider (class_326).
package net.minecraft;

public interface class_326 {
    int method_1704(class_1799 stack, int tintIndex);
}
