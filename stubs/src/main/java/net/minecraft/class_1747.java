// Stand-in for Minecraft's BlockItem (class_1747): places its block and hands on the stack's BlockEntityTag.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        block.item = this;
    }

    public class_2248 method_7711() { return block; }

    @Override
    public String method_7876() { return block.method_9539(); }

    @Override
    public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

    public class_1269 method_7712(class_1750 context) {
        class_2680 state = context.method_7716() ? block.method_9605(context) : null;
        if (state == null) return class_1269.field_5814;
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1799 stack = context.method_8041();
        world.method_8652(pos, state, 11);
        class_2680 placed = world.method_8320(pos);
        class_2487 nbt = method_38072(stack);
        class_2586 blockEntity = world.method_8321(pos);
        // Minecraft merges the tag into the block entity's own data first; here it is read as is.
        if (!world.field_9236 && nbt != null && blockEntity != null) {
            blockEntity.method_11014(nbt);
            blockEntity.method_5431();
        }
        placed.method_26204().method_9567(world, pos, placed, context.method_8036(), stack);
        if (context.method_8036() == null || !context.method_8036().method_7337()) stack.method_7934(1);
        // Always success here; Minecraft gives consume on the server and plays the place sound.
        return class_1269.field_5812;
    }

    public static class_2487 method_38072(class_1799 stack) {
        return stack.method_7985() && stack.method_7969().method_10573("BlockEntityTag", 10) ? stack.method_7969().method_10562("BlockEntityTag") : null;
    }
}
