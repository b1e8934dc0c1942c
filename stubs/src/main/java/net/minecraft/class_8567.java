// Stand-in for Minecraft's LootContextParameterSet (class_8567) and its Builder.
package net.minecraft;

public class class_8567 {
    // Stand-in for Minecraft's LootContextParameterSet.Builder (class_8567.class_8568).
    public static class class_8568 {
        public class_8568(class_3218 world) {
        }
    }
}
