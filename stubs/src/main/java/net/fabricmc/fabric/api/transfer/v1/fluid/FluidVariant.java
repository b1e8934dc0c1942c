// Stand-in for Fabric API's FluidVariant: one instance per fluid.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.class_3611;
import net.minecraft.class_3612;

public final class FluidVariant implements TransferVariant<class_3611> {
    private static final Map<class_3611, FluidVariant> VARIANTS = new ConcurrentHashMap<>();
    private final class_3611 fluid;

    private FluidVariant(class_3611 fluid) { this.fluid = fluid; }

    /**
     * Accepts flowing fluids too, whereas Fabric API throws IllegalArgumentException for a flowing
     * fluid.
     */
    public static FluidVariant of(class_3611 fluid) { return VARIANTS.computeIfAbsent(fluid, FluidVariant::new); }

    public class_3611 getFluid() { return fluid; }

    @Override
    public class_3611 getObject() { return fluid; }

    @Override
    public boolean isBlank() { return fluid == class_3612.field_15906; }
}
