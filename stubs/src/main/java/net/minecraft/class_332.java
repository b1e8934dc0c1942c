// Stand-in for Minecraft's DrawContext (class_332): records what it is asked to draw and draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public class class_332 {
    public final List<List<Object>> drawn = new ArrayList<>();

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(Arrays.asList("texture", texture, x, y, u, v, width, height));
    }

    public void method_48465(int x, int y, int z, int width, int height, class_1058 sprite, float red, float green, float blue, float alpha) {
        drawn.add(Arrays.asList("sprite", sprite, x, y, red, green, blue, alpha));
    }

    public void method_51427(class_1799 stack, int x, int y) { drawn.add(Arrays.asList("item", stack, x, y)); }

    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) { drawn.add(Arrays.asList("tooltip", text, x, y)); }

    /**
     * The tooltip data is dropped here, whereas Minecraft draws it as an extra component after the
     * text lines.
     */
    public void method_51437(class_327 textRenderer, List<class_2561> text, Optional<class_5632> data, int x, int y) { method_51434(textRenderer, text, x, y); }

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) { method_51434(textRenderer, List.of(text), x, y); }
}
