// Stand-in for Minecraft's NbtCompound (class_2487): typed values by key; a missing key reads as 0, "" or an empty compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new HashMap<>();

    public Set<String> method_10541() { return entries.keySet(); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    /**
     * Type 99, which Minecraft takes as any number, matches nothing here; only 1, 3, 4, 8, 10 and
     * 11 are recognised.
     */
    public boolean method_10573(String key, int type) {
        Object value = entries.get(key);
        int actual = value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Long ? 4 : value instanceof String ? 8
                : value instanceof class_2487 ? 10 : value instanceof int[] ? 11 : 0;
        return actual != 0 && actual == type;
    }

    public class_2520 method_10566(String key, class_2520 element) { return (class_2520) entries.put(key, element); }

    public void method_10569(String key, int value) { entries.put(key, value); }

    public void method_10544(String key, long value) { entries.put(key, value); }

    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }

    public void method_10582(String key, String value) { entries.put(key, value); }

    public void method_10539(String key, int[] value) { entries.put(key, value); }

    public int method_10550(String key) { return entries.get(key) instanceof Number n ? n.intValue() : 0; }

    public long method_10537(String key) { return entries.get(key) instanceof Number n ? n.longValue() : 0; }

    public boolean method_10577(String key) { return entries.get(key) instanceof Number n && n.byteValue() != 0; }

    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

    public int[] method_10561(String key) { return entries.get(key) instanceof int[] a ? a : new int[0]; }

    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2487 c ? c.method_10553() : value instanceof int[] a ? a.clone() : value));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 other && other.entries.equals(entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }
}
