/*
 * Container behind the cable screen. It holds only the player's 36 inventory slots, plus the cable
 * face direction and the cable's block entity. The constructor that takes a direction builds the
 * slots but leaves blockEntity null. The buffer constructor reads the direction, then a block
 * position, and takes the block entity at that position from the player's world, so its read order
 * must match what the opener wrote. The screen reads and writes blockEntity and direction
 * directly.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities.inventories;

import io.github.SolveTo.emis_random_additions.BlockEntities.AbstractTransferCableEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2540;

public class DirectionalScreenHandler extends class_1703 {
    class_2350 direction;
    class_1263 inventory;
    public AbstractTransferCableEntity blockEntity;

    public DirectionalScreenHandler(int syncId, class_1661 inventory, class_2350 direction) {
        super(ModScreenHandlers.CABLE_SCREEN_HANDLER, syncId);
        this.direction = direction;
        this.inventory = inventory;
        addPlayerHotbar(inventory);
        addPlayerInventory(inventory);
    }

    public DirectionalScreenHandler(int syncId, class_1661 inventory, class_2540 packetByteBuf) {
        this(syncId, inventory, packetByteBuf.method_10818(class_2350.class));
        // The cast expects a transfer cable block entity at the position that was read.
        this.blockEntity = (AbstractTransferCableEntity) inventory.field_7546.method_37908().method_8321(packetByteBuf.method_10811());
    }

    /**
     * Shift-click moves the stack across the split at inventory.method_5439(). It returns a copy
     * of the stack as it was before the move, or an empty stack when the move fails.
     */
    public class_1799 method_7601(class_1657 player, int fromIndex) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(fromIndex);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            if (fromIndex < this.inventory.method_5439()) {
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                return class_1799.field_8037;
            }

            if (originalStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        return newStack;
    }

    public boolean method_7597(class_1657 player) {
        return true;
    }

    /**
     * Main grid at inventory indexes 9 to 35, 18 px apart; row 1, column 2 is index 20 at (44,
     * 102). It is added after the hotbar, so it takes handler slots 9 to 35.
     */
    private void addPlayerInventory(class_1661 playerInventory) {
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 9; column++)
                this.method_7621(new class_1735(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
    }

    /**
     * Hotbar indexes 0 to 8 along y 142, added first so they become handler slots 0 to 8.
     */
    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; i++)
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
    }
}
