/*
 * Block entity with no fields or behaviour of its own, built with the DEBUG_BLOCK_ENTITY type from
 * ModBlockEntities.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class DebugBlockEntity extends class_2586 {
    public DebugBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.DEBUG_BLOCK_ENTITY, pos, state);
    }
}
