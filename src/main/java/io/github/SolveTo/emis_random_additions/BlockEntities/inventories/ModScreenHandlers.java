/*
 * Registers two screen handler types in the emis_random_additions namespace, coal_generator and
 * cable. Each is a Fabric ExtendedScreenHandlerType built from a handler constructor, so opening a
 * screen can send extra data from server to client. The registration runs in the static field
 * initializers when this class first loads.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities.inventories;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public class ModScreenHandlers {
    public static final class_3917<CoalScreenHandler> COAL_SCREEN_HANDLER = class_2378.method_10230(
            class_7923.field_41187,
            new class_2960("emis_random_additions", "coal_generator"),
            new ExtendedScreenHandlerType<>(CoalScreenHandler::new));

    public static final class_3917<DirectionalScreenHandler> CABLE_SCREEN_HANDLER = class_2378.method_10230(
            class_7923.field_41187,
            new class_2960("emis_random_additions", "cable"),
            new ExtendedScreenHandlerType<>(DirectionalScreenHandler::new));

    // Called to force class loading, which registers the handlers above
    public static void registerScreen() {
    }
}
