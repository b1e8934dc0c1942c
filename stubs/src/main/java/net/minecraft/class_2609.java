// Stand-in for Minecraft's AbstractFurnaceBlockEntity (class_2609): the one fuel map, coal burning 1600 ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2609 {
    private static final Map<class_1792, Integer> FUEL_TIMES = new HashMap<>(Map.of(class_1802.field_8713, 1600));

    public static Map<class_1792, Integer> method_11196() { return FUEL_TIMES; }

    public static boolean method_11195(class_1799 stack) { return FUEL_TIMES.containsKey(stack.method_7909()); }
}
