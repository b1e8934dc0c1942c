/*
 * Opens the cable screen for one face. It titles the screen with the direction's name, builds the
 * handler with that direction, and writes the direction and then the block position for the
 * client, the order the handler's buffer constructor reads them.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities.inventories;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class DirectionalScreenHandlerFactory implements ExtendedScreenHandlerFactory {
    class_2350 direction;
    class_2338 pos;
    public DirectionalScreenHandlerFactory(class_2350 direction, class_2338 pos) {
        this.direction = direction;
        this.pos = pos;
    }
    @Override
    public class_2561 method_5476() {
        return class_2561.method_30163(direction.toString());
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        // The handler built here has no block entity; only the buffer constructor sets it.
        return new DirectionalScreenHandler(syncId, inv, direction);
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        buf.method_10817(direction);
        buf.method_10807(pos);
    }
}
