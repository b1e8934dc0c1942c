// Stand-in for Minecraft's Screen (class_437): a size, a text renderer and its children in a list.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068 {
    private final class_2561 title;
    private final List<class_364> children = new ArrayList<>();
    public int field_22789, field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) { this.title = title; }

    public class_2561 method_25440() { return title; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37067() { children.clear(); }

    public List<class_364> method_25396() { return children; }

    /**
     * Draws nothing here; Minecraft darkens the screen with a gradient in a world, else draws the
     * options background.
     */
    public void method_25420(class_332 context) {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : List.copyOf(children)) ((class_4068) child).method_25394(context, mouseX, mouseY, delta);
    }
}
