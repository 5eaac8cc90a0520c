/*
 * Draws a full-screen, additively blended overlay from the vanilla nausea texture while a timed
 * effect is active. A client-tick handler advances a shared timer by 0.1 per tick and ends the
 * effect when the timer reaches teleportDuration. The HUD callback turns the timer's progress into
 * a strength that rises and falls along a half sine wave. That strength drives both the overlay's
 * brightness and a zoom about the screen center.
 */
package com.weldarex.client.Renderer.Shader;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CastStartHud {
    private static final Logger LOGGER = LoggerFactory.getLogger("tmw");

    // 原版 Overlay 貼圖路徑
    private static final class_2960 NAUSEA_OVERLAY = class_2960.method_60656("textures/misc/nausea.png");

    /**
     * Public mutable state shared by the tick handler, the HUD callback and the trigger methods.
     */
    public static boolean isTeleporting = false;
    public static float teleportTimer = 0.0F;
    public static float teleportDuration = 1.0F;

    public static void init() {
        LOGGER.info("[TeleportShader] Initializing custom nausea renderer...");

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (isTeleporting) {
                // With the default duration of 1.0, the effect lasts 10 ticks.
                teleportTimer += 0.1F;
                if (teleportTimer >= teleportDuration) {
                    stopTeleport();
                }
            }
        });

        HudRenderCallback.EVENT.register(CastStartHud::onHudRender);
    }

    private static void onHudRender(class_332 context, class_9779 tickCounter) {
        if (!isTeleporting) return;

        class_310 mc = class_310.method_1551();
        // HUD drawing is skipped without a player, though the tick handler still advances the
        // timer.
        if (mc.field_1724 == null) return;

        tickCounter.method_60637(true);
        float progress = Math.min(teleportTimer / teleportDuration, 1.0F);
        // Example: halfway through, progress is 0.5 and strength is sin(π/2) = 1; at the start and
        // the end it is 0.
        float rawStrength = (float) Math.sin(progress * Math.PI);

        renderCustomNausea(context, rawStrength);
    }

    private static void renderCustomNausea(class_332 context, float strength) {
        int width = context.method_51421();
        int height = context.method_51443();

        // 🔥 關鍵：保存矩陣狀態
        context.method_51448().method_22903();

        // Interpolates from 1.3 at zero strength to 1.0 at full strength, so the overlay is zoomed
        // most near the start and end; strength 0.5 gives 1.15.
        float scale = class_3532.method_16439(strength, 1.3F, 1f);



        // 應用縮放（保持居中）
        context.method_51448().method_46416(width / 2f, height / 2f, 0);
        // Translating to the center, scaling, then translating back scales about the screen center
        // instead of the top-left corner.
        context.method_51448().method_22905(scale, scale, scale);
        context.method_51448().method_46416(-width / 2f, -height / 2f, 0);




        float nauseaR = 0.4f * strength;
        float nauseaG = 0.4f * strength;
        float nauseaB = 0.4f * strength;

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);

        RenderSystem.enableBlend();
        // With additive blending and the strength-scaled tint, the overlay adds at most 0.4 of the
        // texture's color and adds nothing at zero strength.
        RenderSystem.blendFuncSeparate(
                GlStateManager.class_4535.ONE,
                GlStateManager.class_4534.ONE,
                GlStateManager.class_4535.ONE,
                GlStateManager.class_4534.ONE
        );

        context.method_51422(nauseaR, nauseaG, nauseaB, 1.0f);

        context.method_25291(
                NAUSEA_OVERLAY,
                0, 0,
                -90,
                0.0F, 0.0F,
                width, height,
                width, height
        );

        // Resetting the tint, blend function and depth state keeps later HUD draws unaffected.
        context.method_51422(1f, 1f, 1f, 1.0f);

        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();

        // 🔥 關鍵：恢復矩陣狀態
        context.method_51448().method_22909();
    }

    public static void startTeleport() {
        // Calling this while the effect is active stops it instead of restarting it, so repeated
        // triggers toggle the effect.
        if (isTeleporting) {
            stopTeleport();
            return;
        }
        isTeleporting = true;
        teleportTimer = 0.0F;
    }

    public static void stopTeleport() {
        isTeleporting = false;
        teleportTimer = 0.0F;
    }

    public static void triggerTeleportEffect() {
        startTeleport();
    }

    public static void triggerTeleportEffect(float durationSeconds) {
        // The new duration stays in place for later triggers; with 0.1 added per tick, 2.0 lasts
        // 20 ticks.
        teleportDuration = durationSeconds;
        startTeleport();
    }
}
