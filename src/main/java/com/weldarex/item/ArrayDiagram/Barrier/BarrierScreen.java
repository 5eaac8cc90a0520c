/*
 * Client screen that edits a local copy of the barrier radius and whitelist, then sends the whole
 * result in one BarrierPacket when it closes. The constructor splits the handler's whitelist into
 * a type list and a UUID list by entry prefix. method_25426 rebuilds every widget from those lists
 * and the two page indices. Every button callback changes the lists, the radius or a page index
 * and then calls method_25426 again. render draws the headers and the page counters at positions
 * stored by the last rebuild, so it relies on init having run first.
 */
package com.weldarex.item.ArrayDiagram.Barrier;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.ItemScreen;
import com.weldarex.component.WhitelistData;
import com.weldarex.network.packets.BarrierPacket;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class BarrierScreen extends class_465<BarrierScreenHandler> implements ItemScreen {

    private final BarrierScreenHandler handler;
    /**
     * Working copy of the radius; it reaches the server only through the packet sent on close.
     */
    private int radius;
    /**
     * Entries are kept without their prefix; new WhitelistData(entityIds, uuids).toEntries() turns
     * them back into entries on close.
     */
    private final List<String> entityIds = new ArrayList<>();
    private final List<String> uuids = new ArrayList<>();

    /**
     * Zero-based page indices, kept within 0..pageCount(list).
     */
    private int typePage = 0;
    private int uuidPage = 0;

    /**
     * Written by method_25426 and read by render for the "page/total" labels.
     */
    private int typeInfoX;
    private int typeInfoY;
    private int uuidInfoX;
    private int uuidInfoY;

    private static final int ROW_HEIGHT = 20;
    private static final int RADIUS_WIDTH = 90;
    private static final int FIELD_WIDTH = 55;
    private static final int DELETE_WIDTH = 20;
    private static final int BUTTON_WIDTH = 34;
    private static final int COLUMN_PAD = 4;
    /**
     * 55 + 4 + 20 = 79, so the right column starts 79 + 12 = 91 pixels right of the left one.
     */
    private static final int COLUMN_WIDTH = FIELD_WIDTH + COLUMN_PAD + DELETE_WIDTH;
    private static final int COLUMN_GAP = 12;
    /**
     * Rows shown per column page; together with ROW_HEIGHT this fixes the list area at 100 pixels
     * tall.
     */
    private static final int PAGE_SIZE = 5;

    public BarrierScreen(BarrierScreenHandler handler, class_1661 inventory, class_2561 title) {
        // An empty title is passed on; the configuration title is drawn by render instead.
        super(handler, inventory, class_2561.method_43473());
        this.handler = handler;
        this.radius = handler.radius;

        // Extraire les IDs d'entités et UUIDs depuis le whitelist du screenHandler
        for (String entry : handler.whitelist) {
            // Entries that isUuidEntry accepts go to the UUID column; all others are treated as
            // entity types.
            if (WhitelistData.isUuidEntry(entry)) {
                uuids.add(WhitelistData.stripPrefix(entry));
            } else {
                entityIds.add(WhitelistData.stripPrefix(entry));
            }
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        method_37067();

        // The page indices are clamped after deletions, e.g. on page 1 with 6 types, deleting one
        // leaves 5, pageCount gives 0, and the page drops to 0.
        typePage = Math.min(typePage, pageCount(entityIds));
        uuidPage = Math.min(uuidPage, pageCount(uuids));

        // render repeats these offset formulas for the column headers, so the two must change
        // together.
        int listStartX = (this.field_22789 - this.field_2792) / 2 - 50;
        int listStartY = (this.field_22790 - this.field_2779) / 2 - 20;

        // Deux colonnes
        int leftX = listStartX;
        int rightX = listStartX + COLUMN_WIDTH + COLUMN_GAP;

        // === Radius ===
        class_342 radiusField = createRadiusField(listStartX, listStartY);

        class_4185 radiusButton = class_4185.method_46430(
                class_2561.method_43471("tmw.item.diagram.barrier.screen.apply"),
                btn -> {
                    try {
                        // Non-numeric text leaves the radius unchanged, and values below 1 become
                        // 1, e.g. "-3" gives 1; the rebuild then shows the stored value in the
                        // field.
                        int value = Integer.parseInt(radiusField.method_1882());
                        radius = Math.max(1, value);
                    } catch (NumberFormatException ignored) {}
                    method_25426();
                }
        ).method_46434(listStartX + RADIUS_WIDTH + 5, listStartY, 30, 18).method_46431();

        method_37063(radiusField);
        method_37063(radiusButton);

        // The list block starts 26 pixels below the radius row; render places the headers at
        // listStartY + 26 + 2 to match.
        int listY = listStartY + 26;

        // Labels affichés dans render() via drawText

        // === Colonne gauche : Entity Type ===
        int typeHeaderY = listY + 16;
        // The end of the list is fixed at five rows whatever the page holds, so the navigation and
        // add rows never move.
        int typeListEndY = typeHeaderY + PAGE_SIZE * ROW_HEIGHT;

        List<String> typeEntries = pageSlice(entityIds, typePage);
        for (int i = 0; i < typeEntries.size(); i++) {
            // Both columns use the same row y values, so their rows line up.
            int y = typeHeaderY + (i * ROW_HEIGHT);
            String value = typeEntries.get(i);

            class_342 field = createValueField(leftX, y, value);
            class_4185 delete = class_4185.method_46430(
                    class_2561.method_43470("×"),
                    btn -> {
                        // Deletion uses the value captured when the row was built and removes the
                        // first equal entry.
                        entityIds.remove(value);
                        method_25426();
                    }
            ).method_46434(leftX + FIELD_WIDTH + COLUMN_PAD, y, DELETE_WIDTH, 18).method_46431();

            method_37063(field);
            method_37063(delete);
        }

        // Pagination Entity Type
        int navButtonWidth = 34;
        int navY = typeListEndY + 6;
        class_4185 typePrev = class_4185.method_46430(
                class_2561.method_43470("◀"),
                btn -> {
                    typePage = Math.max(0, typePage - 1);
                    method_25426();
                }
        ).method_46434(leftX, navY, navButtonWidth, 18).method_46431();
        class_4185 typeNext = class_4185.method_46430(
                class_2561.method_43470("▶"),
                btn -> {
                    // "Next" stops at the last page index that pageCount returns.
                    typePage = Math.min(pageCount(entityIds), typePage + 1);
                    method_25426();
                }
        ).method_46434(leftX + navButtonWidth + 4, navY, navButtonWidth, 18).method_46431();

        method_37063(typePrev);
        method_37063(typeNext);

        // Game Entity Type add
        int addTypeY = navY + 40;
        class_342 typeAdd = createAddField(leftX, addTypeY, "tmw.item.diagram.barrier.screen.entity_type");
        class_4185 typeAddBtn = class_4185.method_46430(
                class_2561.method_43471("tmw.item.diagram.barrier.screen.add"),
                btn -> {
                    String text = typeAdd.method_1882().trim();
                    // Type text is only trimmed and checked for emptiness and duplicates; it is
                    // not checked against any registry.
                    if (!text.isEmpty() && !entityIds.contains(text)) {
                        entityIds.add(text);
                        // The view jumps to the last page so the new entry is visible, e.g. the
                        // sixth type moves the view to page 1.
                        typePage = pageCount(entityIds);
                    }
                    method_25426();
                }
        ).method_46434(leftX + FIELD_WIDTH + COLUMN_PAD, addTypeY, BUTTON_WIDTH, 18).method_46431();

        method_37063(typeAdd);
        method_37063(typeAddBtn);

        // === Colonne droite : Entity UUID ===
        List<String> uuidEntries = pageSlice(uuids, uuidPage);
        for (int i = 0; i < uuidEntries.size(); i++) {
            int y = typeHeaderY + (i * ROW_HEIGHT);
            String value = uuidEntries.get(i);

            class_342 field = createValueField(rightX, y, value);
            class_4185 delete = class_4185.method_46430(
                    class_2561.method_43470("×"),
                    btn -> {
                        uuids.remove(value);
                        method_25426();
                    }
            ).method_46434(rightX + FIELD_WIDTH + COLUMN_PAD, y, DELETE_WIDTH, 18).method_46431();

            method_37063(field);
            method_37063(delete);
        }

        // Pagination Entity UUID
        class_4185 uuidPrev = class_4185.method_46430(
                class_2561.method_43470("◀"),
                btn -> {
                    uuidPage = Math.max(0, uuidPage - 1);
                    method_25426();
                }
        ).method_46434(rightX, navY, navButtonWidth, 18).method_46431();
        class_4185 uuidNext = class_4185.method_46430(
                class_2561.method_43470("▶"),
                btn -> {
                    uuidPage = Math.min(pageCount(uuids), uuidPage + 1);
                    method_25426();
                }
        ).method_46434(rightX + navButtonWidth + 4, navY, navButtonWidth, 18).method_46431();

        method_37063(uuidPrev);
        method_37063(uuidNext);

        // Game Entity UUID add
        class_342 uuidAdd = createAddField(rightX, addTypeY, "tmw.item.diagram.barrier.screen.entity_uuid");
        class_4185 uuidAddBtn = class_4185.method_46430(
                class_2561.method_43471("tmw.item.diagram.barrier.screen.add"),
                btn -> {
                    String text = uuidAdd.method_1882().trim();
                    // UUID text is added only when WhitelistData.isUuid accepts it and it is not
                    // already listed.
                    if (WhitelistData.isUuid(text) && !uuids.contains(text)) {
                        uuids.add(text);
                        uuidPage = pageCount(uuids);
                    }
                    method_25426();
                }
        ).method_46434(rightX + FIELD_WIDTH + COLUMN_PAD, addTypeY, BUTTON_WIDTH, 18).method_46431();

        method_37063(uuidAdd);
        method_37063(uuidAddBtn);

        // The page labels sit 20 pixels below the navigation buttons, midway to the add row at
        // navY + 40.
        typeInfoX = leftX + 4;
        typeInfoY = navY + 20;
        uuidInfoX = rightX + 4;
        uuidInfoY = navY + 20;
    }

    private int pageCount(List<String> list) {
        // Returns the last zero-based page index, not the number of pages: 0 or 5 items give 0, 6
        // give 1, and 11 give 2.
        return Math.max(0, (list.size() - 1) / PAGE_SIZE);
    }

    private List<String> pageSlice(List<String> list, int page) {
        int start = page * PAGE_SIZE;
        int end = Math.min(start + PAGE_SIZE, list.size());
        // The result is a subList view of the live list, or an empty list when the page lies past
        // the end.
        return start < end ? list.subList(start, end) : List.of();
    }

    private class_342 createRadiusField(int x, int y) {
        class_342 field = new class_342(
                class_310.method_1551().field_1772,
                x, y, RADIUS_WIDTH, 18,
                class_2561.method_43473()
        );
        // A limit of 6 characters bounds the parsed value, e.g. at most 999999.
        field.method_1880(6);
        field.method_1852(String.valueOf(radius));
        field.method_47404(class_2561.method_43471("tmw.item.diagram.barrier.screen.radius")
                .method_27692(class_124.field_1080));
        return field;
    }

    private class_342 createValueField(int x, int y, String text) {
        class_342 field = new class_342(
                class_310.method_1551().field_1772,
                x, y, FIELD_WIDTH, 18,
                class_2561.method_43473()
        );
        // Value and add fields both accept up to 128 characters.
        field.method_1880(128);
        field.method_1852(text);
        return field;
    }

    private class_342 createAddField(int x, int y, String placeholder) {
        class_342 field = new class_342(
                class_310.method_1551().field_1772,
                x, y, FIELD_WIDTH, 18,
                class_2561.method_43473()
        );
        field.method_1880(128);
        field.method_47404(class_2561.method_43471(placeholder).method_27692(class_124.field_1080));
        return field;
    }

    /**
     * Left empty because every label is drawn in render after the widgets.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Labels et pages dessinés dans render()
    }

    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // The background reaches 55 pixels left of the centred container, slightly beyond the
        // list's 50-pixel offset, and covers the full screen height.
        int x = (this.field_22789 - this.field_2792) / 2 - 55;
        int y = 0;
        int width = this.field_2792 + 55;
        int height = this.field_22790;
        this.renderBackGround(context, x, y, width, height);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The superclass draws first, so the labels drawn below appear on top of the widgets.
        super.method_25394(context, mouseX, mouseY, delta);

        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        context.method_51433(this.field_22793,
                class_2561.method_43471("tmw.item.diagram.barrier.screen.config_title").getString(),
                x - 10, y - 30, 0xFFFFFF, false);

        // Headers des colonnes
        int listStartX = (this.field_22789 - this.field_2792) / 2 - 50;
        int listStartY = (this.field_22790 - this.field_2779) / 2 - 20;
        int typeLabelY = listStartY + 26 + 2;

        context.method_51433(this.field_22793,
                class_2561.method_43471("tmw.item.diagram.barrier.screen.entity_type").getString(),
                listStartX, typeLabelY, 0x66AAFF, false);

        int rightX = listStartX + COLUMN_WIDTH + COLUMN_GAP;
        context.method_51433(this.field_22793,
                class_2561.method_43471("tmw.item.diagram.barrier.screen.entity_uuid").getString(),
                rightX, typeLabelY, 0x66FF66, false);

        // Pages
        context.method_51433(this.field_22793,
                (typePage + 1) + "/" + (pageCount(entityIds) + 1),
                typeInfoX, typeInfoY, 0xAAAAAA, false);
        context.method_51433(this.field_22793,
                (uuidPage + 1) + "/" + (pageCount(uuids) + 1),
                uuidInfoX, uuidInfoY, 0xAAAAAA, false);
    }

    @Override
    public void method_25419() {
        super.method_25419();
        // The full radius and whitelist are rebuilt from the two lists and sent here, after the
        // superclass close.
        ClientPlayNetworking.send(new BarrierPacket(radius, new WhitelistData(entityIds, uuids).toEntries()));
    }

    @Override
    public boolean method_25421() {
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // ESC always reaches the superclass, so the screen can be closed even while a text field
        // has focus.
        if (keyCode == 256) { // ESC
            return super.method_25404(keyCode, scanCode, modifiers);
        }
        // While a text field has focus, every other key is consumed whether or not the field
        // handled it, so the superclass never sees those keys.
        if (method_25399() instanceof class_342 field) {
            if (field.method_25404(keyCode, scanCode, modifiers)) return true;
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
