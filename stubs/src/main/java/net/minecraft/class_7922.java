// Stand-in for Minecraft's DefaultedRegistry (class_7922): unknown ids and entries give the default.
package net.minecraft;

import java.util.Optional;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    class_7922(String name, String defaultId) {
        super(name);
        this.defaultId = new class_2960(defaultId);
    }

    @Override
    public class_2960 method_10221(T entry) { return ids.getOrDefault(entry, defaultId); }

    @Override
    public T method_10223(class_2960 id) { return entries.getOrDefault(id, entries.get(defaultId)); }

    /**
     * Gives the default for unknown ids; Minecraft's wrapper gives empty.
     */
    @Override
    public class_7225.class_7226<T> method_46771() { return id -> Optional.of(method_10223(id)); }
}
