// Stand-in for Minecraft's ButtonWidget (class_4185): a click runs its press action.
package net.minecraft;

public abstract class class_4185 extends class_339 {
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) { onPress.onPress(this); }

    @Override
    protected void method_47399(class_6382 builder) {
    }

    // Stand-in for Minecraft's ButtonWidget.PressAction (class_4185.class_4241).
    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
