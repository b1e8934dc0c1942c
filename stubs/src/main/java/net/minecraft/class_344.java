// Stand-in for Minecraft's TexturedButtonWidget (class_344): draws a region of its texture.
package net.minecraft;

public class class_344 extends class_4185 {
    private final int u, v, hoveredVOffset;
    private final class_2960 texture;

    public class_344(int x, int y, int width, int height, int u, int v, class_2960 texture, class_4185.class_4241 pressAction) {
        this(x, y, width, height, u, v, height, texture, 256, 256, pressAction);
    }

    public class_344(int x, int y, int width, int height, int u, int v, int hoveredVOffset, class_2960 texture, int textureWidth, int textureHeight, class_4185.class_4241 pressAction) {
        super(x, y, width, height, class_2561.method_43470(""), pressAction);
        this.u = u;
        this.v = v;
        this.hoveredVOffset = hoveredVOffset;
        this.texture = texture;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Only hovering shifts v; Minecraft also shifts on focus, twice when inactive, and honours
        // the texture size.
        context.method_25302(texture, method_46426(), method_46427(), u, v + (hovered ? hoveredVOffset : 0), field_22758, field_22759);
    }
}
