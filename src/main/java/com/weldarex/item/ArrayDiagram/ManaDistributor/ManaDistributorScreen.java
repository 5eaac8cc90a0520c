/*
 * Client screen for editing a map from block positions to integer amounts, with one row of widgets
 * per entry. method_25426 lays out a row for each entry plus a blank row for a new one, and it
 * goes through widgetCache so reruns replace widgets instead of adding more. The confirm button
 * parses a row's four fields and puts the entry into the map. The delete button removes the entry,
 * and both buttons rebuild the rows. When the screen closes, method_25419 sends the whole map in a
 * ManaOutsPacket.
 */
package com.weldarex.item.ArrayDiagram.ManaDistributor;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.ItemScreen;
import com.weldarex.network.packets.ManaOutsPacket;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class ManaDistributorScreen extends class_465<ManaDistributorScreenHandler> implements ItemScreen {
    private final ManaDistributorScreenHandler handler;
    /**
     * Set to the same object as handler.manaOuts, so edits made here also show in the handler's
     * map.
     */
    private Map<class_2338, Integer> manaOuts;
    private final Map<class_2338, RowWidgets> widgetCache = new HashMap<>();
    /**
     * Layout sizes: rows sit 22 apart while widgets are 18 high, leaving a gap of 4. Each field is
     * 35 wide, each button 20, with 5 between widgets.
     */
    private static final int ROW_HEIGHT = 22;
    private static final int INPUT_WIDTH = 35;
    private static final int BUTTON_WIDTH = 20;
    private static final int SPACING = 5;

    /**
     * The incoming title is ignored in favour of class_2561.method_43473().
     */
    public ManaDistributorScreen(ManaDistributorScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, class_2561.method_43473());
        this.handler = handler;
        this.manaOuts = handler.manaOuts;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // The list starts 30 left of and 15 above the centered origin. For example, with
        // field_22789 = 400 and field_2792 = 176, listStartX = (400 - 176) / 2 - 30 = 82.
        int listStartX = (field_22789 - field_2792) / 2 - 30;
        int listStartY = (field_22790 - field_2779) / 2 - 15;

        int index = 0;
        // Rows follow the map's iteration order, and each row's y offset is index * 22, so the
        // third entry sits 44 below listStartY.
        for (Map.Entry<class_2338, Integer> entry : manaOuts.entrySet()) {
            class_2338 pos = entry.getKey();
            int value = entry.getValue();
            createOrUpdateRow(listStartX, listStartY + index * ROW_HEIGHT, pos, value, false);
            index++;
        }

        // Trailing empty row for entering a new output
        createOrUpdateRow(listStartX, listStartY + index * ROW_HEIGHT, class_2338.field_10980, 0, true);
    }

    private void createOrUpdateRow(int x, int y, class_2338 pos, int val, boolean isNewRow) {
        // widgetCache is keyed by position, with the blank row under null. Rebuilding a row first
        // removes the old widgets for that key, so method_25426 can rerun after every edit without
        // stacking duplicates.
        class_2338 key = isNewRow ? null : pos;
        // A null key is a valid lookup here because widgetCache is a HashMap.
        RowWidgets existingRow = widgetCache.get(key);

        if (existingRow != null) {
            method_37066(existingRow.xField);
            method_37066(existingRow.yField);
            method_37066(existingRow.zField);
            method_37066(existingRow.valField);
            method_37066(existingRow.confirmButton);
            method_37066(existingRow.deleteButton);
        }

        RowWidgets newRow = buildRowWidgets(x, y, pos, val, isNewRow);

        method_37063(newRow.xField);
        method_37063(newRow.yField);
        method_37063(newRow.zField);
        method_37063(newRow.valField);
        method_37063(newRow.confirmButton);
        method_37063(newRow.deleteButton);

        widgetCache.put(key, newRow);
    }

    /**
     * Lays a row out left to right in steps of INPUT_WIDTH + SPACING = 40. For x = 82, the fields
     * start at 82, 122, 162 and 202, confirm at 242, and delete at 242 + SPACING + BUTTON_WIDTH =
     * 267.
     */
    private RowWidgets buildRowWidgets(int x, int y, class_2338 defPos, int defVal, boolean isNewRow) {
        class_342 xField = createField(x, y, String.valueOf(defPos.method_10263()), class_2561.method_43470("X"), isNewRow);
        class_342 yField = createField(x + INPUT_WIDTH + SPACING, y, String.valueOf(defPos.method_10264()), class_2561.method_43470("Y"), isNewRow);
        class_342 zField = createField(x + INPUT_WIDTH * 2 + SPACING * 2, y, String.valueOf(defPos.method_10260()), class_2561.method_43470("Z"), isNewRow);
        class_342 valField = createField(x + (INPUT_WIDTH + SPACING) * 3, y, String.valueOf(defVal), class_2561.method_43471("tmw.item.diagram.manadistributor.screen.amount"), isNewRow);

        // The lambda captures this row's own fields, so it reads whatever text they hold at click
        // time.
        class_4185 confirmButton = class_4185.method_46430(
                class_2561.method_43470("√"),
                btn -> handleConfirmClick(xField, yField, zField, valField)
        ).method_46434(x + (INPUT_WIDTH + SPACING) * 4, y, BUTTON_WIDTH, 18).method_46431();

        // isNewRow is captured when the row is built, so pressing this button on the blank row
        // calls nothing.
        class_4185 deleteButton = class_4185.method_46430(
                class_2561.method_43470("×"),
                btn -> { if (!isNewRow) handleDeleteClick(defPos); }
        ).method_46434(x + (INPUT_WIDTH + SPACING) * 4 + SPACING + BUTTON_WIDTH, y, BUTTON_WIDTH, 18).method_46431();

        return new RowWidgets(
                xField,
                yField,
                zField,
                valField,
                confirmButton,
                deleteButton
        );
    }

    /**
     * Existing rows get their value as text through method_1852. The blank row only gets the
     * placeholder through method_47404, so confirm on that row returns early until method_1882()
     * of all four fields is non-empty.
     */
    private class_342 createField(int x, int y, String defaultText, class_2561 placeholderText, boolean isNewRow) {
        class_342 field = new class_342(
                class_310.method_1551().field_1772,
                x, y, INPUT_WIDTH, 18,
                class_2561.method_43473()
        );
        field.method_1880(7);

        if (isNewRow) {
            field.method_47404(placeholderText.method_27661().method_27692(class_124.field_1080));
        } else {
            field.method_1852(defaultText);
        }

        return field;
    }

    /**
     * Does nothing if any field is empty or any text fails Integer.parseInt, such as "12a" or "-".
     * Otherwise it puts val under the typed position, replacing any amount already stored there,
     * and reruns method_25426 so the rows match the map.
     */
    private void handleConfirmClick(class_342 xField, class_342 yField,
                                    class_342 zField, class_342 valField) {
        try {
            if (xField.method_1882().isEmpty() || yField.method_1882().isEmpty()
                    || zField.method_1882().isEmpty() || valField.method_1882().isEmpty()) {
                return;
            }

            String xStr = xField.method_1882();
            String yStr = yField.method_1882();
            String zStr = zField.method_1882();
            String valStr = valField.method_1882();

            int x = Integer.parseInt(xStr);
            int y = Integer.parseInt(yStr);
            int z = Integer.parseInt(zStr);
            int val = Integer.parseInt(valStr);

            class_2338 newKey = new class_2338(x, y, z);
            manaOuts.put(newKey, val);
            method_25426();
        } catch (NumberFormatException ignored) {}
    }

    /**
     * Does nothing for a position that is not in the map. Otherwise it takes that row's widgets
     * off the screen, drops the entry and reruns method_25426, which lays the remaining rows out
     * at new y offsets.
     */
    private void handleDeleteClick(class_2338 posToRemove) {
        // The blank row has no delete action.
        if (manaOuts.containsKey(posToRemove)) {
            RowWidgets existingRow = widgetCache.get(posToRemove);
            if (existingRow != null) {
                method_37066(existingRow.xField);
                method_37066(existingRow.yField);
                method_37066(existingRow.zField);
                method_37066(existingRow.valField);
                method_37066(existingRow.confirmButton);
                method_37066(existingRow.deleteButton);
            }
            manaOuts.remove(posToRemove);
            method_25426();
        }
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {

    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Shader and color are set first so that renderBackGround draws with full, opaque color.
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        int x1 = (field_22789 - field_2792) / 2 - 32; // 添加左边距
        int y1 = 0; // 保持顶部
        int x2 = field_2792 + 32; // 添加左右边距
        int y2 = this.field_22790; // 填满高度
        renderBackGround(context, x1, y1, x2, y2);
    }

    /**
     * The title sits 13 left of and 25 above the centered origin, which puts it above the first
     * row, since rows start 15 above that origin.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // 在背景上方渲染文本
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        context.method_51433(field_22793, class_2561.method_43471("tmw.item.diagram.manadistributor.screen.config_title").getString(), x - 13, y - 25, 0xFFFFFF, false);
    }

    /**
     * Holds the six widgets of one row so they can be taken off the screen together.
     */
    private static class RowWidgets {
        class_342 xField;
        class_342 yField;
        class_342 zField;
        class_342 valField;
        class_4185 confirmButton;
        class_4185 deleteButton;

        public RowWidgets(class_342 xField, class_342 yField, class_342 zField, class_342 valField, class_4185 confirmButton, class_4185 deleteButton) {
            this.xField = xField;
            this.yField = yField;
            this.zField = zField;
            this.valField = valField;
            this.confirmButton = confirmButton;
            this.deleteButton = deleteButton;
        }
    }

    /**
     * The edited map is sent only when the screen closes, so confirms and deletes stay local until
     * then.
     */
    @Override
    public void method_25419() {
        super.method_25419();
        ClientPlayNetworking.send(new ManaOutsPacket(manaOuts));
    }
}
