// Stand-in for Minecraft's BlockStateModelGenerator (class_4910): block states and block models in Minecraft's JSON forms.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BiConsumer;

public class class_4910 {
    private final BiConsumer<class_2960, JsonElement> blockStateCollector, modelCollector;

    public class_4910(BiConsumer<class_2960, JsonElement> blockStateCollector, BiConsumer<class_2960, JsonElement> modelCollector) {
        this.blockStateCollector = blockStateCollector;
        this.modelCollector = modelCollector;
    }

    public void method_25641(class_2248 block) {
        method_25681(block);
        model(block, "", "minecraft:block/cube_all", "all");
    }

    public void method_25681(class_2248 block) {
        JsonObject variants = new JsonObject();
        variants.add("", variant(modelId(block, ""), 0, 0, null));
        blockState(block, "variants", variants);
    }

    public void method_25694(class_2248 block) {
        model(block, "", "minecraft:block/template_single_face", "texture");
        model(block, "_inventory", "minecraft:block/cube_all", "all");
        JsonObject item = new JsonObject();
        item.addProperty("parent", modelId(block, "_inventory"));
        class_2960 id = class_7923.field_41175.method_10221(block);
        modelCollector.accept(new class_2960(id.method_12836(), "item/" + id.method_12832()), item);
        JsonArray parts = new JsonArray();
        String[] sides = {"north", "east", "south", "west", "up", "down"};
        int[][] rotations = {{0, 0}, {0, 90}, {0, 180}, {0, 270}, {270, 0}, {90, 0}};
        for (boolean present : new boolean[]{true, false}) {
            for (int i = 0; i < sides.length; i++) {
                JsonObject part = new JsonObject(), when = new JsonObject();
                when.addProperty(sides[i], String.valueOf(present));
                part.add("when", when);
                part.add("apply", variant(present ? modelId(block, "") : "minecraft:block/mushroom_block_inside", rotations[i][0], rotations[i][1], i == 0 ? null : present));
                parts.add(part);
            }
        }
        blockState(block, "multipart", parts);
    }

    public void method_25708(class_2248 block) {
        JsonObject variants = new JsonObject();
        String[] facings = {"north", "east", "south", "west"};
        for (int i = 0; i < facings.length; i++) variants.add("facing=" + facings[i], variant(modelId(block, ""), 0, i * 90, null));
        blockState(block, "variants", variants);
    }

    private void blockState(class_2248 block, String kind, JsonElement content) {
        JsonObject json = new JsonObject();
        json.add(kind, content);
        blockStateCollector.accept(class_7923.field_41175.method_10221(block), json);
    }

    private void model(class_2248 block, String suffix, String parent, String textureKey) {
        JsonObject json = new JsonObject(), textures = new JsonObject();
        json.addProperty("parent", parent);
        textures.addProperty(textureKey, modelId(block, ""));
        json.add("textures", textures);
        class_2960 id = new class_2960(modelId(block, suffix));
        modelCollector.accept(id, json);
    }

    private static String modelId(class_2248 block, String suffix) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return id.method_12836() + ":block/" + id.method_12832() + suffix;
    }

    private static JsonObject variant(String model, int x, int y, Boolean uvlock) {
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model);
        if (x != 0) variant.addProperty("x", x);
        if (y != 0) variant.addProperty("y", y);
        if (uvlock != null) variant.addProperty("uvlock", uvlock);
        return variant;
    }
}
