/*
 * Registers one creative item group under the id emis_random_additions:temp, titled Emi's Random
 * Additions, with an elevator stack as its icon and six entries from ModBlocks and ModItems. The
 * group is built and registered in the static initializer of ERA.
 */
package io.github.SolveTo.emis_random_additions.Items;

import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {
    public static final class_1761 ERA = class_2378.method_10230(class_7923.field_44687, new class_2960("emis_random_additions", "temp"),
            class_1761.method_47307(class_1761.class_7915.field_41050, 6)
            .method_47321(class_2561.method_30163("Emi's Random Additions"))
            .method_47320(() -> new class_1799(ModBlocks.ELEVATOR))
                    .method_47317((displayParameters, itemStackCollector) -> {
                        // Entries are added in this order, so this is the order they are listed in
                        // the group.
                        itemStackCollector.method_45421(ModBlocks.ELEVATOR);
                        itemStackCollector.method_45421(ModBlocks.COAL_GENERATOR);
                        itemStackCollector.method_45421(ModItems.WRENCH);
                        itemStackCollector.method_45421(ModBlocks.ENERGY_CABLE);
                        itemStackCollector.method_45421(ModBlocks.ITEM_CABLE);
                        itemStackCollector.method_45421(ModBlocks.FLUID_CABLE);
                    })
            .method_47324());

    /**
     * The body is empty, and calling it only makes the JVM initialize this class, which runs the
     * registration of ERA.
     */
    public static void registerItemGroup() {}
}
