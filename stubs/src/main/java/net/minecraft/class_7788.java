// Stand-in for Minecraft's BlockLootTableGenerator (class_7788): builds block loot tables in Minecraft's JSON form.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_7788 {
    protected final Map<class_2248, JsonElement> lootTables = new LinkedHashMap<>();

    public abstract void method_10379();

    public void method_46025(class_2248 block) { addPool(block, "{\"condition\": \"minecraft:survives_explosion\"}"); }

    public void method_46024(class_2248 block) {
        addPool(block, "{\"condition\": \"minecraft:match_tool\", \"predicate\": {\"enchantments\": [{\"enchantment\": \"minecraft:silk_touch\", \"levels\": {\"min\": 1}}]}}");
    }

    private void addPool(class_2248 block, String condition) {
        // Writes JSON directly, where Minecraft keeps loot table builders keyed by table id.
        lootTables.put(block, JsonParser.parseString("{\"type\": \"minecraft:block\", \"pools\": [{\"rolls\": 1.0, \"bonus_rolls\": 0.0, \"entries\": [{\"type\": \"minecraft:item\", \"name\": \""
                + class_7923.field_41178.method_10221(block.method_8389()) + "\"}], \"conditions\": [" + condition + "]}]}"));
    }
}
