/*
 * Draws a translucent cube with thin edge strips around each barrier in RendererPos.BARRIER_POS
 * for the current dimension, and scatters particles over its outer faces. register hooks two
 * Fabric events that read the same shared map, keyed by the world's method_27983 value. Each entry
 * gives a center block and a radius. The end-of-tick handler spawns particles. The last-stage
 * world render handler sets blend and depth state, draws every entry's faces and edges in
 * camera-relative coordinates, then restores that state. Any radius below 1 is treated as 1, and
 * face and border alpha pulse with the time value read each frame.
 */
package com.weldarex.client.Renderer.ArraryRender;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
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
 * 以客户端世界渲染事件为入口，负责绘制结界光幕与边框效果。
 */
public class BarrierLightCurtainRenderer {

    /** 默认面透明度的基础值，用于提供均匀柔和的淡色填充 */
    private static final float BASE_FACE_ALPHA = 0.10f;
    /** 面透明度的呼吸幅度（往复微弱变化），提升有机感但避免闪烁 */
    private static final float PULSE_AMPLITUDE = 0.04f;
    /** 面透明度呼吸的速度，数值越大呼吸越快 */
    private static final float PULSE_SPEED = 0.08f;
    /** 边框线宽度，决定框线粗细 */
    private static final float BORDER_WIDTH = 0.08f;
    /** 边框默认透明度，明显醒目但仍可透视 */
    private static final float BASE_BORDER_ALPHA = 0.40f;
    /**
     * RGB parts of the face fill, each from 0 to 1, shared by all six faces.
     */
    private static final float FACE_R = 0.55f;
    private static final float FACE_G = 0.85f;
    private static final float FACE_B = 1.00f;

    /**
     * Edge strip RGB; each part is at least as high as the face fill's, so edges read brighter.
     */
    private static final float BORDER_R = 0.7f;
    private static final float BORDER_G = 0.95f;
    private static final float BORDER_B = 1.00f;

    /**
     * Particles per barrier per client tick; three active barriers give six particles each tick.
     */
    private static final int PARTICLES_PER_SPAWN = 2;

    /**
     * Call this once; each call registers both handlers again, which would double the particles
     * and draws.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(BarrierLightCurtainRenderer::onClientTick);
        WorldRenderEvents.LAST.register(context -> {
            class_310 client = class_310.method_1551();
            // Both handlers need the world, so they skip when no world or player is loaded.
            if (client.field_1687 == null || client.field_1724 == null) return;

            // A missing or empty map returns before any render state changes, so no restore is
            // needed on that path.
            Map<class_2338, RendererPos.PosData> posMap = RendererPos.BARRIER_POS.get(client.field_1687.method_27983());
            if (posMap == null || posMap.isEmpty()) return;

            // Iterating a copied list keeps this frame's loop unaffected by changes to the shared
            // map while drawing.
            List<RendererPos.PosData> activePos = new ArrayList<>(posMap.values());
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableCull();
            // Depth writes are off so the translucent faces don't hide each other or later
            // geometry. Depth testing stays on so terrain in front still hides the barrier. With
            // culling off, faces show from both inside and outside.
            RenderSystem.depthMask(false);
            RenderSystem.enableDepthTest();
            RenderSystem.setShader(class_757::method_34540);

            class_4184 camera = context.camera();
            // This time value drives the alpha pulse in drawBarrierField.
            long time = client.field_1687.method_8510();

            for (RendererPos.PosData pos : activePos) {
                drawBarrierField(pos, camera, time);
            }

            // Turns depth writes, culling and blending back to the values they had before this
            // handler set them up.
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            RenderSystem.enableCull();
            RenderSystem.disableBlend();
        });
    }

    /**
     * Runs every client tick and spawns particles for each barrier in the current dimension.
     */
    private static void onClientTick(class_310 client) {
        if (client.field_1687 == null || client.field_1724 == null) return;

        Map<class_2338, RendererPos.PosData> posMap = RendererPos.BARRIER_POS.get(client.field_1687.method_27983());
        if (posMap == null || posMap.isEmpty()) return;

        for (RendererPos.PosData data : posMap.values()) {
            spawnSurfaceParticles(client, data);
        }
    }

    /**
     * 在结界外表面散布微粒。
     */
    private static void spawnSurfaceParticles(class_310 client, RendererPos.PosData data) {
        // Clamped the same way as in drawBarrierField, so the particles land on the drawn shell.
        int radius = Math.max(data.radius, 1);
        for (int i = 0; i < PARTICLES_PER_SPAWN; i++) {
            int face = client.field_1687.field_9229.method_43048(6); // 0-5 分别对应六个面
            // u and v are uniform across the face, from -radius up to radius; for radius 3 the
            // offsets fall between -3 and 3 around the block center.
            double u = (client.field_1687.field_9229.method_43058() - 0.5) * 2.0 * radius;
            double v = (client.field_1687.field_9229.method_43058() - 0.5) * 2.0 * radius;

            // The +0.5 on each axis moves from the block's minimum corner to its center.
            double cx = data.pos.method_10263() + 0.5;
            double cy = data.pos.method_10264() + 0.5;
            double cz = data.pos.method_10260() + 0.5;

            double x = cx, y = cy, z = cz;
            double vx = 0, vy = 0, vz = 0;

            // Each case moves the point radius+0.5 out along one axis, so it lands exactly on the
            // drawn face. For a block at x=10 with radius 2, the +X face is at 10.5+2.5=13, which
            // equals maxX=10+2+1. The 0.02 velocity points back toward the center.
            switch (face) {
                case 0 -> { x += radius + 0.5; y += u; z += v; vx = -0.02; }
                case 1 -> { x -= radius + 0.5; y += u; z += v; vx = 0.02; }
                case 2 -> { x += u; y += radius + 0.5; z += v; vy = -0.02; }
                case 3 -> { x += u; y -= radius + 0.5; z += v; vy = 0.02; }
                case 4 -> { x += u; y += v; z += radius + 0.5; vz = -0.02; }
                case 5 -> { x += u; y += v; z -= radius + 0.5; vz = 0.02; }
            }

            // Particles are added on the client world with their position and inward velocity.
            client.field_1687.method_8406(class_2398.field_11207, x, y, z, vx, vy, vz);
        }
    }

    /**
     * 渲染结界光幕主体。
     */
    private static void drawBarrierField(RendererPos.PosData data, class_4184 camera, long time) {
        // The box covers radius blocks on each side of the center block plus the block itself;
        // radius 2 spans 5 blocks per axis.
        int radius = Math.max(data.radius, 1);
        class_243 camPos = camera.method_19326();

        // Positions are made relative to the camera because the vertices are sent without any
        // translation matrix.
        double minX = data.pos.method_10263() - radius - camPos.field_1352;
        double minY = data.pos.method_10264() - radius - camPos.field_1351;
        double minZ = data.pos.method_10260() - radius - camPos.field_1350;
        // The +1 on each max is needed because a block coordinate names the block's minimum
        // corner.
        double maxX = data.pos.method_10263() + radius + 1 - camPos.field_1352;
        double maxY = data.pos.method_10264() + radius + 1 - camPos.field_1351;
        double maxZ = data.pos.method_10260() + radius + 1 - camPos.field_1350;

        // pulse ranges from -1 to 1, so face alpha runs from 0.06 to 0.14 and border alpha from
        // 0.28 to 0.52. The 0.02 and 0.05 floors only take effect if the constants change.
        float pulse = (float) Math.sin((time % 24000L) * PULSE_SPEED);
        float faceAlpha = Math.max(0.02f, BASE_FACE_ALPHA + pulse * PULSE_AMPLITUDE);
        float borderAlpha = Math.max(0.05f, BASE_BORDER_ALPHA + pulse * 0.12f);

        // 绘制各方向的面，统一透明度与颜色，形成统一柔光
        drawQuad(new class_243(maxX, minY, minZ), new class_243(maxX, maxY, minZ), new class_243(maxX, maxY, maxZ),
                new class_243(maxX, minY, maxZ), FACE_R, FACE_G, FACE_B, faceAlpha);
        // Along with the +X face above, these calls draw -X, +Y, -Y, +Z and -Z, each as its own
        // draw through drawQuad.
        drawQuad(new class_243(minX, minY, minZ), new class_243(minX, minY, maxZ), new class_243(minX, maxY, maxZ),
                new class_243(minX, maxY, minZ), FACE_R, FACE_G, FACE_B, faceAlpha);
        drawQuad(new class_243(minX, maxY, minZ), new class_243(minX, maxY, maxZ), new class_243(maxX, maxY, maxZ),
                new class_243(maxX, maxY, minZ), FACE_R, FACE_G, FACE_B, faceAlpha);
        drawQuad(new class_243(minX, minY, minZ), new class_243(maxX, minY, minZ), new class_243(maxX, minY, maxZ),
                new class_243(minX, minY, maxZ), FACE_R, FACE_G, FACE_B, faceAlpha);
        drawQuad(new class_243(minX, minY, maxZ), new class_243(maxX, minY, maxZ), new class_243(maxX, maxY, maxZ),
                new class_243(minX, maxY, maxZ), FACE_R, FACE_G, FACE_B, faceAlpha);
        drawQuad(new class_243(minX, minY, minZ), new class_243(minX, maxY, minZ), new class_243(maxX, maxY, minZ),
                new class_243(maxX, minY, minZ), FACE_R, FACE_G, FACE_B, faceAlpha);

        // These are the four edges along X. Thickness is zero along the edge's own axis and
        // BORDER_WIDTH on the other two.
        drawStrip(new class_243(minX, minY, minZ), new class_243(maxX, minY, minZ), new class_243(0, BORDER_WIDTH, BORDER_WIDTH), borderAlpha);
        drawStrip(new class_243(minX, maxY, minZ), new class_243(maxX, maxY, minZ), new class_243(0, BORDER_WIDTH, BORDER_WIDTH), borderAlpha);
        drawStrip(new class_243(minX, minY, maxZ), new class_243(maxX, minY, maxZ), new class_243(0, BORDER_WIDTH, BORDER_WIDTH), borderAlpha);
        drawStrip(new class_243(minX, maxY, maxZ), new class_243(maxX, maxY, maxZ), new class_243(0, BORDER_WIDTH, BORDER_WIDTH), borderAlpha);

        // These are the four vertical edges, one at each (x, z) corner.
        drawStrip(new class_243(minX, minY, minZ), new class_243(minX, maxY, minZ), new class_243(BORDER_WIDTH, 0, BORDER_WIDTH), borderAlpha);
        drawStrip(new class_243(maxX, minY, minZ), new class_243(maxX, maxY, minZ), new class_243(BORDER_WIDTH, 0, BORDER_WIDTH), borderAlpha);
        drawStrip(new class_243(minX, minY, maxZ), new class_243(minX, maxY, maxZ), new class_243(BORDER_WIDTH, 0, BORDER_WIDTH), borderAlpha);
        drawStrip(new class_243(maxX, minY, maxZ), new class_243(maxX, maxY, maxZ), new class_243(BORDER_WIDTH, 0, BORDER_WIDTH), borderAlpha);

        // These are the four edges along Z.
        drawStrip(new class_243(minX, minY, minZ), new class_243(minX, minY, maxZ), new class_243(BORDER_WIDTH, BORDER_WIDTH, 0), borderAlpha);
        drawStrip(new class_243(maxX, minY, minZ), new class_243(maxX, minY, maxZ), new class_243(BORDER_WIDTH, BORDER_WIDTH, 0), borderAlpha);
        drawStrip(new class_243(minX, maxY, minZ), new class_243(minX, maxY, maxZ), new class_243(BORDER_WIDTH, BORDER_WIDTH, 0), borderAlpha);
        drawStrip(new class_243(maxX, maxY, minZ), new class_243(maxX, maxY, maxZ), new class_243(BORDER_WIDTH, BORDER_WIDTH, 0), borderAlpha);
    }

    /**
     * Starts a new buffer for each call, writes position and color for a, b, c and d in that
     * order, and draws it at once. The caller must therefore set the shader and render state
     * first.
     */
    private static void drawQuad(class_243 a, class_243 b, class_243 c, class_243 d, float r, float g, float bCol, float alpha) {
        class_287 buffer = class_289.method_1348()
                .method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        buffer.method_22912((float) a.field_1352, (float) a.field_1351, (float) a.field_1350).method_22915(r, g, bCol, alpha);
        buffer.method_22912((float) b.field_1352, (float) b.field_1351, (float) b.field_1350).method_22915(r, g, bCol, alpha);
        buffer.method_22912((float) c.field_1352, (float) c.field_1351, (float) c.field_1350).method_22915(r, g, bCol, alpha);
        buffer.method_22912((float) d.field_1352, (float) d.field_1351, (float) d.field_1350).method_22915(r, g, bCol, alpha);
        class_286.method_43433(buffer.method_60800());
    }

    private static void drawStrip(class_243 start, class_243 end, class_243 thickness, float alpha) {
        // v0 and v1 are start shifted by minus and plus half the thickness, and v2 and v3 are end
        // shifted by plus and minus, so the corners run around the strip in order. For example,
        // thickness (0, 0.08, 0.08) shifts each corner by 0.04 on Y and Z together.
        class_243 v0 = start.method_1020(thickness.method_1021(0.5));
        class_243 v1 = start.method_1019(thickness.method_1021(0.5));
        class_243 v2 = end.method_1019(thickness.method_1021(0.5));
        class_243 v3 = end.method_1020(thickness.method_1021(0.5));
        drawQuad(v0, v1, v2, v3, BORDER_R, BORDER_G, BORDER_B, alpha);
    }
}
