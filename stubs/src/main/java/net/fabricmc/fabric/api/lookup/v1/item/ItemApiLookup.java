// Stand-in for Fabric API's ItemApiLookup: finds an API for an item stack from its providers.
package net.fabricmc.fabric.api.lookup.v1.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.class_1799;

public final class ItemApiLookup<A, C> {
    private final List<BiFunction<class_1799, C, A>> providers = new ArrayList<>();

    public void registerFallback(BiFunction<class_1799, C, A> provider) { providers.add(provider); }

    public A find(class_1799 stack, C context) {
        for (BiFunction<class_1799, C, A> provider : providers) {
            A api = provider.apply(stack, context);
            if (api != null) return api;
        }
        return null;
    }
}
