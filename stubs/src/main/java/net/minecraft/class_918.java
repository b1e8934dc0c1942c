// Stand-in for Minecraft's ItemRenderer (class_918): records what it is asked to render.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_918 {
    /**
     * Each render call is recorded here instead of drawn, unlike Minecraft.
     */
    public final List<List<Object>> rendered = new ArrayList<>();
    private final class_763 models = new class_763();

    public class_763 method_4012() { return models; }

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
        rendered.add(Arrays.asList(stack, light));
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
        rendered.add(Arrays.asList(stack, model));
    }
}
