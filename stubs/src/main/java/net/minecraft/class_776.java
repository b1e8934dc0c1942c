// Stand-in for Minecraft's BlockRenderManager (class_776): records what it is asked to render.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_776 {
    /**
     * Each call is recorded here instead of drawn, unlike Minecraft.
     */
    public final List<List<Object>> rendered = new ArrayList<>();

    public class_1087 method_3349(class_2680 state) { return new class_1087(state); }

    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        rendered.add(Arrays.asList(state, light));
    }

    public void method_3355(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer, boolean cull, class_5819 random) {
        rendered.add(Arrays.asList(state, pos, vertexConsumer, cull));
    }
}
