// Stand-in for QSL's QuiltBlockEntityTypeBuilder.
package org.quiltmc.qsl.block.entity.api;

import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

public class QuiltBlockEntityTypeBuilder<T extends class_2586> {
    private final Set<class_2248> blocks;

    private QuiltBlockEntityTypeBuilder(Set<class_2248> blocks) { this.blocks = blocks; }

    public static <T extends class_2586> QuiltBlockEntityTypeBuilder<T> create(class_2591.class_5559<? extends T> factory, class_2248... blocks) {
        // The factory is ignored here; Quilt's builder keeps it.
        return new QuiltBlockEntityTypeBuilder<>(Set.of(blocks));
    }

    public class_2591<T> build() { return new class_2591<>(blocks); }
}
