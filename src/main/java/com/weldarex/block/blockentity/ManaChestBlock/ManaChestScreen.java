/*
 * Draws the chest menu: the background and slots, a progress arrow filled by progress over
 * maxprogress, and an energy bar whose height follows stored mana, with a hover tooltip showing
 * the value out of 500. Every value comes from ManaChestBlockScreenHandler's synced getters. The
 * background draw stores the bar's bounds in fields, and isMouseOverEnergyBar reuses them, so the
 * hover area follows the last drawn height.
 */
package com.weldarex.block.blockentity.ManaChestBlock;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class ManaChestScreen extends class_465<ManaChestBlockScreenHandler>  implements BlockScreen {

    ManaChestBlockScreenHandler screenHandler;

    /**
     * Arrow texture size and drawn size; ARROW_W and ARROW_H are the ones passed to drawArrow_H.
     */
    private static final int ARROW_TEX_W = 38;
    private static final int ARROW_TEX_H = 128;
    private static final int ARROW_W = 10;
    private static final int ARROW_H = 50;

    public ManaChestScreen(ManaChestBlockScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        screenHandler = handler;
    }

    private static final class_2960 ENERGY_BAR = class_2960.method_60655("tmw", "textures/gui/energy_bar.png");
    private static final class_2960 ARROW = class_2960.method_60655("tmw", "textures/gui/arrow.png");

    private int energyBarX, energyBarY, energyBarWidth, energyBarHeight;

    @Override
    public void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1f,1f,1f,1f);

        // Centres the panel by halving the screen size minus the panel size.
        int x = (field_22789 - this.field_2792) / 2;
        int y = (field_22790 - this.field_2779) / 2;

        renderSlot(screenHandler,context,x,y);

        renderBackGround(context,x,y);

        // The fill ratio is capped at 1; with progress 20 of 40 it is 0.5.
        drawArrow_H(context,ARROW_W,ARROW_H,x + 50,y + 20,Math.min((float) screenHandler.getProgress() / screenHandler.getMaxProgress(),1));

        int energy = screenHandler.getEnergyStorage();

        this.energyBarX = x + 115;
        this.energyBarY = y + 6;
        this.energyBarWidth = 10;
        // Scales 0 to 500 mana onto 75 pixels, so 250 mana gives 37 after truncation. The 500
        // mirrors ManaChestBlockEntity.MAX_ENERGY.
        this.energyBarHeight = (int) ((energy / 500.0f) * 75);

        // The bar grows downward from energyBarY, drawing the top rows of the texture.
        context.method_25302(ENERGY_BAR, energyBarX, energyBarY, 0, 0, energyBarWidth, energyBarHeight);
    }


    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The screen (its render draws the background), then tooltips, so tooltips draw on top.
        super.method_25394(context, mouseX, mouseY, delta);
        // 绘制工具提示
        method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2380(class_332 context, int x, int y) {
        // Uses the bounds from the last background draw; before the first draw they are all 0.
        if (isMouseOverEnergyBar(x, y)) {
            int energy = screenHandler.getEnergyStorage();
            // The 500 is written out here rather than read from the block entity.
            String energyText = "当前灵力: " + energy + "/500";
            context.method_51438(field_22793, class_2561.method_43470(energyText), x, y);
        }else{
            super.method_2380(context, x, y);
        }
    }

    private boolean isMouseOverEnergyBar(int mouseX, int mouseY) {
        // Edges are inclusive, so at 0 mana the height is 0 and the hover area shrinks to a single
        // row 11 pixels wide.
        return mouseX >= energyBarX && mouseX <= energyBarX + energyBarWidth &&
                mouseY >= energyBarY && mouseY <= energyBarY + energyBarHeight;
    }

    // 绘制进度条
    private void drawArrow(class_332 context, int x, int y, float ratio) {
        class_4587 matrices = context.method_51448();
        matrices.method_22903();

        matrices.method_46416(x, y, 0);
        matrices.method_22905(ARROW_W / (float) ARROW_TEX_W, ARROW_H / (float) ARROW_TEX_H, 1);

        // 先绘制完整的箭头（只绘制一次）
        RenderSystem.setShaderColor(0.3f, 0.3f, 0.3f, 1f);
        context.method_25290(ARROW, 0, 0, 0, 0, 38, 128, 38, 128);

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        // 根据当前进度绘制变亮的部分
        int filled = (int) (ARROW_TEX_H * ratio);
        if (filled > 0) {
            context.method_25290(ARROW, 0, 0,  0, 0, 38, filled, 38, 128);
        }

        matrices.method_22909();
    }
    @Override
    protected void method_25426() {
        super.method_25426();
        // Set after super.method_25426() so these are the values left in place.
        field_25267 = 0;
        field_25268 = -25;
    }
}
