// Stand-in for Minecraft's NbtHelper (class_2512): block states to {Name, Properties} and back.
package net.minecraft;

public class class_2512 {
    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
        class_2487 properties = new class_2487();
        for (class_2769<?> property : state.method_28501()) properties.method_10582(property.method_11899(), name(state, property));
        if (!state.method_28501().isEmpty()) nbt.method_10566("Properties", properties);
        return nbt;
    }

    public static class_2680 method_10681(class_7871<class_2248> lookup, class_2487 nbt) {
        class_2248 block = lookup.method_46746(new class_2960(nbt.method_10558("Name"))).orElse(class_2246.field_10124);
        class_2680 state = block.method_9564();
        class_2487 properties = nbt.method_10562("Properties");
        for (class_2769<?> property : block.method_9564().method_28501()) {
            if (properties.method_10545(property.method_11899())) state = with(state, property, properties.method_10558(property.method_11899()));
        }
        return state;
    }

    private static <T extends Comparable<T>> String name(class_2680 state, class_2769<T> property) {
        return property.method_11901(state.method_11654(property));
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String name) {
        // An unknown value silently leaves the state unchanged, while Minecraft also logs a
        // warning.
        for (T value : property.method_11898()) if (property.method_11901(value).equals(name)) return state.method_11657(property, value);
        return state;
    }
}
