/*
 * Holds identifiers in the emis_random_additions namespace for cable configuration and filter
 * packets; registerNetworkConstants has an empty body.
 */
package io.github.SolveTo.emis_random_additions.networking;

import net.minecraft.class_2960;

public class ERANetworkingConstants {
    public static final class_2960 CABLE_CONFIG = new class_2960("emis_random_additions", "cable_config");
    public static final class_2960 CABLE_FILTER = new class_2960("emis_random_additions", "cable_filter");

    public static void registerNetworkConstants() {

    }
}
