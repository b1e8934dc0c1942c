// Stand-in for Minecraft's ScreenHandler (class_1703): slots, property delegates, a cursor stack and Minecraft's stack merging.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    private final class_3917<?> type;
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final List<class_3913> properties = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    /**
     * The syncId is not stored here, unlike Minecraft.
     */
    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
    }

    public class_3917<?> method_17358() { return type; }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    /**
     * Keeps the delegate whole; Minecraft adds one tracked property per index of it.
     */
    protected void method_17360(class_3913 delegate) { properties.add(delegate); }

    public class_1799 method_34255() { return cursorStack; }

    public void method_34254(class_1799 stack) { cursorStack = stack; }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean inserted = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = fromLast ? endIndex - 1 : startIndex; !stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex); i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                class_1799 present = slot.method_7677();
                if (pass == 0 && !present.method_7960() && class_1799.method_31577(stack, present) && present.method_7947() < stack.method_7914()) {
                    int moved = Math.min(stack.method_7947(), stack.method_7914() - present.method_7947());
                    stack.method_7934(moved);
                    present.method_7939(present.method_7947() + moved);
                    slot.method_7668();
                    inserted = true;
                } else if (pass == 1 && present.method_7960()) {
                    // An empty slot takes the stack without being asked whether it accepts it, as
                    // Minecraft's slots are.
                    slot.method_7673(stack.method_7971(stack.method_7914()));
                    slot.method_7668();
                    return true;
                }
            }
        }
        return inserted;
    }
}
