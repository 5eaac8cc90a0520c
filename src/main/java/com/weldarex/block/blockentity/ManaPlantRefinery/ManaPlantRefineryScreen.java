/*
 * Client screen for the refinery: draws water and ling water gauges, a progress arrow and the
 * activation value from the screen handler's values, shows numeric tooltips over those areas, and
 * adds a start button. The background pass stores the GUI origin in zeroX/zeroY, and isInside
 * reuses it, so tooltip hit areas follow the last drawn frame. The button sends a PosPacketC2S
 * carrying the handler's block position.
 */
package com.weldarex.block.blockentity.ManaPlantRefinery;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;
import com.weldarex.network.packets.PosPacketC2S;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class ManaPlantRefineryScreen extends class_465<ManaPlantRefineryScreenHandler>
        implements BlockScreen {
    private static final class_2960 ARROW =
            class_2960.method_60655("tmw", "textures/gui/arrow_l.png");
    private static final class_2960 WATER =
            class_2960.method_60655("tmw", "textures/gui/block_water.png");

    /**
     * Source texture sizes; drawing scales them down to the on-screen sizes below.
     */
    private static final int ARROW_TEX_W = 128;
    private static final int ARROW_TEX_H = 38;
    private static final int TANK_TEX = 128;
    private static final int TANK_W = 18;
    private static final int TANK_H = 24;
    /**
     * Gauge and arrow positions are offsets from the GUI origin shared by drawing and tooltip hit
     * areas, so both change together.
     */
    private static final int TANK_Y = 30;
    private static final int WATER_TANK_X = 6;
    private static final int LING_TANK_X = 152;
    private static final int ARROW_X = 76;
    private static final int ARROW_Y = 36;
    private static final int ARROW_W = 44;
    private static final int ARROW_H = 14;

    private final ManaPlantRefineryScreenHandler screenHandler;
    /**
     * GUI top-left, recomputed every background pass and read by isInside.
     */
    private int zeroX;
    private int zeroY;

    public ManaPlantRefineryScreen(ManaPlantRefineryScreenHandler handler, class_1661 inventory,
                                   class_2561 title) {
        super(handler, inventory, title);
        this.screenHandler = handler;
    }

    @Override
    public void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        // Resets the tint to white so earlier color changes do not tint the slots and background.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        zeroX = (this.field_22789 - this.field_2792) / 2;
        zeroY = (this.field_22790 - this.field_2779) / 2;
        this.renderSlot(screenHandler, context, zeroX, zeroY);
        this.renderBackGround(context, zeroX, zeroY);
        // Both gauges share one texture, tinted light blue for water and teal-green for ling
        // water.
        drawTank(context, zeroX + WATER_TANK_X, zeroY + TANK_Y,
                screenHandler.getWater(), screenHandler.getMaxWater(),
                0.35f, 0.65f, 1.0f);
        drawTank(context, zeroX + LING_TANK_X, zeroY + TANK_Y,
                screenHandler.getLingWater(), screenHandler.getMaxLingWater(),
                0.10f, 0.90f, 0.75f);
        // Max progress is floored at 1 so the ratio never divides by zero, and the ratio is capped
        // at 1.
        int maxProgress = Math.max(screenHandler.getMaxProgress(), 1);
        drawArrow(context, zeroX + ARROW_X, zeroY + ARROW_Y,
                Math.min((float) screenHandler.getProgress() / maxProgress, 1f));
        context.method_25303(this.field_22793,
                "激活: " + screenHandler.getActivation(),
                zeroX + ARROW_X,
                zeroY + ARROW_Y - 10,
                0xFFFF55);
    }

    private void drawTank(class_332 context, int x, int y, int amount, int max,
                          float r, float g, float b) {
        // Dark backing box first, then the fill, then a gray outline drawn last over both.
        context.method_25294(x, y, x + TANK_W, y + TANK_H, 0xE0101010);
        int innerW = TANK_W - 4;
        int innerH = TANK_H - 4;
        // Fill height is taken from the 20 px interior: 3000 of 4000 mB gives 15 px, translated
        // down 5 px so the liquid rises from the bottom.
        int fill = max > 0 ? (int) (innerH * Math.min((float) amount / max, 1f)) : 0;
        if (fill > 0) {
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShaderColor(r, g, b, 1f);
            class_4587 matrices = context.method_51448();
            matrices.method_22903();
            matrices.method_46416(x + 2, y + 2 + (innerH - fill), 0);
            // Scales the whole 128×128 texture to 14 px wide by the fill height, squeezing rather
            // than cropping it.
            matrices.method_22905(innerW / (float) TANK_TEX, fill / (float) TANK_TEX, 1f);
            context.method_25290(WATER, 0, 0, 0.0F, 0.0F, TANK_TEX, TANK_TEX, TANK_TEX, TANK_TEX);
            matrices.method_22909();
            // Restores white so the outline and later draws are not tinted.
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        }
        context.method_49601(x, y, TANK_W, TANK_H, 0xFF9A9A9A);
    }

    /**
     * Draws in texture space under a 44/128 by 14/38 scale: the full arrow darkened to 30% gray,
     * then the untinted texture cropped to the ratio. A ratio of 0.5 gives 64 texture px, 22 px on
     * screen.
     */
    private void drawArrow(class_332 context, int x, int y, float ratio) {
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_46416(x, y, 0);
        matrices.method_22905(
                ARROW_W / (float) ARROW_TEX_W,
                ARROW_H / (float) ARROW_TEX_H,
                1f
        );
        RenderSystem.setShaderColor(0.3f, 0.3f, 0.3f, 1f);
        context.method_25290(ARROW, 0, 0, 0.0F, 0.0F, ARROW_TEX_W, ARROW_TEX_H, ARROW_TEX_W, ARROW_TEX_H);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        int filled = (int) (ARROW_TEX_W * ratio);
        if (filled > 0) {
            context.method_25290(ARROW, 0, 0, 0.0F, 0.0F, filled, ARROW_TEX_H, ARROW_TEX_W, ARROW_TEX_H);
        }
        matrices.method_22909();
    }

    @Override
    protected void method_2380(class_332 context, int x, int y) {
        // Hit areas are tested as water tank, ling tank, then arrow; anywhere else falls back to
        // the base tooltip.
        if (isInside(x, y, WATER_TANK_X, TANK_Y, TANK_W, TANK_H)) {
            context.method_51438(this.field_22793,
                    class_2561.method_43470("水量: " + screenHandler.getWater() + "/" + screenHandler.getMaxWater() + " mB"), x, y);
        } else if (isInside(x, y, LING_TANK_X, TANK_Y, TANK_W, TANK_H)) {
            context.method_51438(this.field_22793,
                    class_2561.method_43470("灵液: " + screenHandler.getLingWater() + "/" + screenHandler.getMaxLingWater() + " mB"), x, y);
        } else if (isInside(x, y, ARROW_X, ARROW_Y, ARROW_W, ARROW_H)) {
            int maxProgress = Math.max(screenHandler.getMaxProgress(), 1);
            // Multiplying as a long keeps progress times 100 from overflowing; 37 of 100 shows
            // 37%.
            int percent = (int) (screenHandler.getProgress() * 100L / maxProgress);
            context.method_51438(this.field_22793,
                    class_2561.method_43470("进度: " + percent + "%"), x, y);
        } else {
            super.method_2380(context, x, y);
        }
    }

    /**
     * Half-open box test, relative to the origin stored by the last background pass.
     */
    private boolean isInside(int mouseX, int mouseY, int relX, int relY, int w, int h) {
        int absX = zeroX + relX;
        int absY = zeroY + relY;
        return mouseX >= absX && mouseX < absX + w && mouseY >= absY && mouseY < absY + h;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Tooltips appear only because this call follows the base render, so they draw on top.
        this.method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centers the title over the GUI width; the next three assignments fix the label offsets.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
        this.field_25268 = -12;
        this.field_25269 = 8;
        this.field_25270 = 74;
        // The origin is computed locally because zeroX/zeroY are only set while drawing, which has
        // not happened yet at init.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        // The button sends the handler's block position and makes no checks of its own.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("启动"),
                        button -> ClientPlayNetworking.send(new PosPacketC2S(screenHandler.getPos())))
                .method_46434(x + 30, y + 32, 40, 18)
                .method_46431());
    }
}
