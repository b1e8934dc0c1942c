// Stand-in for Fabric API's BlockApiLookup: finds an API at a position from providers for block entity types, then fallbacks.
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

public final class BlockApiLookup<A, C> {
    private final List<BlockApiProvider<A, C>> providers = new ArrayList<>();
    private final List<BlockApiProvider<A, C>> fallbacks = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends class_2586> void registerForBlockEntity(BiFunction<? super T, C, A> provider, class_2591<T> type) {
        // Checks the block entity's type; Fabric API picks the provider by the block.
        providers.add((world, pos, blockEntity, context) -> blockEntity != null && blockEntity.method_11017() == type ? provider.apply((T) blockEntity, context) : null);
    }

    public void registerFallback(BlockApiProvider<A, C> provider) { fallbacks.add(provider); }

    public A find(class_1937 world, class_2338 pos, C context) {
        class_2586 blockEntity = world.method_8321(pos);
        for (List<BlockApiProvider<A, C>> list : List.of(providers, fallbacks)) {
            for (BlockApiProvider<A, C> provider : list) {
                A api = provider.find(world, pos, blockEntity, context);
                if (api != null) return api;
            }
        }
        return null;
    }

    public interface BlockApiProvider<A, C> {
        A find(class_1937 world, class_2338 pos, class_2586 blockEntity, C context);
    }
}
