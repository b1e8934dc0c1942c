/*
 * Draws the coal generator's window by centering one background texture, then overlaying a fire
 * gauge and a battery gauge cut from the same texture. Both gauges size themselves from the
 * handler's synced properties on every background pass. On each render, the full render pass runs
 * first. Then, when the mouse is over the battery column, a tooltip shows the stored amount and
 * the capacity.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities.inventories;

import com.mojang.blaze3d.systems.RenderSystem;

import java.text.MessageFormat;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class CoalScreen extends class_465<CoalScreenHandler> {
    private static final class_2960 TEX = new class_2960("emis_random_additions", "textures/gui/coal_generator_gui.png");
    public CoalScreen(CoalScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShaderTexture(0, TEX);
        // Centers the window: for a screen 400 wide and a background 176 wide, the left edge is
        // (400 - 176) / 2 = 112. These fields are reassigned on every draw, so the window stays
        // centered after a resize.
        this.field_2776 = (field_22789 - field_2792) / 2;
        this.field_2800 = (field_22790 - field_2779) / 2;
        context.method_25302(TEX, field_2776, field_2800, 0, 0, field_2792, field_2779);
        renderFire(context, field_2776, field_2800);
        renderCapacity(context, field_2776, field_2800);
    }

    private void renderFire(class_332 context, int x, int y) {
        if (field_2797.isBurning()) {
            int fire = field_2797.getScaleProgress();
            // The fire grows upward from a fixed bottom at y + 62. For fire = 7, it draws 7 rows
            // starting at y + 55, taken from texture rows 7 to 13 at u 176.
            context.method_25302(TEX, x + 82, y + 48 + 14 - fire, 176, 14 - fire, 14, fire);
        }
    }

    private void renderCapacity(class_332 context, int x, int y) {
        int battery = field_2797.getScaleProgressCapacity();
        // Same bottom-up trick for the battery, anchored at y 11 + 66; a value of 66 fills the
        // rows from 11, the same rows the tooltip area covers.
        context.method_25302(TEX, x + 154, y + 11 + 66 - battery, 176, 80 - battery, 14, battery);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        // energy tooltip when hovering the capacity bar
        if (mouseX >= field_2776 + 154 && mouseX < field_2776 + 154 + 14) {
            if (mouseY >= field_2800 + 11 && mouseY < field_2800 + 11 + 66) {
                // MessageFormat formats the numbers with locale grouping, so an amount of 12000
                // may show as 12,000FF. Indices 2 and 3 are the same amount and capacity that size
                // the battery gauge.
                context.method_51438(field_22793, class_2561.method_30163(MessageFormat.format("{0}FF/{1}FF",
                        field_2797.propertyDelegate.method_17390(2),
                        field_2797.propertyDelegate.method_17390(3))), mouseX, mouseY);
            }
        }
        method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        // Runs after the superclass setup, so these offsets overwrite whatever label positions
        // that setup assigned.
        super.method_25426();
        // move the title labels off-screen
        field_25268 = 100000;
        field_25270 = 100000;
    }
}
