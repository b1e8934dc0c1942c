/*
 * Links one coal generator block entity to a player's inventory and exposes four synced integers
 * that the screen turns into gauge sizes. The handler's slots are added in a fixed order: one
 * generator slot first, then 27 main-inventory slots, then 9 hotbar slots. Shift-click transfer
 * relies on this order, because it splits the slot list at the container's slot count. The getters
 * read index 0 as burn progress, 1 as its maximum, 2 as stored amount and 3 as capacity.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities.inventories;

import io.github.SolveTo.emis_random_additions.BlockEntities.CoalGeneratorBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class CoalScreenHandler extends class_1703 {
    
    private final class_1263 inventory;
    protected final class_3913 propertyDelegate;
    public final CoalGeneratorBlockEntity blockEntity;

    public CoalScreenHandler(int syncId, class_1661 inventory, class_2540 buf) {
        // Reads a block position from the packet, looks up the block entity at that position in
        // the player's world, and creates a fresh four-value delegate for the synced properties to
        // fill.
        this(syncId, inventory, inventory.field_7546.method_37908().method_8321(buf.method_10811()), new class_3919(4));
    }    

    public CoalScreenHandler(int syncId, class_1661 inventory, class_2586 blockEntity, class_3913 arrayPropertyDelegate) {
        super(ModScreenHandlers.COAL_SCREEN_HANDLER, syncId);
        method_17359((class_1263) blockEntity, 1);
        this.inventory = (class_1263) blockEntity;
        this.inventory.method_5435(inventory.field_7546);
        this.propertyDelegate = arrayPropertyDelegate;
        this.blockEntity = (CoalGeneratorBlockEntity) blockEntity;
        // The generator's slot must be added before the player slots, so it becomes handler slot
        // 0, below the boundary used in method_7601.
        this.method_7621(new class_1735(this.inventory, 0, 81, 28));
        addPlayerInventory(inventory);
        addPlayerHotbar(inventory);
        method_17360(arrayPropertyDelegate);
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int l = 0; l < 9; l++) {
                // Main inventory starts at player index 9. For example, i = 1 and l = 2 give
                // player index 20, placed at (44, 102).
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; i++) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = field_7761.get(index);

        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            // A stack in a generator slot goes to the player slots, searched from the end. A stack
            // in a player slot goes into the generator slots. If the move fails, an empty stack is
            // returned and nothing else changes.
            if (index < inventory.method_5439()) {
                if (!method_7616(originalStack, inventory.method_5439(), field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!method_7616(originalStack, 0, inventory.method_5439(), false)) {
                return class_1799.field_8037;
            }
            
            // The merge reduces originalStack in place. An emptied slot is set to the empty stack;
            // otherwise method_7668 is called on the slot.
            if (originalStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return newStack;
    }

    public boolean isBurning() {
        return propertyDelegate.method_17390(0) > 0;
    }

    public int getScaleProgress() {
        int progress = propertyDelegate.method_17390(0);
        int maxProgress = propertyDelegate.method_17390(1);
        int fireSize = 14;
        // Integer division scales burn progress to 0–14 pixels: progress 100 of 200 gives 7. A
        // zero maximum returns 0 instead of dividing by zero.
        return maxProgress != 0 && progress != 0 ? progress * fireSize / maxProgress : 0;
    }

    public int getScaleProgressCapacity() {
        int amount = propertyDelegate.method_17390(2);
        int capacity = propertyDelegate.method_17390(3);
        int batterySize = 66;
        // Scales stored energy to 0–66 pixels: 5000 of 10000 gives 330000 / 10000 = 33.
        return capacity != 0 && amount != 0 ? amount * batterySize / capacity : 0;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }
}
