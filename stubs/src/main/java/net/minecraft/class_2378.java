// Stand-in for Minecraft's Registry (class_2378): ids and entries both ways, in registration order.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> implements Iterable<T> {
    final Map<class_2960, T> entries = new LinkedHashMap<>();
    final Map<T, class_2960> ids = new IdentityHashMap<>();

    class_2378(String name) { class_7923.ROOT.put(new class_2960(name), this); }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    /**
     * Unknown entries and ids give null in this stub, while Minecraft's block and item registries
     * fall back to air.
     */
    public class_2960 method_10221(T entry) { return ids.get(entry); }

    public T method_10223(class_2960 id) { return entries.get(id); }

    public Set<class_2960> method_10235() { return entries.keySet(); }

    public class_7225.class_7226<T> method_46771() { return id -> Optional.ofNullable(entries.get(id)); }

    @Override
    public Iterator<T> iterator() { return entries.values().iterator(); }
}
