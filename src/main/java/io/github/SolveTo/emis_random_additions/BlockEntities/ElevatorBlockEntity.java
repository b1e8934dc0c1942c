/*
 * Holds an optional disguise block state and a color index for the elevator block, and saves both,
 * plus the block's INVISIBLE property, to NBT. newState and newColor change a value, call
 * method_5431, then method_8413 on the world so clients refresh. The update packet and
 * method_16887 carry this same NBT, so method_11014 also runs on received data. getRenderData
 * supplies the integer that the elevator color provider in EmiClientEntrypoint returns as the
 * block tint.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities;

import io.github.SolveTo.emis_random_additions.Blocks.Custom.ElevatorBlock;

import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7871;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class ElevatorBlockEntity extends class_2586 {
    /**
     * Disguise state; null means none, and getFacadeState then falls back to the block's own
     * state.
     */
    public class_2680 myState;
    /**
     * Color index handed to class_1767.method_7791; starts at 15.
     */
    public int color = 15;
    public ElevatorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.ELEVATOR_BLOCK_ENTITY, pos, state);
    }

    public void newState(class_2680 state) {
        this.myState = state;

        this.method_5431();
        // Uses field_11863 without a null check, so call only once the entity is in a world; the
        // new state is passed as both old and new.
        this.field_11863.method_8413(this.field_11867, state, state, 0);
    }

    public void newColor(int color) {
        this.color = color;

        this.method_5431();
        // Old and new state are the same block state, so this only signals a change and leaves the
        // block as it is.
        this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 0);
    }

    public class_2680 getFacadeState() {
        return this.myState != null ? this.myState : this.method_11010();
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Texture is written only when a disguise exists; method_11014 checks the key with type 10
        // before reading it.
        if (myState != null) {
            nbt.method_10566("Texture", class_2512.method_10686(myState));
        }
        nbt.method_10569("color", this.color);

        // INVISIBLE is read only when a world exists, field_9236 is false and this position still
        // holds an ElevatorBlockEntity, so the property is taken from an elevator block's state.
        if (this.method_10997() != null && !this.method_10997().field_9236) {
            if (this.field_11863.method_8321(this.field_11867) instanceof ElevatorBlockEntity) {
                nbt.method_10556("invisible", this.method_10997().method_8320(this.field_11867).method_11654(ElevatorBlock.INVISIBLE));
            }
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        if (nbt.method_10573("Texture", 10)) {
            // Without a world the lookup falls back to class_7923.field_41175, so loading works
            // before the entity is placed.
            class_7871<class_2248> holderProvider = this.field_11863 != null ? this.field_11863.method_45448(class_7924.field_41254) : class_7923.field_41175.method_46771();
            this.myState = class_2512.method_10681(holderProvider, nbt.method_10562("Texture"));
            this.method_38235();
            this.method_11010().method_26204().method_9595().method_11662();
        }
        // Without the key, color keeps its current value.
        if (nbt.method_10545("color")) {
            this.color = nbt.method_10550("color");
        }

        // The saved INVISIBLE value is applied by replacing the block state, and only when a world
        // is present.
        if (nbt.method_10545("invisible") & this.field_11863 != null){
            this.field_11863.method_8501(this.field_11867, this.method_11010().method_11657(ElevatorBlock.INVISIBLE, nbt.method_10577("invisible")));
        }

        if (field_11863 != null)
        this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 0);
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        return method_38244();
    }

    @Override
    public boolean method_11004(int type, int data) {
        return true;
    }

    @Nullable
    public Object getRenderData() {
        // Turns the color index into an int through class_1767; the color provider returns it as
        // the tint.
        return class_1767.method_7791(color).method_7794().field_16011;
    }

    @Override
    public void method_38240(class_1799 stack) {
        super.method_38240(stack);
    }

    @Override
    public void method_11012() {
        super.method_11012();
    }
}
