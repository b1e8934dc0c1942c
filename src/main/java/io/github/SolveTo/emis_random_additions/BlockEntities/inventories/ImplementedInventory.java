package io.github.SolveTo.emis_random_additions.BlockEntities.inventories;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

/**
 * An inventory backed by the list that getItems() returns; every member reads and writes that list.
 */
public interface ImplementedInventory extends class_1263 {
    /**
     * Every member reads this list on each call, so its size is the slot count and slot indices
     * reach it unchecked.
     */
    class_2371<class_1799> getItems();

    @Override
    default int method_5439() {
        return getItems().size();
    }

    @Override
    default class_1799 method_5438(int slot) {
        return getItems().get(slot);
    }

    @Override
    default void method_5447(int slot, class_1799 stack) {
        getItems().set(slot, stack);
    }

    /**
     * Does nothing; an implementer that must react to changes overrides it.
     */
    @Override
    default void method_5431() {
    }

    /**
     * Always true, so this check never refuses a player.
     */
    @Override
    default boolean method_5443(class_1657 player) {
        return true;
    }
}
