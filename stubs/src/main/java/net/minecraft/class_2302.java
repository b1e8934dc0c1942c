// Stand-in for Minecraft's CropBlock (class_2302): ages 0 to 7, mature at 7, when it drops wheat.
package net.minecraft;

import java.util.List;

public class class_2302 extends class_2248 {
    public class_2302(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12550); }

    public boolean method_9825(class_2680 state) { return state.method_11654(class_2741.field_12550) >= 7; }

    public class_2680 method_9828(int age) { return method_9564().method_11657(class_2741.field_12550, age); }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // One wheat when mature, else none; Minecraft's loot table also drops seeds.
        return method_9825(state) ? List.of(new class_1799(class_1802.field_8861)) : List.of();
    }
}
