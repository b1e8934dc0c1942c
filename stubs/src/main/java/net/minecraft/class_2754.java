// Stand-in for Minecraft's EnumProperty (class_2754).
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_2754<E extends Enum<E> & class_3542> extends class_2769<E> {
    protected class_2754(String name, Collection<E> values) { super(name, values); }

    public static <E extends Enum<E> & class_3542> class_2754<E> method_11850(String name, Class<E> type) {
        // Same-named values pass here; Minecraft rejects them.
        return new class_2754<>(name, List.of(type.getEnumConstants()));
    }
}
