// Stand-in for Mixin's @Mixin annotation; no weaver runs here.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
