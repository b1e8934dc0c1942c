// Stand-in for Minecraft's RecipeCategory (class_7800): the two categories the mod uses, with their crafting book names.
package net.minecraft;

public enum class_7800 {
    field_40634("building_blocks", "building"), field_40636("redstone", "redstone");

    final String name, craftingCategory;

    class_7800(String name, String craftingCategory) {
        this.name = name;
        this.craftingCategory = craftingCategory;
    }
}
