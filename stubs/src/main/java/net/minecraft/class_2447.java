// Stand-in for Minecraft's ShapedRecipeJsonBuilder (class_2447): a shaped crafting recipe in Minecraft's JSON form.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_2447 implements class_5797 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final JsonObject key = new JsonObject();
    private final JsonArray pattern = new JsonArray();
    private final Map<String, class_184> criteria = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    public static class_2447 method_10437(class_7800 category, class_1935 output) { return new class_2447(category, output, 1); }

    public static class_2447 method_10436(class_7800 category, class_1935 output, int count) { return new class_2447(category, output, count); }

    /**
     * A repeated key replaces the earlier ingredient, while Minecraft rejects repeated keys and
     * the space key.
     */
    public class_2447 method_10434(Character c, class_1935 item) {
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("item", class_7923.field_41178.method_10221(item.method_8389()).toString());
        key.add(String.valueOf(c), ingredient);
        return this;
    }

    public class_2447 method_10439(String row) {
        pattern.add(row);
        return this;
    }

    public class_2447 method_10429(String name, class_184 conditions) {
        criteria.put(name, conditions);
        return this;
    }

    @Override
    public void method_10431(Consumer<class_2444> exporter) {
        class_2960 id = class_7923.field_41178.method_10221(output);
        JsonObject json = new JsonObject(), result = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category.craftingCategory);
        json.add("key", key);
        json.add("pattern", pattern);
        if (count > 1) result.addProperty("count", count);
        result.addProperty("item", id.toString());
        json.add("result", result);
        json.addProperty("show_notification", true);
        exporter.accept(class_2444.of(id, json, category, criteria));
    }
}
