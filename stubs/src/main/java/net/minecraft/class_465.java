// Stand-in for Minecraft's HandledScreen (class_465): a screen over a screen handler, centred on its background.
package net.minecraft;

import java.util.List;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176, field_2779 = 166;
    protected int field_2776, field_2800;
    protected int field_25268 = 6, field_25270;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_25270 = field_2779 - 94;
    }

    public T method_17577() { return field_2797; }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /**
     * Minecraft also draws slots, foreground and cursor stack here; this does not.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
    }

    public static void method_33285(class_332 context, int x, int y, int z) {
    }

    /**
     * Only the translated name, not Minecraft's full item tooltip.
     */
    protected List<class_2561> method_51454(class_1799 stack) { return List.of(class_2561.method_43471(stack.method_7909().method_7876())); }
}
