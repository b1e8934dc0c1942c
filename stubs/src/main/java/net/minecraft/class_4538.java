// Stand-in for Minecraft's WorldView (class_4538).
package net.minecraft;

public interface class_4538 extends class_1920 {
    boolean method_8608();

    <T> class_7225<T> method_45448(class_5321<? extends class_2378<? extends T>> key);
}
