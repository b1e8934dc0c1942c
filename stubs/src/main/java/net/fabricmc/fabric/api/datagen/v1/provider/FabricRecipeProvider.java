// Stand-in for Fabric API's FabricRecipeProvider: writes each recipe and its advancement under data/<mod id>.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2446;
import net.minecraft.class_2960;

public abstract class FabricRecipeProvider extends class_2446 implements class_2405 {
    private final FabricDataOutput output;

    protected FabricRecipeProvider(FabricDataOutput output) { this.output = output; }

    @Override
    public void method_10319() {
        method_10419(recipe -> {
            output.writeJson("data", "recipes", new class_2960(output.getModId(), recipe.id().method_12832()), recipe.json());
            output.writeJson("data", "advancements", new class_2960(output.getModId(), recipe.advancementId().method_12832()), recipe.advancement());
        });
    }
}
