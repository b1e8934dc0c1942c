// Stand-in for Fabric API's FuelRegistry: reads the furnace fuel map.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_1935;
import net.minecraft.class_2609;

public class FuelRegistry {
    public static final FuelRegistry INSTANCE = new FuelRegistry();

    public Integer get(class_1935 item) { return class_2609.method_11196().get(item.method_8389()); }
}
