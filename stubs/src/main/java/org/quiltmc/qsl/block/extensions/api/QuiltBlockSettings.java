// Stand-in for QSL's QuiltBlockSettings: block settings copied from a block, with requiresTool.
package org.quiltmc.qsl.block.extensions.api;

import net.minecraft.class_4970;

public class QuiltBlockSettings extends class_4970.class_2251 {
    public static QuiltBlockSettings copyOf(class_4970 block) {
        QuiltBlockSettings settings = new QuiltBlockSettings();
        // Only these three flags are copied; QSL copies every setting.
        class_4970.class_2251 source = class_4970.class_2251.method_9630(block);
        settings.toolRequired = source.toolRequired;
        settings.opaque = source.opaque;
        settings.replaceable = source.replaceable;
        return settings;
    }

    public QuiltBlockSettings requiresTool(boolean requiresTool) {
        toolRequired = requiresTool;
        return this;
    }
}
