// Stand-in for Minecraft's Style (class_2583): a colour and formattings.
package net.minecraft;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, EnumSet.noneOf(class_124.class));
    public final class_5251 color;
    public final Set<class_124> formattings;

    private class_2583(class_5251 color, Set<class_124> formattings) {
        this.color = color;
        this.formattings = formattings;
    }

    public class_2583 method_27703(class_5251 color) { return new class_2583(color, formattings); }

    /**
     * Colour codes don't set the colour and reset clears nothing here, unlike Minecraft.
     */
    public class_2583 method_27705(class_124... formattings) {
        Set<class_124> set = EnumSet.noneOf(class_124.class);
        set.addAll(this.formattings);
        set.addAll(List.of(formattings));
        return new class_2583(color, set);
    }

    public class_2583 method_27706(class_124 formatting) { return method_27705(formatting); }
}
