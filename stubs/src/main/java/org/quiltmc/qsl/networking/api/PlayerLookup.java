// Stand-in for QSL's PlayerLookup: every player of the world tracks every position.
package org.quiltmc.qsl.networking.api;

import java.util.Collection;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class PlayerLookup {
    public static Collection<class_3222> tracking(class_3218 world, class_2338 pos) { return world.method_18456(); }
}
