/*
 * Draws this block's menu. It centres the background and slots on screen, then draws two progress
 * arrows scaled from the handler's day, night and maximum progress values. A status line appears
 * while the handler reports working, and tooltips for the item under the mouse come last.
 */
package com.weldarex.block.blockentity.QianKunZhenXun;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class QianKunZhenXunScreen extends class_465<QianKunZhenXunScreenHandler> implements BlockScreen{
    QianKunZhenXunScreenHandler screenHandler;
    public QianKunZhenXunScreen(QianKunZhenXunScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.screenHandler = handler;
    }
    private static final class_2960 TEXTURE = class_2960.method_60655("tmw", "textures/gui/qiankunzhenxun_gui.png");
    private static final class_2960 DAYARROW = class_2960.method_60655("tmw", "textures/gui/dayarrow.png");
    private static final class_2960 NIGHTARROW = class_2960.method_60655("tmw", "textures/gui/nightarrow.png");

    @Override
    public void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Centres the panel; e.g. a 176×166 panel on a 320×240 screen starts at (72, 37).
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        renderSlot(screenHandler, context, x, y);
        renderBackGround(context, x, y);

        // **渲染进度箭头**
        int dayprogress = screenHandler.getDayProcess();
        int nightprogress = screenHandler.getNightProgress();
        int maxProgress = screenHandler.getMaxProgress();
        // Float division keeps the fraction before scaling to a 64 px arrow; progress 30 of 120
        // draws 16 px, whereas integer division would stay 0 until progress reached the maximum.
        int dayprogressW = (int) ((float) dayprogress / maxProgress * 64);
        int nightprogressHeight = (int) ((float) nightprogress / maxProgress * 64);

        // Arrows are placed from the screen centre rather than from x and y, and are cut in width
        // only; both are 49 px tall, drawn from a 64×49 texture.
        context.method_25290(DAYARROW, field_22789 / 2-31, field_22790 / 2-71, 0.0F, 0.0F, dayprogressW, 49, 64, 49);
        context.method_25290(NIGHTARROW, field_22789 / 2-32, field_22790 / 2-55, 0.0F, 0.0F, nightprogressHeight, 49, 64, 49);

    }
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The base render draws the background, slots and title first, so the status text lands on
        // top of them.
        super.method_25394(context, mouseX, mouseY, delta);
        if(screenHandler.isWorking()) {
            context.method_51433(field_22793, "正在吸收日月精华", field_22789 / 2 + 13, field_22790 / 2 - 10, 0xFFFFFF, true);
        }
        // Tooltips are drawn last so they cover everything else.
        method_2380(context, mouseX, mouseY);
    }
    @Override
    protected void method_25426() {
        super.method_25426();
        // 把原来的居中标题改坐标
        field_25267     = 0;
        // Title coordinates are relative to the panel's top-left corner, so the title sits 25 px
        // above the panel at its left edge.
        field_25268     = -25;
    }
}
