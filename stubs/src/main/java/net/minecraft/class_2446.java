// Stand-in for Minecraft's RecipeProvider (class_2446): cooking recipes and the criteria helpers.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public abstract class class_2446 {
    public abstract void method_10419(Consumer<class_2444> exporter);

    public static String method_32807(class_1935 item) { return "has_" + class_7923.field_41178.method_10221(item.method_8389()).method_12832(); }

    public static class_2066.class_2068 method_10426(class_1935 item) { return new class_2066.class_2068(item.method_8389()); }

    public static void method_36233(Consumer<class_2444> exporter, List<class_1935> inputs, class_7800 category, class_1935 output, float experience, int cookingTime, String group) {
        offerCooking(exporter, "smelting", inputs, category, output, experience, cookingTime, group);
    }

    public static void method_36234(Consumer<class_2444> exporter, List<class_1935> inputs, class_7800 category, class_1935 output, float experience, int cookingTime, String group) {
        offerCooking(exporter, "blasting", inputs, category, output, experience, cookingTime, group);
    }

    private static void offerCooking(Consumer<class_2444> exporter, String type, List<class_1935> inputs, class_7800 category, class_1935 output, float experience, int cookingTime, String group) {
        for (class_1935 input : inputs) {
            JsonObject json = new JsonObject(), ingredient = new JsonObject();
            json.addProperty("type", "minecraft:" + type);
            // Smelting never gets the food category here, unlike Minecraft, which gives edible
            // outputs that category.
            json.addProperty("category", output.method_8389() instanceof class_1747 ? "blocks" : "misc");
            json.addProperty("cookingtime", cookingTime);
            json.addProperty("experience", experience);
            // Written even when empty or null, whereas Minecraft leaves an empty group out.
            json.addProperty("group", group);
            ingredient.addProperty("item", class_7923.field_41178.method_10221(input.method_8389()).toString());
            json.add("ingredient", ingredient);
            json.addProperty("result", class_7923.field_41178.method_10221(output.method_8389()).toString());
            String path = class_7923.field_41178.method_10221(output.method_8389()).method_12832() + "_from_" + type + "_" + class_7923.field_41178.method_10221(input.method_8389()).method_12832();
            exporter.accept(class_2444.of(new class_2960(path), json, category, Map.of(method_32807(input), method_10426(input))));
        }
    }
}
