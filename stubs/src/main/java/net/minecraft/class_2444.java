// Stand-in for Minecraft's RecipeJsonProvider (class_2444): a recipe's id and JSON, and the advancement that unlocks it.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public record class_2444(class_2960 id, JsonObject json, class_2960 advancementId, JsonObject advancement) {
    static class_2444 of(class_2960 id, JsonObject json, class_7800 category, Map<String, class_184> criteria) {
        JsonObject advancement = JsonParser.parseString("{\"parent\": \"minecraft:recipes/root\", \"rewards\": {\"recipes\": [\"" + id + "\"]}, \"sends_telemetry_event\": false}").getAsJsonObject();
        JsonObject criteriaJson = new JsonObject();
        JsonArray names = new JsonArray(), requirements = new JsonArray();
        criteria.forEach((name, conditions) -> {
            criteriaJson.add(name, conditions.toJson());
            names.add(name);
        });
        criteriaJson.add("has_the_recipe", JsonParser.parseString("{\"trigger\": \"minecraft:recipe_unlocked\", \"conditions\": {\"recipe\": \"" + id + "\"}}"));
        names.add("has_the_recipe");
        requirements.add(names);
        advancement.add("criteria", criteriaJson);
        advancement.add("requirements", requirements);
        return new class_2444(id, json, new class_2960(id.method_12836(), "recipes/" + category.name + "/" + id.method_12832()), advancement);
    }
}
