// Stand-in for Fabric API's FabricBlockLootTableProvider: writes each block's loot table under data/<ns>/loot_tables/blocks.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_7788;
import net.minecraft.class_7923;

public abstract class FabricBlockLootTableProvider extends class_7788 implements class_2405 {
    private final FabricDataOutput output;

    protected FabricBlockLootTableProvider(FabricDataOutput output) { this.output = output; }

    @Override
    public void method_10319() {
        method_10379();
        // There is no check for mod blocks that lack a table, which Fabric API rejects.
        lootTables.forEach((block, table) -> output.writeJson("data", "loot_tables/blocks", class_7923.field_41175.method_10221(block), table));
    }
}
