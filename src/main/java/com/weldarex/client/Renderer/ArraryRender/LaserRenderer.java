/*
 * Each frame, after the world is drawn, reads the laser positions stored for the current world and
 * draws a fading cyan beam over each, pulsing with game time. Render state is set for translucent,
 * double-sided drawing without depth writes and is restored afterwards.
 */
package com.weldarex.client.Renderer.ArraryRender;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_757;

/**
 * Draws a vertical light beam above every laser position of the current world (RendererPos).
 */
public class LaserRenderer {
    /**
     * Beam length in blocks, measured up from the block's top face.
     */
    private static final double HEIGHT = 8.0;
    /**
     * Half the quad width, so each beam is 0.24 blocks across.
     */
    private static final double HALF_WIDTH = 0.12;

    /**
     * Call once; each call adds another render listener.
     */
    public static void register() {
        WorldRenderEvents.LAST.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1687 == null || client.field_1724 == null) return;
            Map<class_2338, RendererPos.PosData> posMap = RendererPos.LASER_POS.get(client.field_1687.method_27983());
            if (posMap == null || posMap.isEmpty()) return;

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // Culling is off so each quad shows from both sides. Depth writes are off so
            // overlapping beams blend instead of hiding one another.
            RenderSystem.disableCull();
            RenderSystem.depthMask(false);
            RenderSystem.setShader(class_757::method_34540);

            class_4184 camera = context.camera();
            // 亮度随时间缓慢起伏
            float alpha = 0.45f + 0.15f * (float) Math.sin((client.field_1687.method_8510() % 24000L) * 0.15);
            // Iterates a snapshot, so positions added or removed meanwhile don't alter this
            // frame's loop.
            for (RendererPos.PosData data : new ArrayList<>(posMap.values())) {
                drawBeam(data.pos, camera, alpha);
            }

            RenderSystem.depthMask(true);
            RenderSystem.enableCull();
            RenderSystem.disableBlend();
        });
    }

    /**
     * Two crossed quads from the top of the block up to HEIGHT, relative to the camera.
     */
    private static void drawBeam(class_2338 pos, class_4184 camera, float alpha) {
        class_243 camPos = camera.method_19326();
        double x = pos.method_10263() + 0.5 - camPos.field_1352;
        // Coordinates are camera-relative. For example, a block at (10, 64, -3) seen from (0, 70,
        // 0) gives x 10.5, y0 -5, y1 3 and z -2.5.
        double y0 = pos.method_10264() + 1.0 - camPos.field_1351;
        double y1 = y0 + HEIGHT;
        double z = pos.method_10260() + 0.5 - camPos.field_1350;

        class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        // Bottom vertices carry alpha and top ones 0, so each beam fades upward. The first quad
        // lies along x and the second along z.
        vertex(buffer, x - HALF_WIDTH, y0, z, alpha);
        vertex(buffer, x + HALF_WIDTH, y0, z, alpha);
        vertex(buffer, x + HALF_WIDTH, y1, z, 0.0f);
        vertex(buffer, x - HALF_WIDTH, y1, z, 0.0f);
        vertex(buffer, x, y0, z - HALF_WIDTH, alpha);
        vertex(buffer, x, y0, z + HALF_WIDTH, alpha);
        vertex(buffer, x, y1, z + HALF_WIDTH, 0.0f);
        vertex(buffer, x, y1, z - HALF_WIDTH, 0.0f);
        class_286.method_43433(buffer.method_60800());
    }

    private static void vertex(class_287 buffer, double x, double y, double z, float alpha) {
        buffer.method_22912((float) x, (float) y, (float) z).method_22915(0.55f, 0.9f, 1.0f, alpha);
    }
}
