// Stand-in for Minecraft's CraftingRecipeJsonBuilder (class_5797).
package net.minecraft;

import java.util.function.Consumer;

public interface class_5797 {
    void method_10431(Consumer<class_2444> exporter);
}
