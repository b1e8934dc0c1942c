/*
 * Subclass of class_2586 that passes type, position and state to its parent and keeps whatever
 * energy storage the caller hands in as myCapacitor.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

import team.reborn.energy.api.base.SimpleEnergyStorage;

public class AbstractMachineBlockEntity extends class_2586 {

    public final SimpleEnergyStorage myCapacitor;


    public AbstractMachineBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, SimpleEnergyStorage myCap) {
        super(type, pos, state);
        this.myCapacitor = myCap;
    }
}
