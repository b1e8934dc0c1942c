// Stand-in for Minecraft's Property (class_2769): a named set of values a block state can take.
package net.minecraft;

import java.util.Collection;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Collection<T> values;

    protected class_2769(String name, Collection<T> values) {
        this.name = name;
        this.values = values;
    }

    public String method_11899() { return name; }

    public Collection<T> method_11898() { return values; }

    public String method_11901(T value) { return value instanceof class_3542 s ? s.method_15434() : value.toString(); }

    @Override
    public String toString() { return name; }
}
