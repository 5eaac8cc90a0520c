/*
 * Client screen where the player copies a reference pattern by hand. The first button loads a
 * pixel set, an output stack and a per-item texture from the handler's item slot. The player then
 * drags with button 0 inside a 64-pixel square to add points, drawn in red over the texture. The
 * second button scores the drawing and, after a random roll, sends either the stored output stack
 * or an empty one with the block position; the third discards the drawing. drawingX and drawingY
 * are recomputed on every background pass, and both input and rendering depend on them.
 */
package com.weldarex.block.blockentity.CraftingArrayDiagram;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;
import com.weldarex.component.PixelData;
import com.weldarex.component.tmwComponent;
import com.weldarex.network.packets.OutItemStackPacketC2S;
import com.weldarex.tmw;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;
import net.minecraft.class_7923;

import org.joml.Vector2i;

public class CraftingArrayDiagramScreen extends class_465<CraftingArrayDiagramScreenHandler> implements BlockScreen {
    CraftingArrayDiagramScreenHandler screenHandler;
    public CraftingArrayDiagramScreen(CraftingArrayDiagramScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.screenHandler = handler;
        // field_2779 is set to 176; method_2389 centres the panel from it and field_2792.
        this.field_2779 = 176;
    }
    private static final class_2960 TEXTURE = class_2960.method_60655("tmw", "textures/gui/craftingarraydiagram_gui.png");
    /**
     * outStack, pos and DIAGRAM_TEXTURE stay null until the first button loads a pattern, and
     * onTrue and onFalse send nothing while outStack or pos is null.
     */
    private class_1799 outStack;
    private class_2338 pos;
    private class_2960 DIAGRAM_TEXTURE;
    /**
     * Side length, in screen pixels, of both the square drawing area and the texture drawn into
     * it.
     */
    private static final int DRAWING_SIZE = 64;
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The area is centred horizontally and ends 14 pixels above mid-height: on a 427 by 240
        // screen, drawingX is (427-64)/2 = 181 and drawingY is 120-14-64 = 42.
        drawingX = (field_22789 - DRAWING_SIZE) / 2;
        drawingY = field_22790 / 2 - 14 - DRAWING_SIZE;
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        renderSlot(screenHandler, context, x, y);
        renderBackGround(context, x, y);
    }
     @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // super.method_25394 runs first, so the texture, the strokes and the title below are drawn
        // over it.
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
        if (DIAGRAM_TEXTURE != null) {
            // The whole 64 by 64 texture is drawn at its own size, so texture pixel (x,y) lines up
            // with drawing point (x,y).
            context.method_25290(DIAGRAM_TEXTURE, drawingX, drawingY, 0, 0, DRAWING_SIZE, DRAWING_SIZE, DRAWING_SIZE, DRAWING_SIZE);
        }
        
        // 绘制玩家绘图
        for (Vector2i pos : playerDrawing) {
            // Each stored point is filled as a 1 by 1 square offset from the area's corner.
            context.method_25294(drawingX + pos.x, drawingY + pos.y, 
                         drawingX + pos.x + 1, drawingY + pos.y + 1, 0xFFFF0000);
        }
        
        // 拖动时记录新像素
        if (isDrawing && isInDrawingArea(mouseX, mouseY)) {
            // One point is sampled per render while dragging, so a fast drag leaves gaps. Points
            // are stored relative to the area: mouse (200,50) with drawingX 181 and drawingY 42
            // gives (19,8).
            Vector2i pos = new Vector2i(mouseX - drawingX, mouseY - drawingY);
            if (!playerDrawing.contains(pos)) {
                playerDrawing.add(pos);
            }
        }

        // The title is drawn centred, 30 pixels above the drawing area.
        context.method_27534(this.field_22793, this.field_22785, field_22789 / 2, drawingY-30, 0xFFFFFF);
    }
    
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // A button-0 press inside the area starts a stroke and consumes the event; any other press
        // goes to the superclass.
        if (button == 0 && isInDrawingArea(mouseX, mouseY)) {
            isDrawing = true;
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }
    
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Releasing button 0 ends the stroke even when the pointer is outside the area.
        if (button == 0) {
            isDrawing = false;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

   @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.field_25267 = 0;
        this.field_25268 = -25;
        // Buttons are placed relative to the screen centre: 观星 at (w/2-87, h/2-14), 完成 13 pixels
        // below it, and 废弃 23 pixels to the right of 完成, each 22 by 12.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("观星"), button -> initializePattern()).method_46434(field_22789 / 2 - 87,field_22790 / 2 - 14, 22, 12).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("完成"), button -> checkSimilarity()).method_46434(field_22789 / 2 - 87,field_22790 / 2 - 1, 22, 12).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("废弃"), button -> playerDrawing.clear()).method_46434(field_22789 / 2 - 64,field_22790 / 2 - 1, 22, 12).method_46431());
    }
    // 绘制相关变量
    private final Set<Vector2i> playerDrawing = new HashSet<>();
    /**
     * Points of the loaded pattern; checkSimilarity does nothing while this set is empty.
     */
    private final Set<Vector2i> referencePattern = new HashSet<>();
    /**
     * True from a button-0 press inside the area until the next button-0 release.
     */
    private boolean isDrawing = false;
    private int drawingX, drawingY;
    //绘制匹配
    private void initializePattern() {
        class_1799 stack = screenHandler.getItemSlot();
        pos = screenHandler.getPos();
        // Each call first clears the previous pattern, output and texture, so a stack without the
        // PIXEL component leaves nothing loaded.
        referencePattern.clear();
        outStack = null;
        DIAGRAM_TEXTURE = null;
        if (stack != null && stack.method_57826(tmwComponent.PIXEL)) {
            PixelData data = stack.method_57824(tmwComponent.PIXEL);
                Set<Vector2i> pixel = data.getSetPixe();
                referencePattern.addAll(pixel);
                outStack = data.stack();

                // The texture path comes from the item's registry path: if method_12832 gives x,
                // the texture is textures/diagram/x.png in the tmw namespace.
                DIAGRAM_TEXTURE = class_2960.method_60655("tmw", "textures/diagram/"+class_7923.field_41178.method_10221(stack.method_7909()).method_12832()+".png");
        }

    }
    
    private boolean isInDrawingArea(double mouseX, double mouseY) {
        // Half-open bounds: drawingX is inside and drawingX + 64 is not, which gives exactly 64
        // columns and 64 rows.
        return mouseX >= drawingX && mouseX < drawingX + DRAWING_SIZE &&
               mouseY >= drawingY && mouseY < drawingY + DRAWING_SIZE;
    }
    
    private void checkSimilarity() {
        if (referencePattern.isEmpty()) { tmw.LOGGER.info("referencePattern.isEmpty()"); return; } // 安全保护
        
        // Each drawn point on the pattern adds one and each point off it subtracts one, so stray
        // strokes lower the score: 30 hits and 10 misses against a 50-point pattern give
        // (30-10)/50 = 0.4.
        int matched = 0;
        for (Vector2i pos : playerDrawing) {
            if (referencePattern.contains(pos)) matched++;
            if (!referencePattern.contains(pos)) matched--;
        }
        
        float similarity = (float) matched / referencePattern.size();
        // The attempt succeeds when the score is at least the roll from the player's method_59922,
        // so a higher score clears more rolls.
        float random = field_22787.field_1724.method_59922().method_43057();
        if (similarity >= random) {
            onTrue();
        } else {
            onFalse();
        }
        
        // 重置绘图区域
        playerDrawing.clear();
    }
    private void onTrue() {
        if(outStack != null && pos != null)
        ClientPlayNetworking.send(new OutItemStackPacketC2S(outStack,  pos));
    }

    private void onFalse() {
        // A failed attempt still sends a packet, carrying class_1799.field_8037 instead of the
        // output stack.
        if(outStack != null && pos != null)
        ClientPlayNetworking.send(new OutItemStackPacketC2S(class_1799.field_8037,  pos));
    }

}
