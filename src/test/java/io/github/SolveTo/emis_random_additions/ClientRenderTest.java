/*
 * Checks client-side drawing of the elevator and the cable facade against renderers that record
 * each draw call as a list of its arguments in BLOCKS and ITEMS. Each test clears those lists and
 * then compares what was drawn, in order. The tests cover the elevator's dye tint for block and
 * item, the elevator renderer's choice between a facade block and an eye item turned toward the
 * player, the elevator item's model order, and the conditions under which a cable facade is drawn.
 */
package io.github.SolveTo.emis_random_additions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.SolveTo.emis_random_additions.BlockEntities.AbstractTransferCableEntity;
import io.github.SolveTo.emis_random_additions.BlockEntities.ElevatorBlockEntity;
import io.github.SolveTo.emis_random_additions.BlockEntities.ModBlockEntities;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.Renderers.CableFacadeRenderer;
import io.github.SolveTo.emis_random_additions.Renderers.ElevatorBlockEntityRenderer;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientRenderTest {
    /**
     * Records only the layer it was requested for, so record equality compares a draw's buffer by
     * layer alone.
     */
    record Buf(class_1921 layer) implements class_4588 {}
    static final class_4597 VCP = Buf::new;
    static final class_2338 POS = new class_2338(0, 64, 0);
    static final class_310 MC = class_310.method_1551();
    static final List<List<Object>> BLOCKS = MC.method_1541().rendered, ITEMS = MC.method_1480().rendered;
    static final class_2680 COBBLE = class_2246.field_10445.method_9564();

    @BeforeAll static void load() { Main.load(); }

    /**
     * Fresh client world and player with an ELEVATOR at POS, and no recorded draws left from
     * earlier tests.
     */
    static ElevatorBlockEntity elevator() {
        MC.field_1687 = new class_638();
        MC.field_1724 = new class_746(MC.field_1687);
        MC.field_1687.method_8501(POS, ModBlocks.ELEVATOR.method_9564());
        BLOCKS.clear();
        ITEMS.clear();
        return (ElevatorBlockEntity) MC.field_1687.method_8321(POS);
    }

    @SuppressWarnings("unchecked")
    static <T extends class_2586> class_827<T> renderer(class_2591<T> type) {
        return ((class_5614<T>) class_5616.FACTORIES.get(type)).create(new class_5614.class_5615());
    }

    @Test
    void coloursAreTheDyesMapColour() {
        ElevatorBlockEntity e = elevator();
        e.newColor(class_1767.field_7945.method_7789());
        class_322 block = ColorProviderRegistry.BLOCK.get(ModBlocks.ELEVATOR);
        assertEquals(0x7F3FB2, block.method_1697(e.method_11010(), MC.field_1687, POS, 0));
        assertEquals(0xFFFFFF, block.method_1697(e.method_11010(), null, POS, 0));
        class_326 item = ColorProviderRegistry.ITEM.get(ModBlocks.ELEVATOR);
        class_1799 stack = new class_1799(ModBlocks.ELEVATOR, 1);
        assertEquals(0, item.method_1704(stack, 0));
        e.method_38240(stack);
        assertEquals(0x7F3FB2, item.method_1704(stack, 0));
    }

    @Test
    void elevatorDrawsFacadeLitFromAboveElseEyeFacingPlayer() {
        ElevatorBlockEntity e = elevator();
        // From the block centre (0.5, 64.5, 0.5) the player's horizontal offset is (3, -4).
        // Normalised to length 5 that gives (0.6, -0.8), the way the eye's +z axis must face after
        // the first two recorded rotations.
        MC.field_1724.method_23327(3.5, 63, -3.5);
        class_827<ElevatorBlockEntity> r = renderer(ModBlockEntities.ELEVATOR_BLOCK_ENTITY);
        List<Quaternionf> rot = new ArrayList<>();
        class_4587 m = new class_4587() {
            @Override public void method_22907(Quaternionf q) { rot.add(q); super.method_22907(q); }
        };
        // Without a facade nothing lands in BLOCKS; the eye item is drawn with the light value 7
        // that was passed in.
        r.method_3569(e, 0, m, VCP, 7, 0);
        assertEquals(List.of(), BLOCKS);
        List<Object> eye = ITEMS.get(0);
        assertEquals(List.of(class_1802.field_8449, 7), List.of(((class_1799) eye.get(0)).method_7909(), eye.get(1)));
        Vector3f face = rot.get(0).mul(rot.get(1)).transform(new Vector3f(0, 0, 1));
        assertTrue(face.distance(0.6f, 0, -0.8f) < 1e-4, face::toString);
        assertTrue(m.method_22911());
        e.newState(COBBLE);
        ITEMS.clear();
        r.method_3569(e, 0, m, VCP, 7, 0);
        // The cobblestone facade is drawn with light 15 << 20 instead of the 7 passed in.
        assertEquals(List.of(List.of(COBBLE, 15 << 20)), BLOCKS);
        // Across the facade render and the one with On off, exactly one block and one item are
        // drawn; On is set back so later tests see it on.
        ElevatorBlockEntityRenderer.On = false;
        r.method_3569(e, 0, m, VCP, 7, 0);
        ElevatorBlockEntityRenderer.On = true;
        assertEquals(1, BLOCKS.size());
        assertEquals(1, ITEMS.size());
    }

    @Test
    void elevatorItemDrawsFacadeModelThenItsOwn() {
        ElevatorBlockEntity e = elevator();
        class_1799 plain = new class_1799(ModBlocks.ELEVATOR, 1), undisguised = plain.method_7972(), disguised = plain.method_7972();
        e.method_38240(undisguised);
        e.newState(COBBLE);
        e.method_38240(disguised);
        BuiltinItemRendererRegistry.DynamicItemRenderer r = BuiltinItemRendererRegistry.INSTANCE.get(ModBlocks.ELEVATOR);
        for (class_1799 s : List.of(disguised, undisguised, plain)) r.render(s, class_811.field_4318, new class_4587(), VCP, 0, 0);
        class_1087 own = new class_1087(ModBlocks.ELEVATOR.method_9564());
        assertEquals(List.of(List.of(disguised, new class_1087(class_7923.field_41178.method_10223(new class_2960("cobblestone")))),
                List.of(disguised, own), List.of(undisguised, own), List.of(plain, own)), ITEMS);
    }

    @Test
    void cableDrawsFacadeInItsLayerOnlyWithWorldFacadeAndSwitch() {
        class_638 w = new class_638();
        w.method_8501(POS, ModBlocks.CABLE.method_9564());
        AbstractTransferCableEntity cable = (AbstractTransferCableEntity) w.method_8321(POS), loose = new AbstractTransferCableEntity(POS, cable.method_11010());
        class_827<AbstractTransferCableEntity> r = renderer(ModBlockEntities.CABLE_ENTITY);
        class_4587 m = new class_4587();
        BLOCKS.clear();
        r.method_3569(cable, 0, m, VCP, 0, 0);
        class_2680 glass = ModBlocks.FUSED_QUARTZ_GLASS.method_9564();
        cable.setFacade(glass);
        loose.setFacade(glass);
        r.method_3569(loose, 0, m, VCP, 0, 0);
        CableFacadeRenderer.on = false;
        r.method_3569(cable, 0, m, VCP, 0, 0);
        CableFacadeRenderer.on = true;
        r.method_3569(cable, 0, m, VCP, 0, 0);
        assertEquals(List.of(List.of(glass, POS, new Buf(class_1921.method_23583()), true)), BLOCKS);
    }
}
