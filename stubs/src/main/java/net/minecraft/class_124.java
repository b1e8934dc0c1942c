// Stand-in for Minecraft's Formatting (class_124): the formattings the mod uses.
package net.minecraft;

public enum class_124 { field_1077, field_1062, field_1063, field_1078, field_1056 }
