/*
 * Client screen for the furnace. It centres the background and draws slots and background through
 * BlockScreen. Over them it draws an arrow filled by the ratio of the handler's synced progress,
 * and tooltips go on top.
 */
package com.weldarex.block.blockentity.LianDanLu;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

/**
 * Herb slots on top, the recipe (left) and pill (right) slots in one row with the brewing arrow
 * between them, then the player's inventory.
 */
public class LianDanLuScreen extends class_465<LianDanLuScreenHandler> implements BlockScreen {
    private final LianDanLuScreenHandler screenHandler;

    public LianDanLuScreen(LianDanLuScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.screenHandler = handler;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int x = (field_22789 - field_2792) / 2;
        // Centred origin: a 166-tall GUI in a 240-tall window starts at y 37.
        int y = (field_22790 - field_2779) / 2;
        renderSlot(screenHandler, context, x, y);
        renderBackGround(context, x, y);
        // 炼丹进度：同步前最大值为0，保持至少为1
        float ratio = Math.min((float) screenHandler.getProgress() / Math.max(screenHandler.getMaxProgress(), 1), 1f);
        drawArrow_W(context, 100, 14, x + 34, y + 74, ratio);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Tooltips come after super so they draw on top.
        method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Title at the left edge and 25 pixels above the GUI.
        field_25267 = 0;
        field_25268 = -25;
        // 玩家物品栏整体下移了10像素
        field_25270 = 84;
    }
}
