/*
 * Default drawing helpers that a screen can implement to paint a block GUI: slot frames, a
 * background texture, progress arrows and a tinted progress bar, each placed from coordinates the
 * caller passes in. The interface keeps no state besides its texture ids. Methods that change
 * RenderSystem's shader colour set it back to white before returning, so later draws are not
 * tinted.
 */
package com.weldarex.client.Screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4587;

public interface BlockScreen {
    class_2960 SLOT = class_2960.method_60655("tmw", "textures/gui/slot.png");
    class_2960 BASE_BACKGROUND = class_2960.method_60655("tmw", "textures/gui/base_background.png");
    class_2960 PROCESS_TEXTURE = class_2960.method_60655("tmw", "textures/gui/process.png");
    class_2960 ARROW_h = class_2960.method_60655("tmw", "textures/gui/arrow.png");
    class_2960 ARROW_w = class_2960.method_60655("tmw", "textures/gui/arrow_l.png");

    /**
     * Draws the 18 by 18 slot texture once per entry of field_7761, one pixel left of and above
     * the slot's field_7873/field_7872 position plus the origin. A slot at (8, 18) with origin
     * (100, 50) is framed from (107, 67).
     */
    default void renderSlot(class_1703 handler,class_332 context, int zeroX, int zeroY){
        for(int i = 0; i < handler.field_7761.size(); ++i) {
            class_1735 slot = handler.method_7611(i);
            context.method_25290(SLOT,
                    slot.field_7873 + zeroX - 1, slot.field_7872 + zeroY - 1,
                    0,0,
                    18, 18,
                    18, 18);
        }
    }

    default void renderBackGround(class_332 context, int zeroX, int zeroY){
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        context.method_25290(BASE_BACKGROUND,
                zeroX - 8,zeroY - 16,
                0, 0,
                193, 199,
                193, 199);
    }
    /**
     * endX and endY sit where the other overload passes 193 and 199, so they set the drawn size
     * while the texture size stays 193 by 199, and no 8/16 offset is applied.
     */
    default void renderBackGround(class_332 context, int zeroX, int zeroY, int endX, int endY){
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        context.method_25290(BASE_BACKGROUND,
                zeroX, zeroY,
                0, 0,
                endX, endY,
                193, 199);
    }

    /**
     * The matrix is moved to (x, y) and scaled by ARROW_W / 38 and ARROW_H / 128, so the 38 by 128
     * texture covers ARROW_W by ARROW_H. The whole arrow is drawn first at 0.3 grey as the empty
     * track.
     */
    default void drawArrow_H(class_332 context, int ARROW_W, int ARROW_H, int x, int y, float ratio) {
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_46416(x, y, 0);
        matrices.method_22905(ARROW_W / 38.0f, ARROW_H / 128.0f, 1.0f);
        RenderSystem.setShaderColor(0.3f, 0.3f, 0.3f, 1.0f);
        context.method_25290(ARROW_h, 0, 0, 0, 0, 38, 128, 38, 128);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        // A ratio of 0.5 gives 64 of the 128 texture rows, which the scale turns into ARROW_H / 2
        // on screen, filling from the top; a ratio of 0 or below skips the draw.
        int filledHeight = (int)(128 * ratio);
        if (filledHeight > 0) {
            context.method_25290(ARROW_h, 0, 0, 0, 0, 38, filledHeight, 38, 128);
        }
        matrices.method_22909();
    }

    default void drawArrow_W(class_332 context, int ARROW_W, int ARROW_H, int x, int y, float ratio) {
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_46416(x, y, 0);
        matrices.method_22905(ARROW_W / 128.0f, ARROW_H / 38.0f, 1.0f);

        RenderSystem.setShaderColor(0.3f, 0.3f, 0.3f, 1.0f);
        context.method_25290(ARROW_w, 0, 0, 0, 0, 128, 38, 128, 38);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        int filledWidth = (int)(128 * ratio);
        if (filledWidth > 0) {
            context.method_25290(ARROW_w, 0, 0, 0, 0, filledWidth, 38, 128, 38);
        }
        matrices.method_22909();
    }

    /**
     * Only the leftmost (int)(process × totalWidth) columns are drawn, with texture size
     * totalWidth by totalHeight, e.g. process 0.25 on an 80-wide bar draws 20; the tint is reset
     * after.
     */
    default void renderProcessBar(int totalWidth, int totalHeight, float process, int startX, int startY, float R, float G, float B, float A,class_332 context){
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(R,G,B,A);
        RenderSystem.setShaderTexture(0,PROCESS_TEXTURE);
        context.method_25290(PROCESS_TEXTURE,
                startX,startY,
                0,0,
                (int)(process * totalWidth),totalHeight,
                totalWidth,totalHeight);
        //reset
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
