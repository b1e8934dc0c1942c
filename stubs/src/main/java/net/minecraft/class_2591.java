// Stand-in for Minecraft's BlockEntityType (class_2591): the blocks it serves.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    public final Set<class_2248> blocks;

    public class_2591(Set<class_2248> blocks) { this.blocks = blocks; }

    // Stand-in for Minecraft's BlockEntityType.BlockEntityFactory (class_2591.class_5559).
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
