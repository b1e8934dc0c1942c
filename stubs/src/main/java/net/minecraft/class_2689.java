// Stand-in for Minecraft's StateManager (class_2689): one canonical state per combination of property values.
package net.minecraft;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
    private final ImmutableList<S> states;

    private class_2689(ImmutableList<S> states) { this.states = states; }

    public ImmutableList<S> method_11662() { return states; }

    public S method_11664() { return states.get(0); }

    // Stand-in for Minecraft's StateManager.Builder (class_2689.class_2690).
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new TreeMap<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // A repeated name silently replaces the earlier property here, while Minecraft's
            // builder throws on a duplicate name, an invalid name or a property with fewer than
            // two values.
            for (class_2769<?> property : properties) this.properties.put(property.method_11899(), property);
            return this;
        }

        public class_2689<O, S> method_11668(BiFunction<O, ImmutableMap<class_2769<?>, Comparable<?>>, S> factory) {
            List<Map<class_2769<?>, Comparable<?>>> combinations = List.of(Map.of());
            for (class_2769<?> property : properties.values()) {
                List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
                    for (Comparable<?> value : property.method_11898()) {
                        Map<class_2769<?>, Comparable<?>> map = new HashMap<>(combination);
                        map.put(property, value);
                        next.add(map);
                    }
                }
                combinations = next;
            }
            Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
            ImmutableList.Builder<S> states = ImmutableList.builder();
            for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
                ImmutableMap.Builder<class_2769<?>, Comparable<?>> builder = ImmutableMap.builder();
                properties.values().forEach(property -> builder.put(property, combination.get(property)));
                ImmutableMap<class_2769<?>, Comparable<?>> entries = builder.build();
                S state = factory.apply(owner, entries);
                state.table = table;
                table.put(entries, state);
                states.add(state);
            }
            return new class_2689<>(states.build());
        }
    }
}
