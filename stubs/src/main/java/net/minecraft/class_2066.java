// Stand-in for Minecraft's InventoryChangedCriterion (class_2066) and its Conditions.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_2066 {
    // Stand-in for Minecraft's InventoryChangedCriterion.Conditions (class_2066.class_2068): the player has the item.
    public static class class_2068 implements class_184 {
        private final class_1792 item;

        class_2068(class_1792 item) { this.item = item; }

        @Override
        public JsonObject toJson() {
            return JsonParser.parseString("{\"trigger\": \"minecraft:inventory_changed\", \"conditions\": {\"items\": [{\"items\": [\""
                    + class_7923.field_41178.method_10221(item) + "\"]}]}}").getAsJsonObject();
        }
    }
}
