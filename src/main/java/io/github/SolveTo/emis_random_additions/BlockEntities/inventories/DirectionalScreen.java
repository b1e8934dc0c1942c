/*
 * Client screen for configuring one face of a transfer cable. It copies that face's io mode,
 * channel, round-robin flag and filter from the handler's block entity into its own fields, and
 * draws tab buttons, config buttons and filter slots from those copies. Every click goes through
 * action, which changes the local copy and the client-side block entity, sends a packet with
 * position, direction, tab, value and id, then clears and rebuilds all widgets so icons and
 * tooltips show the new values. Tab buttons reload the copies for the chosen tab before the same
 * rebuild.
 */
package io.github.SolveTo.emis_random_additions.BlockEntities.inventories;

import com.mojang.blaze3d.systems.RenderSystem;

import io.github.SolveTo.emis_random_additions.Blocks.Custom.AbstractTransferCable;
import io.github.SolveTo.emis_random_additions.Blocks.ModBlocks;
import io.github.SolveTo.emis_random_additions.networking.ERANetworkingConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.transfer.v1.client.fluid.FluidVariantRendering;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.minecraft.class_1058;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_6382;
import net.minecraft.class_757;
import net.minecraft.class_7919;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.quiltmc.loader.api.QuiltLoader;
import org.quiltmc.qsl.networking.api.PacketByteBufs;
import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

public class DirectionalScreen extends class_465<DirectionalScreenHandler> {
    /**
     * Widget for one filter entry. It draws a background patch from texture at (u, v), then the
     * fluid and item it holds, and hands clicks to onClick; when both render values are null only
     * the background is drawn.
     */
    class FilterSlot extends class_339 {
        class_1792 myRender = null;
        FluidVariant myFluidRender = null;
        int u, v;
        class_2960 texture;
        OnClick onClick;
        public FilterSlot(int x, int y, int width, int height, class_2561 message) {
            super(x, y, width, height, message);
        }
        /**
         * Passes the fixed text "none" as the widget message, since what the slot shows comes from
         * myRender and myFluidRender.
         */
        public FilterSlot(int x, int y, int width, int height, int u, int v, class_2960 texture, OnClick click, @Nullable class_1792 myRender, @Nullable FluidVariant myFluidRender) {
            this(x, y, width, height, class_2561.method_30163("none"));
            this.u = u;
            this.v = v;
            this.texture = texture;
            this.onClick = click;
            this.myRender = myRender;
            this.myFluidRender = myFluidRender;
        }
        /**
         * Adds nothing to the builder it receives.
         */
        protected void method_47399(class_6382 builder) {

        }
        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            context.method_25302(texture, this.method_46426(), this.method_46427(), u, v, this.field_22758, this.field_22759);
            drawItem(context);
            // The overlay one pixel inside the border is drawn only while method_49606 is true,
            // the same check that gates both tooltips.
            if (this.method_49606()) {
                DirectionalScreen.method_33285(context, this.method_46426() + 1, this.method_46427() + 1, 1);
            }
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // super draws the widget first, so the tooltip below is drawn after it.
            super.method_25394(context, mouseX, mouseY, delta);
            // An item entry uses the tooltip lines the screen builds for a fresh stack of that
            // item, placed at the mouse position.
            if (myRender != null && method_49606()) {
                class_1799 itemStack = myRender.method_7854();
                context.method_51437(DirectionalScreen.this.field_22793, DirectionalScreen.this.method_51454(itemStack), itemStack.method_32347(), mouseX, mouseY);
            }
            if (myFluidRender != null & method_49606()) {
                // A fluid entry builds its own lines because there is no item stack to take them
                // from.
                List<class_2561> tooltips = new ArrayList<>();
                // With the client option field_1827 set, the tooltip shows a readable name, the
                // registry id and the owning mod's name; otherwise it shows the fluid object's
                // toString and the mod name.
                if (class_310.method_1551().field_1690.field_1827) {
                    // The name comes from the translated name of the item that method_15774
                    // returns for the fluid. That name is split on the translated name of
                    // field_8550, on single spaces or on "Bucket". Pieces equal to that name, or
                    // with two or fewer non-blank characters, are dropped, and the rest are joined
                    // with spaces and capitalized. For example, if the names are "Water Bucket"
                    // and "Bucket", the split leaves only "Water".
                    class_2561 tooltip = class_2561.method_30163(capitalize(Arrays.stream(class_2561.method_43471(myFluidRender.getFluid().method_15774().method_7876()).getString().split(class_2561.method_43471(class_1802.field_8550.method_7876()).getString() + "| |Bucket")).filter(f -> !f.equals(class_2561.method_43471(class_1802.field_8550.method_7876()).getString()) && f.trim().length() > 2).collect(Collectors.joining(" "))));
                    tooltips.add(tooltip);
                    // The registry id becomes one styled line, and get(0) keeps only the first
                    // line of the styled result.
                    tooltip = class_2561.method_30163(class_7923.field_41173.method_10221(myFluidRender.getFluid()).toString()).method_36136(class_2583.field_24360.method_27706(class_124.field_1063)).get(0);
                    tooltips.add(tooltip);
                    // Looks up the mod whose id is the fluid id's namespace; get() expects such a
                    // mod to be loaded, and its display name is capitalized and given two formats.
                    tooltip = class_2561.method_30163(capitalize(QuiltLoader.getModContainer(class_7923.field_41173.method_10221(myFluidRender.getFluid()).method_12836()).get().metadata().name())).method_36136(class_2583.field_24360.method_27705(class_124.field_1078, class_124.field_1056)).get(0);
                    tooltips.add(tooltip);
                } else {
                    class_2561 tooltip = class_2561.method_30163(myFluidRender.getFluid().toString());
                    tooltips.add(tooltip);
                    tooltip = class_2561.method_30163(capitalize(QuiltLoader.getModContainer(class_7923.field_41173.method_10221(myFluidRender.getFluid()).method_12836()).get().metadata().name())).method_36136(class_2583.field_24360.method_27705(class_124.field_1078, class_124.field_1056)).get(0);
                    tooltips.add(tooltip);
                }
                context.method_51434(DirectionalScreen.this.field_22793, tooltips, mouseX, mouseY);
            }
        }
        /**
         * Uppercases the first letter of each space-separated word. With more than one word, every
         * word including the last gets a trailing space, so "light blue" gives "Light Blue " while
         * "water" gives "Water". null returns null, and a one-character string is fully
         * uppercased.
         */
        private String capitalize(String string) {
            if (string == null) {
                return null;
            } else if (string.length() <= 1) {
                return string.toUpperCase();
            } else {
                if (string.contains(" ")) {
                    String[] strings = string.split(" ");
                    String[] parsedString = new String[strings.length];
                    for (int i = 0; i < strings.length; i++) {
                        parsedString[i] = strings[i].substring(0, 1).toUpperCase();
                        parsedString[i] += strings[i].length() > 1 ? strings[i].substring(1) + " " : " ";
                    }
                    return Arrays.stream(parsedString).collect(Collectors.joining());
                }
                return string.substring(0, 1).toUpperCase() + string.substring(1);
            }
        }

        private void drawItem(class_332 context) {
            if (myFluidRender != null) {
                class_1058 sprite = FluidVariantRendering.getSprite(myFluidRender);
                int color = FluidVariantRendering.getColor(myFluidRender);
                // Unpacks the ARGB color into 0-1 floats for red, green, blue and alpha. For
                // example, 0x80FF0000 gives 1, 0, 0 and 128/255 ≈ 0.502. The sprite is drawn 16 by
                // 16, one pixel inside the slot.
                context.method_48465(this.method_46426() + 1, this.method_46427() + 1, 1, 16, 16, sprite, ((color >> 16) & 0xff) / 255f, ((color >> 8) & 0xff) / 255f, ((color) & 0xff) / 255f, ((color >> 24) & 0xff) / 255f);
            }

            // The item is drawn after the fluid, so when both are set the item sits on top.
            if (myRender != null) {
                context.method_51427(myRender.method_7854(), this.method_46426() + 1, this.method_46427() + 1);
            }
        }

        /**
         * Forwards the click to the callback set by the long constructor; the short constructor
         * leaves onClick null.
         */
        @Override
        public void method_25348(double mouseX, double mouseY) {
            onClick.onClick(this);
        }
        public interface OnClick {
            void onClick(FilterSlot button);
        }
    }

    /**
     * One sheet holds the panel background, tab icons, config icons and slot backgrounds, each
     * addressed by its u, v offset.
     */
    private static final class_2960 TEX = new class_2960("emis_random_additions", "textures/gui/cable_gui.png");
    /**
     * Selected tab: 0 energy, 1 item, 2 fluid, matching the cable block checks in the constructor
     * and the tab buttons.
     */
    private int currTab = 0;
    /**
     * Index 0 to 3 into ioTooltips and into the io icon column.
     */
    private int ioMode = 0;
    private int redstone = 0;
    /**
     * Index 0 to 4 into channelTooltips; action cycles it modulo 5.
     */
    private int channel = 0;
    private boolean roundRobin = false;
    /**
     * action toggles this between "blacklist" and "whitelist".
     */
    private String filterType = "blacklist";
    /**
     * Filter entries as identifier strings, five per row: row 0 holds item ids and row 1 fluid
     * ids, and null marks an empty slot. The row for the current tab is currTab - 1.
     */
    private String[][] list = new String[2][5];
    private String[] ioTooltips = {"No Connection", "Insert", "Extract", "Insert & Extract"};
    private String[] channelTooltips = {"red", "green", "cyan", "blue", "purple"};

    /**
     * Picks the tab from which cable block the state matches; if none matches it stays 0. Energy
     * has no filter, so the early return skips filter loading for tab 0.
     */
    public DirectionalScreen(DirectionalScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        if (handler.blockEntity.method_11010().method_27852(ModBlocks.ENERGY_CABLE))
            currTab = 0;
        if (handler.blockEntity.method_11010().method_27852(ModBlocks.ITEM_CABLE))
            currTab = 1;
        if (handler.blockEntity.method_11010().method_27852(ModBlocks.FLUID_CABLE))
            currTab = 2;
        ioMode = handler.blockEntity.io.get(handler.direction)[currTab];
        roundRobin = handler.blockEntity.roundRobinItem.get(handler.direction);
        // io holds the io mode at [tab] and the channel at [tab + 3], so each direction's array
        // needs six entries.
        channel = handler.blockEntity.io.get(handler.direction)[currTab + 3];
        if (currTab == 0) return;
        // In the block entity's filter for this row, index 0 is the filter type and indexes 1
        // onward are entries, so entry i is read from index i + 1.
        filterType = handler.blockEntity.filter.get(handler.direction)[currTab - 1][0];
        // copy filter entries up to the first empty one
        for (int i = 0; i < list[currTab - 1].length && handler.blockEntity.filter.get(handler.direction)[currTab - 1][i + 1] != null; i++) {
            list[currTab - 1][i] = handler.blockEntity.filter.get(handler.direction)[currTab - 1][i + 1];
        }
    }
    @Override
    protected void method_25426() {
        // Both button groups are placed relative to field_2776 and field_2800, the panel's left
        // and top edges.
        super.method_25426();
        renderSideButtons(field_2776, field_2800);
        renderConfigButtons(field_2776, field_2800);
    }

    @Override
    protected void method_2389(class_332 drawContext, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEX);
        // Centers the panel. For example, a screen 400 wide with a 176-wide panel gives a left
        // edge of (400 - 176) / 2 = 112.
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
        drawContext.method_25302(TEX, field_2776, field_2800, 0, 0, field_2792, field_2779);
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        // The background is drawn before super so widgets appear over it, and method_2380 runs
        // last.
        this.method_25420(drawContext);
        super.method_25394(drawContext, mouseX, mouseY, delta);
        this.method_2380(drawContext, mouseX, mouseY);
    }
    /**
     * Adds one tab button for each cable type the block state allows, stacked 20 px apart just
     * right of the panel. Only the button for the current tab has field_22763 set to false.
     */
    private void renderSideButtons(int x, int y) {
        if (field_2797.blockEntity.method_11010().method_11654(AbstractTransferCable.ENERGY)) {
            this.method_37063(new class_344(x + field_2792, y, 18, 18, 192, 0, TEX, button -> {
                // Reloads io mode and channel for the chosen tab, then clears every widget and
                // rebuilds both groups, because each button took its icon and tooltip from the
                // fields when it was made.
                currTab = 0;
                ioMode = field_2797.blockEntity.io.get(field_2797.direction)[currTab];
                channel = field_2797.blockEntity.io.get(field_2797.direction)[currTab + 3];
                method_37067();
                renderSideButtons(x, y);
                renderConfigButtons(x, y);
            })).field_22763 = currTab != 0;
        }

        if (field_2797.blockEntity.method_11010().method_11654(AbstractTransferCable.ITEM)) {
            this.method_37063(new class_344(x + field_2792, y + 20, 18, 18, 210, 0, TEX, button -> {
                currTab = 1;
                ioMode = field_2797.blockEntity.io.get(field_2797.direction)[currTab];
                channel = field_2797.blockEntity.io.get(field_2797.direction)[currTab + 3];
                // The item tab also reloads the filter type and its five entries from the block
                // entity's filter row currTab - 1.
                filterType = field_2797.blockEntity.filter.get(field_2797.direction)[currTab - 1][0];
                for (int i = 0; i < list[currTab - 1].length; i++) {
                    list[1][i] = null;
                    list[currTab - 1][i] = field_2797.blockEntity.filter.get(field_2797.direction)[currTab - 1][i + 1];
                }
                method_37067();
                renderSideButtons(x, y);
                renderConfigButtons(x, y);
            })).field_22763 = currTab != 1;
        }

        if (field_2797.blockEntity.method_11010().method_11654(AbstractTransferCable.FLUID)) {
            this.method_37063(new class_344(x + field_2792, y + 40, 18, 18, 228, 0, TEX, button -> {
                currTab = 2;
                ioMode = field_2797.blockEntity.io.get(field_2797.direction)[currTab];
                channel = field_2797.blockEntity.io.get(field_2797.direction)[currTab + 3];
                filterType = field_2797.blockEntity.filter.get(field_2797.direction)[currTab - 1][0];
                for (int i = 0; i < list[currTab - 1].length; i++) {
                    list[0][i] = null;
                    list[currTab - 1][i] = field_2797.blockEntity.filter.get(field_2797.direction)[currTab - 1][i + 1];
                }
                method_37067();
                renderSideButtons(x, y);
                renderConfigButtons(x, y);
            })).field_22763 = currTab != 2;
        }
    }

    /**
     * Builds the config row. The io mode button appears on every tab, round robin on the item tab
     * only, and channel, filter type and the five filter slots on the item and fluid tabs.
     */
    private void renderConfigButtons(int x, int y) {
        // The texture u offset advances 20 pixels per io mode (0 to 3), so the icon matches
        // ioTooltips[ioMode].
        class_4185 tempButton = new class_344(x + 8, y + 18, 20, 20, ioMode * 20 + 59, field_2779, 20, TEX, 256, 256, button -> action("io", ERANetworkingConstants.CABLE_CONFIG, null, null));
        tempButton.method_47400(class_7919.method_47407(class_2561.method_30163(ioTooltips[ioMode])));
        this.method_37063(tempButton);
        if (currTab == 1) {
            // The icon's u is 139 when round robin is on and 159 when it is off.
            tempButton = new class_344(x + 52, y + 18, 20, 20, (roundRobin ? 0 : 20) + 139, field_2779, 20, TEX, 256, 256, button -> action("roundRobin", ERANetworkingConstants.CABLE_CONFIG, null, null));
            tempButton.method_47400(class_7919.method_47407(class_2561.method_30163(roundRobin ? "Round Robin: ON" : "Round Robin: OFF")));
            this.method_37063(tempButton);
        }
        if (currTab != 0) {
            tempButton = new class_344(x + 30, y + 18, 20, 20, 179, field_2779 - 10 + channel * 20, 0, TEX, 256, 256, button -> action("channel", ERANetworkingConstants.CABLE_CONFIG, null, null));
            tempButton.method_47400(class_7919.method_47407(class_2561.method_30163("Channel: " + channelTooltips[channel])));
            this.method_37063(tempButton);
            tempButton = new class_344(x + 8, y + 41, 20, 20, filterType.equals("blacklist") ? 199 : 219, field_2779, TEX, button -> action("filterType", ERANetworkingConstants.CABLE_FILTER, null, null));
            // In io mode 3 the tooltip gets a second line, so "whitelist" becomes "whitelist"
            // followed by "Insert only".
            tempButton.method_47400(class_7919.method_47407(class_2561.method_30163(filterType + (ioMode == 3 ? "\nInsert only" : ""))));
            this.method_37063(tempButton);
            // finalI copies the loop index so each slot's lambda passes its own index to action.
            for (int i = 0; i < 5; i++) {
                int finalI = i;
                // Each slot gets both its item entry from row 0 and its fluid entry from row 1,
                // looked up by identifier in the item and fluid registries.
                FilterSlot filterSlot = new FilterSlot(x + 31 + i * 18, y + 42, 18, 18, 7, 83, TEX, button -> action("filter", ERANetworkingConstants.CABLE_FILTER, button, finalI), list[0][i] == null ? null : class_7923.field_41178.method_10223(new class_2960(list[0][i])), list[1][i] == null ? null : FluidVariant.of(class_7923.field_41173.method_10223(new class_2960(list[1][i]))));
                this.method_37063(filterSlot);
            }
        }
    }
    /**
     * Applies one click. It changes the screen field, writes the same value into the client-side
     * block entity, sends packetType with block position, direction, tab, value and id, and
     * rebuilds all widgets.
     */
    private void action(String variableName, class_2960 packetType, @Nullable FilterSlot button, @Nullable Integer i) {
        int tab = currTab;
        int value = 0;
        String id = "none";
        if (packetType == ERANetworkingConstants.CABLE_CONFIG) {
            if (variableName.equals("io")) {
                // Cycles 0 to 3, so mode 3 goes back to 0.
                ioMode = (ioMode + 1) % 4;
                field_2797.blockEntity.io.get(field_2797.direction)[currTab] = ioMode;
                value = ioMode;
                id = "config";
            } else if (variableName.equals("channel")) {
                // Cycles 0 to 4, so channel 4 becomes 0.
                channel = (channel + 1) % 5;
                field_2797.blockEntity.io.get(field_2797.direction)[currTab + 3] = channel;
                value = channel;
                id = "channel";
            } else if (variableName.equals("roundRobin")) {
                roundRobin = !roundRobin;
                field_2797.blockEntity.roundRobinItem.put(field_2797.direction, roundRobin);
                value = roundRobin ? 1 : 0;
                id = "roundRobin";
            }
        } else if (packetType == ERANetworkingConstants.CABLE_FILTER) {
            // Filter packets carry the filter row index rather than the tab, so the item tab (1)
            // sends 0.
            tab = currTab - 1;
            if (variableName.equals("filterType")) {
                filterType = filterType.equals("blacklist") ? "whitelist" : "blacklist";
                field_2797.blockEntity.filter.get(field_2797.direction)[currTab - 1][0] = filterType;
                // For filterType the new type name travels in id, and value stays 0.
                value = 0;
                id = filterType;
            }
            if (variableName.equals("filter")) {
                if (currTab == 1) {
                    // Takes the item of the handler's method_34255 stack. A field_8162 result
                    // clears the entry in both the widget and list.
                    button.myRender = field_2797.method_34255().method_7909();
                    class_2960 identifier = class_7923.field_41178.method_10221(button.myRender);
                    button.myRender = button.myRender == class_1802.field_8162 ? null : button.myRender;
                    list[currTab - 1][i] = identifier == class_7923.field_41178.method_10221(class_1802.field_8162) ? null : identifier.toString();
                } else {
                    // Looks up a fluid storage for a fresh stack of that item and takes the
                    // resource of its first non-empty view. An item with no storage, or with only
                    // empty views, clears the entry.
                    Storage<FluidVariant> bucket = FluidStorage.ITEM.find(field_2797.method_34255().method_7909().method_7854(), ContainerItemContext.withConstant(field_2797.method_34255().method_7909().method_7854()));
                    FluidVariant fluid = null;
                    if (bucket != null) {
                        for (StorageView<FluidVariant> view : bucket.nonEmptyViews()) {
                            fluid = view.getResource();
                            break;
                        }
                        button.myFluidRender = fluid;
                        list[tab][i] = fluid == null ? null : class_7923.field_41173.method_10221(button.myFluidRender.getFluid()).toString();
                    } else {
                        button.myFluidRender = null;
                        list[tab][i] = null;
                    }
                }
                // Entry i is stored at index i + 1 because index 0 holds the filter type, and
                // value carries that same index.
                field_2797.blockEntity.filter.get(field_2797.direction)[tab][i + 1] = list[tab][i];
                value = i + 1;
                // An empty entry is sent as the string id of field_8162 rather than as null.
                id = list[currTab - 1][i] == null ? class_7923.field_41178.method_10221(class_1802.field_8162).toString() : list[currTab - 1][i];
            }
        }

        // Fields are written in the order position, direction, tab, value, id, and a reader must
        // use the same order.
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(field_2797.blockEntity.method_11016());
        buf.method_10817(field_2797.direction);
        buf.writeInt(tab);
        buf.writeInt(value);
        buf.method_10814(id);
        ClientPlayNetworking.send(packetType, buf);
        // Rebuilds so icons, tooltips and slot contents match the new values.
        method_37067();
        renderSideButtons(field_2776, field_2800);
        renderConfigButtons(field_2776, field_2800);
    }
}
