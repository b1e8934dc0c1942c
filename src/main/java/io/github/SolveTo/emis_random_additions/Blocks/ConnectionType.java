/*
 * Possible states of one cable side; method_15434 gives each its lowercase name as a block-state
 * property value.
 */
package io.github.SolveTo.emis_random_additions.Blocks;

import net.minecraft.class_3542;

public enum ConnectionType implements class_3542 {
    NONE,
    CABLE,
    INVENTORY;
    public static final ConnectionType[] value = values();

    @Override
    public String method_15434() {
        return this.name().toLowerCase();
    }
}
