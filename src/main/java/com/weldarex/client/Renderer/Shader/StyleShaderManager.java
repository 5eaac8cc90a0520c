/*
 * Plays a timed full-screen effect that spins and zooms a texture around the screen center while
 * fading it in and out. A client-tick handler advances a shared timer by 0.07 per tick and stops
 * the effect once the timer reaches teleportDuration. Each frame the HUD callback reads the timer
 * and derives a half-sine strength used as alpha. It then draws the texture with a rotation and
 * scale that both grow with the timer.
 */
package com.weldarex.client.Renderer.Shader;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StyleShaderManager {

    private static final Logger LOGGER = LoggerFactory.getLogger("tmw");

    // 貼圖路徑
    private static final class_2960 TEXTURE = class_2960.method_60655("tmw", "textures/misc/portal_distortion.png");

    /**
     * Public mutable state shared by the tick handler, the HUD callback and the start and stop
     * methods.
     */
    public static boolean isTeleporting = false;
    public static float teleportTimer = 0.0F;
    public static float teleportDuration = 1.0F;

    public static void init() {
        LOGGER.info("[TeleportShader] Initializing Simulated Distortion (Pure Java)...");

        // Tick 更新邏輯
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (isTeleporting) {
                // With duration 1.0, adding 0.07 per tick reaches it on the 15th tick, since 14
                // ticks give only 0.98.
                teleportTimer += 0.07f;
                if (teleportTimer >= teleportDuration) {
                    stopTeleport();
                }
            }
        });

        // HUD 渲染事件
        HudRenderCallback.EVENT.register(StyleShaderManager::onHudRender);

        LOGGER.info("[TeleportShader] Ready!");
    }

    private static void onHudRender(class_332 context, class_9779 tickCounter) {
        if (!isTeleporting) return;

        class_310 mc = class_310.method_1551();
        // HUD drawing is skipped without a player, though the tick handler still advances the
        // timer.
        if (mc.field_1724 == null) return;

        // 計算進度 (0 -> 1)
        float progress = Math.min(teleportTimer / teleportDuration, 1.0F);

        // 用正弦波讓強度從 0 慢慢變成 1，再慢慢變回 0 (製造衝擊感)
        float strength = (float) Math.sin(progress * Math.PI);

        // 如果太透明就不要畫，省效能
        if (strength < 0.01f) return;

        // The raw timer, not progress, drives rotation and zoom, so with durations above 1.0 both
        // keep growing past the values reached at time 1.
        renderSimulatedDistortion(context, strength, teleportTimer);
    }

    private static void renderSimulatedDistortion(class_332 context, float strength, float time) {
        int width = context.method_51421();
        int height = context.method_51443();
        int centerX = width / 2;
        int centerY = height / 2;

        // 保存狀態
        context.method_51448().method_22903();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // 保存矩陣狀態
        context.method_51448().method_22903();

        // 移動到畫面中心
        context.method_51448().method_46416(centerX, centerY, 0);

        // 🌀 1. 加速旋轉：轉速隨時間增加
        float rotationSpeed = 180.0f * (1.0f + time);
        // The angle in degrees is 180·time·(1 + time): 135° at time 0.5 and 360° at time 1, so the
        // turn speeds up.
        float rotation = time * rotationSpeed;
        // The rotation and scale are applied after the origin moves to the screen center, so the
        // texture spins and grows about the center.
        context.method_51448().method_34425(
                new Matrix4f().rotateZ((float) Math.toRadians(rotation))
        );

        // 💥 2. 高速放大 (時空撕裂感)
        // 0 時大小 2.0，隨時間的五次方增長，time 為 1 時達 6.0 倍
        float extremeScale =2.0f + (time * time * time * time * time * 4.0f);
        // Example: time 0.5 gives 2 + 4·0.03125 = 2.125, so most of the growth happens near the
        // end.
        context.method_51448().method_22905(extremeScale, extremeScale, extremeScale);

        // 移回左上角
        context.method_51448().method_46416(-centerX, -centerY, 0);

        // 畫圖
        context.method_51422(1.0f, 1.0f, 1.0f, strength);

        // The tint's alpha is the half-sine strength, so under default blending the texture fades
        // in and out; the full-screen quad is drawn at depth -90.
        context.method_25291(
                TEXTURE,
                0, 0,
                -90,
                0.0F, 0.0F,
                width, height,
                width, height
        );

        // The tint is reset so later HUD draws keep full color.
        context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

        // These two pops match the two pushes above in reverse order, with blending disabled
        // between them.
        context.method_51448().method_22909();
        RenderSystem.disableBlend();
        context.method_51448().method_22909();
    }

    // --- 觸發器 ---

    public static void startTeleport(class_2960 castId) {
        // An active effect is restarted from zero rather than toggled off.
        if (isTeleporting) stopTeleport();

        isTeleporting = true;
        teleportTimer = 0.0F;
    }

    public static void stopTeleport() {
        isTeleporting = false;
        teleportTimer = 0.0F;
    }
}
