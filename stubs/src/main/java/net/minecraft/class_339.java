// Stand-in for Minecraft's ClickableWidget (class_339).
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    private final int x, y;
    public int field_22758, field_22759;
    public boolean field_22763 = true;
    protected boolean hovered;
    public class_7919 tooltip;

    /**
     * The message is dropped here; Minecraft keeps it for getMessage.
     */
    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
    }

    @Override
    public int method_46426() { return x; }

    @Override
    public int method_46427() { return y; }

    /**
     * No visibility check and no tooltip handling here, unlike Minecraft.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    public void method_25348(double mouseX, double mouseY) {
    }

    public boolean method_49606() { return hovered; }

    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }
}
