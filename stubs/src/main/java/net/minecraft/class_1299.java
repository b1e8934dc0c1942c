// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

public class class_1299<T> {
}
