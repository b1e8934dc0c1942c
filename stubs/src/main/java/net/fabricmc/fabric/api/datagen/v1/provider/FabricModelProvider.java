// Stand-in for Fabric API's FabricModelProvider: writes block states and models under assets/<ns>, with an item model for each block.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    protected FabricModelProvider(FabricDataOutput output) { this.output = output; }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void method_10319() {
        Map<class_2960, JsonElement> blockStates = new LinkedHashMap<>(), models = new LinkedHashMap<>();
        generateBlockStateModels(new class_4910(blockStates::put, models::put));
        generateItemModels(new class_4915(models::put));
        // Every block-state id gets a parent item model unless one already exists, whereas the
        // game does this only for blocks that have an item.
        blockStates.keySet().forEach(id -> {
            class_2960 itemModel = new class_2960(id.method_12836(), "item/" + id.method_12832());
            JsonObject parent = new JsonObject();
            parent.addProperty("parent", new class_2960(id.method_12836(), "block/" + id.method_12832()).toString());
            models.putIfAbsent(itemModel, parent);
        });
        blockStates.forEach((id, json) -> output.writeJson("assets", "blockstates", id, json));
        models.forEach((id, json) -> output.writeJson("assets", "models", id, json));
    }
}
