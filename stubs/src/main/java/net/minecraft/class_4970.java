// Stand-in for Minecraft's AbstractBlock (class_4970): a block's default behaviours, its settings and its state class.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

import java.util.List;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) { this.field_23155 = settings; }

    public abstract class_1792 method_8389();

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_2248.method_9541(0, 0, 0, 16, 16, 16);
    }

    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_26204() instanceof class_2343 && !newState.method_27852(state.method_26204())) world.method_8544(pos);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    // Drops the block's own item, as the block loot tables of the game and of this mod do.
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // The loot table is not consulted here, unlike Minecraft.
        return method_8389() == class_1802.field_8162 ? List.of() : List.of(new class_1799(this.method_8389()));
    }

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    /**
     * Ignores the context, unlike Minecraft, which also checks the held stack.
     */
    public boolean method_9616(class_2680 state, class_1750 context) { return field_23155.replaceable; }

    // Stand-in for Minecraft's AbstractBlock.Settings (class_4970.class_2251).
    public static class class_2251 {
        public boolean toolRequired, opaque = true, replaceable;

        protected class_2251() {
        }

        public static class_2251 method_9637() { return new class_2251(); }

        /**
         * Returns the block's own settings object, not a copy as Minecraft does.
         */
        public static class_2251 method_9630(class_4970 block) { return block.field_23155; }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }
    }

    // Stand-in for Minecraft's AbstractBlock.AbstractBlockState (class_4970.class_4971).
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, ImmutableMap<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        public class_2248 method_26204() { return field_24739; }

        public boolean method_27852(class_2248 block) { return field_24739 == block; }

        public boolean method_26215() { return field_24739 == class_2246.field_10124; }

        public class_265 method_26218(class_1922 world, class_2338 pos) {
            // A null context is passed where Minecraft passes an empty one.
            return field_24739.method_9530((class_2680) this, world, pos, null);
        }
    }
}
