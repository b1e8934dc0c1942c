// Stand-in for Minecraft's PlayerEntity (class_1657): an inventory, a creative flag and an open screen handler.
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    public class_1703 field_7512;
    public boolean creativeMode;
    private final class_1661 inventory = new class_1661(this);

    protected class_1657(class_1937 world) { super(null, world); }

    public class_1661 method_31548() { return inventory; }

    @Override
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.field_7544.get(0); }

    public boolean method_7337() { return creativeMode; }

    /**
     * Opens nothing here; Minecraft returns the new sync id.
     */
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }
}
