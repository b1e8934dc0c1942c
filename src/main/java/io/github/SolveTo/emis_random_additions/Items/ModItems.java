/*
 * Registers the mod's items under the emis_random_additions namespace; the only item is a wrench
 * that stacks to one.
 */
package io.github.SolveTo.emis_random_additions.Items;

import io.github.SolveTo.emis_random_additions.Items.custom.WrenchItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.quiltmc.qsl.item.setting.api.QuiltItemSettings;

public class ModItems {

    public static final class_1792 WRENCH = addItem("wrench", new WrenchItem(new QuiltItemSettings().maxCount(1)));

    /**
     * Returns the registered item so the field holds it.
     */
    private static class_1792 addItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("emis_random_additions", name), item);
    }

    /**
     * Calling this empty method initializes the class, which registers WRENCH.
     */
    public static void registerModItems() {}
}
