// Stand-in for Minecraft's HandledScreens (class_3929): keeps the screen providers it is given.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    /**
     * A second provider for the same type replaces the first here, while Minecraft throws on a
     * duplicate.
     */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) { PROVIDERS.put(type, provider); }

    @SuppressWarnings("unchecked")
    public static <M extends class_1703> class_3930<M, ?> method_17540(class_3917<?> type) { return (class_3930<M, ?>) PROVIDERS.get(type); }

    // Stand-in for Minecraft's HandledScreens.Provider (class_3929.class_3930).
    public interface class_3930<M extends class_1703, U extends class_437> {
        U create(M handler, class_1661 inventory, class_2561 title);
    }
}
