/*
 * Sends the mod's recipes to the exporter at data-generation time. Two single-input recipes turn
 * class_1802.field_8155 into FUSED_QUARTZ_GLASS, and four shaped recipes make the elevator and
 * three cables. Each shaped recipe uses a three-row pattern with D, class_1802.field_8551, in the
 * outer rows or corners. Each one adds a method_10429 entry for every distinct ingredient, built
 * from method_32807 and method_10426 of that ingredient. Each chain then ends with method_10431,
 * handing the finished recipe to the exporter.
 */
package io.github.SolveTo.emis_random_additions.datagen;

import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2444;
import net.minecraft.class_2447;
import net.minecraft.class_7800;

public class ModRecipeProvider extends FabricRecipeProvider {
    public ModRecipeProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void method_10419(Consumer<class_2444> exporter) {
        // Both recipes share the input, the result, an experience value of 0.7 and the name
        // "fused_quartz_glass". They differ in the method called and the time value: 200 here and
        // 100 on the next line.
        method_36233(exporter, List.of(class_1802.field_8155), class_7800.field_40634, ModBlocks.FUSED_QUARTZ_GLASS, 0.7f, 200, "fused_quartz_glass");
        method_36234(exporter, List.of(class_1802.field_8155), class_7800.field_40634, ModBlocks.FUSED_QUARTZ_GLASS, 0.7f, 100, "fused_quartz_glass");

        // Makes one elevator, since method_10437 takes no count. Glass goes on the four edges, D
        // on the four corners, and class_1802.field_8449 in the centre; that is the same item the
        // elevator renderer draws.
        class_2447.method_10437(class_7800.field_40636, ModBlocks.ELEVATOR)
                .method_10434('F', ModBlocks.FUSED_QUARTZ_GLASS)
                .method_10434('D', class_1802.field_8551)
                .method_10434('E', class_1802.field_8449)
                .method_10439("DFD")
                .method_10439("FEF")
                .method_10439("DFD")
                .method_10429(method_32807(class_1802.field_8551), method_10426(class_1802.field_8551))
                .method_10429(method_32807(class_1802.field_8449), method_10426(class_1802.field_8449))
                .method_10429(method_32807(ModBlocks.FUSED_QUARTZ_GLASS), method_10426(ModBlocks.FUSED_QUARTZ_GLASS))
                .method_10431(exporter);

        // Each cable recipe yields 8 through method_10436, using the rows DDD, side-centre-side,
        // DDD. For this cable, two class_1802.field_8408 flank one class_2246.field_10312, a block
        // given as an ingredient.
        class_2447.method_10436(class_7800.field_40636, ModBlocks.ITEM_CABLE, 8)
                .method_10434('G', class_1802.field_8408)
                .method_10434('D', class_1802.field_8551)
                .method_10434('H', class_2246.field_10312)
                .method_10439("DDD")
                .method_10439("GHG")
                .method_10439("DDD")
                .method_10429(method_32807(class_1802.field_8551), method_10426(class_1802.field_8551))
                .method_10429(method_32807(class_1802.field_8408), method_10426(class_1802.field_8408))
                .method_10429(method_32807(class_2246.field_10312), method_10426(class_2246.field_10312))
                .method_10431(exporter);

        // Same layout for the energy cable, with two class_1802.field_8296 around one
        // class_1802.field_8857.
        class_2447.method_10436(class_7800.field_40636, ModBlocks.ENERGY_CABLE, 8)
                .method_10434('P', class_1802.field_8296)
                .method_10434('D', class_1802.field_8551)
                .method_10434('C', class_1802.field_8857)
                .method_10439("DDD")
                .method_10439("PCP")
                .method_10439("DDD")
                .method_10429(method_32807(class_1802.field_8551), method_10426(class_1802.field_8551))
                .method_10429(method_32807(class_1802.field_8857), method_10426(class_1802.field_8857))
                .method_10429(method_32807(class_1802.field_8296), method_10426(class_1802.field_8296))
                .method_10431(exporter);

        // Same layout for the fluid cable, with two class_1802.field_8492 around one
        // class_1802.field_8550.
        class_2447.method_10436(class_7800.field_40636, ModBlocks.FLUID_CABLE, 8)
                .method_10434('O', class_1802.field_8492)
                .method_10434('D', class_1802.field_8551)
                .method_10434('B', class_1802.field_8550)
                .method_10439("DDD")
                .method_10439("OBO")
                .method_10439("DDD")
                .method_10429(method_32807(class_1802.field_8551), method_10426(class_1802.field_8551))
                .method_10429(method_32807(class_1802.field_8550), method_10426(class_1802.field_8550))
                .method_10429(method_32807(class_1802.field_8492), method_10426(class_1802.field_8492))
                .method_10431(exporter);
    }
}
