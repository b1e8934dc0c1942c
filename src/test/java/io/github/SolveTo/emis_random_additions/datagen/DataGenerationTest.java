/*
 * Launches the game's entry point in data-generation mode with its output sent to a per-test
 * temporary folder. It then parses the JSON files written there and checks a silk-touch block loot
 * table, a shaped recipe, a matching smelting and blasting pair, and a vanilla block tag. The two
 * system properties are set only around the launch, and the finally block clears them even when
 * the launch throws.
 */
package io.github.SolveTo.emis_random_additions.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    @TempDir
    Path dir;

    /**
     * Resolves the path against the per-test folder, so a file that was never generated makes
     * Files.readString throw and fails the test before any assertion runs.
     */
    private JsonObject read(String path) throws Exception {
        return JsonParser.parseString(Files.readString(dir.resolve(path))).getAsJsonObject();
    }

    @Test
    void theLauncherWritesLootTablesRecipesAndTags() throws Exception {
        System.setProperty("fabric-api.datagen", "true");
        System.setProperty("fabric-api.datagen.output-dir", dir.toString());
        try {
            Main.main(new String[0]);
        } finally {
            System.clearProperty("fabric-api.datagen");
            System.clearProperty("fabric-api.datagen.output-dir");
        }
        String data = "data/emis_random_additions/";
        // Only the first pool, entry and condition are checked: the entry must name the glass
        // block, and the condition's first enchantment predicate must be silk touch.
        JsonObject pool = read(data + "loot_tables/blocks/fused_quartz_glass.json").getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals("emis_random_additions:fused_quartz_glass", pool.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("minecraft:silk_touch", pool.getAsJsonArray("conditions").get(0).getAsJsonObject().getAsJsonObject("predicate")
                .getAsJsonArray("enchantments").get(0).getAsJsonObject().get("enchantment").getAsString());

        JsonObject elevator = read(data + "recipes/elevator_block.json");
        // The pattern is compared as compact JSON text, so the rows, their order and the key
        // letters must all match exactly.
        assertEquals("[\"DFD\",\"FEF\",\"DFD\"]", elevator.get("pattern").toString());
        assertEquals("minecraft:ender_eye", elevator.getAsJsonObject("key").getAsJsonObject("E").get("item").getAsString());
        assertEquals("emis_random_additions:elevator_block", elevator.getAsJsonObject("result").get("item").getAsString());

        JsonObject smelting = read(data + "recipes/fused_quartz_glass_from_smelting_quartz.json");
        JsonObject blasting = read(data + "recipes/fused_quartz_glass_from_blasting_quartz.json");
        // Blasting must take half the smelting time (100 against 200 ticks), and both recipes must
        // share one recipe group.
        assertEquals(200, smelting.get("cookingtime").getAsInt());
        assertEquals(100, blasting.get("cookingtime").getAsInt());
        assertEquals(0.7f, blasting.get("experience").getAsFloat());
        assertEquals(smelting.get("group"), blasting.get("group"));

        // Because the comparison is on the string, the tag must hold exactly these two blocks, in
        // this order.
        assertEquals("[\"emis_random_additions:coal_generator\",\"emis_random_additions:cable\"]",
                read("data/minecraft/tags/blocks/mineable/pickaxe.json").get("values").toString());
    }
}
