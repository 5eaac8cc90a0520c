/*
 * Holds a client-side list of boxes, each given by two corners, and fades them out over a fixed
 * lifetime. The tick handler ages every box and drops expired ones. The render handler draws the
 * rest as translucent, double-sided sides and top relative to the camera, then restores render
 * state.
 */
package com.weldarex.client.Renderer.ProtectionRender;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_757;

/**
 * 磁场光幕：磁柱合击时发来的区域，画成逐渐淡出的半透明盒子。Curtains are aged on the client
 * tick and drawn on the world render pass; addCurtain must be called on the client thread.
 */
public class MagneticFieldCurtainRenderer {
    /**
     * Lifetime in client ticks. A curtain is dropped on the tick its age passes this value.
     */
    private static final int MAX_LIFETIME = 40;
    /**
     * This plain list is shared by the tick handler, the render handler and addCurtain, all on the
     * client thread.
     */
    private static final List<Curtain> activeCurtains = new ArrayList<>();

    public static void register() {
        // Age is incremented before the test, so a new curtain is removed on its 41st tick, after
        // living through ages 0 to 40.
        ClientTickEvents.END_CLIENT_TICK.register(client -> activeCurtains.removeIf(c -> ++c.age > MAX_LIFETIME));
        WorldRenderEvents.LAST.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1687 == null || client.field_1724 == null || activeCurtains.isEmpty()) return;

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableCull();
            RenderSystem.depthMask(false);
            RenderSystem.setShader(class_757::method_34540);

            class_243 camPos = context.camera().method_19326();
            for (Curtain curtain : activeCurtains) {
                drawCurtain(curtain, camPos);
            }

            RenderSystem.depthMask(true);
            RenderSystem.enableCull();
            RenderSystem.disableBlend();
        });
    }

    public static void addCurtain(class_243 min, class_243 max) {
        activeCurtains.add(new Curtain(min, max));
    }

    /**
     * Four side faces and the top, fading out linearly over MAX_LIFETIME ticks.
     */
    private static void drawCurtain(Curtain curtain, class_243 camPos) {
        // Alpha falls linearly from 0.35. Age 20 gives 0.175 and age 38 about 0.018. From age 39
        // (about 0.009) it is at or below 0.01, so the box is skipped.
        float alpha = 0.35f * (1.0f - (float) curtain.age / MAX_LIFETIME);
        if (alpha <= 0.01f) return;
        // Subtracting the camera position keeps vertex coordinates small and camera-relative.
        class_243 a = curtain.min.method_1020(camPos);
        class_243 b = curtain.max.method_1020(camPos);
        double x0 = a.field_1352, y0 = a.field_1351, z0 = a.field_1350;
        double x1 = b.field_1352, y1 = b.field_1351, z1 = b.field_1350;

        class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        // Draws the faces at z0, z1, x0 and x1 and the top at y1. No bottom face is drawn.
        quad(buffer, x0, y0, z0, x1, y0, z0, x1, y1, z0, x0, y1, z0, alpha);
        quad(buffer, x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1, alpha);
        quad(buffer, x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0, alpha);
        quad(buffer, x1, y0, z0, x1, y0, z1, x1, y1, z1, x1, y1, z0, alpha);
        quad(buffer, x0, y1, z0, x1, y1, z0, x1, y1, z1, x0, y1, z1, alpha);
        class_286.method_43433(buffer.method_60800());
    }

    private static void quad(class_287 buffer, double ax, double ay, double az, double bx, double by, double bz,
                             double cx, double cy, double cz, double dx, double dy, double dz, float alpha) {
        // Every vertex gets the same fixed colour, and only alpha changes over a curtain's life.
        buffer.method_22912((float) ax, (float) ay, (float) az).method_22915(0.6f, 0.45f, 1.0f, alpha);
        buffer.method_22912((float) bx, (float) by, (float) bz).method_22915(0.6f, 0.45f, 1.0f, alpha);
        buffer.method_22912((float) cx, (float) cy, (float) cz).method_22915(0.6f, 0.45f, 1.0f, alpha);
        buffer.method_22912((float) dx, (float) dy, (float) dz).method_22915(0.6f, 0.45f, 1.0f, alpha);
    }

    private static class Curtain {
        final class_243 min;
        final class_243 max;
        /**
         * Incremented only by the tick handler.
         */
        int age = 0;

        Curtain(class_243 min, class_243 max) {
            this.min = min;
            this.max = max;
        }
    }
}
