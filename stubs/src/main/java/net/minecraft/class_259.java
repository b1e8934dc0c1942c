// Stand-in for Minecraft's VoxelShapes (class_259): combining with OR keeps the boxes of both shapes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_259 {
    public static class_265 method_1082(class_265 first, class_265 second, class_247 function) {
        List<double[]> boxes = new ArrayList<>(first.boxes);
        boxes.addAll(second.boxes);
        return new class_265(boxes);
    }
}
