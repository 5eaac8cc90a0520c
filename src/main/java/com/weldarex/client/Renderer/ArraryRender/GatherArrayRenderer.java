/*
 * Plays short shrinking ripple effects. addRipple adds a center and size to a shared static list.
 * A client tick handler ages each ripple by one tick, spawns particles around its current edge,
 * and removes it once its age passes 40. A last-stage world render handler draws each ripple in
 * the list as a textured, rotating, flat square. Radius and alpha both fall in a straight line
 * with age, so the tick and render paths rely on the same age and MAX_LIFETIME. Nothing ages or
 * removes a ripple while no world or player is loaded.
 */
package com.weldarex.client.Renderer.ArraryRender;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_757;

/**
 * 客户端渲染器：采集阵门户效果。
 * <p>
 * - 水平方向的波纹，从门户半径开始随时间收缩至消失。<br>
 * - 在波纹的边缘生成粒子。
 */
public class GatherArrayRenderer {

    // 存储当前激活的所有波纹效果
    private static final List<RippleEffect> activeRipples = new ArrayList<>();
    // 波纹从出现到消失的时间
    private static final int MAX_LIFETIME = 40;
    // 波纹的最大半径
    private static final float MAX_RADIUS = 20.0f;

    /**
     * This texture is bound to shader texture unit 0 by drawRippleLayer.
     */
    private static final class_2960 INRIPPLE_TEXTURE = class_2960.method_60655("tmw", "textures/render/gather_ripple.png");

    // 每次生成时，在波纹边缘生成的粒子数量
    private static final int PARTICLES_PER_SPAWN = 8;

    // 控制每个图层的旋转速度（弧度/刻）
    private static final float ROTATION_SPEED_IN = 0.12f;
    private static final float ROTATION_SPEED_OUT = 0.03f;

    /**
     * Call this once; each call registers the tick and render handlers again.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(GatherArrayRenderer::onClientTick);
        WorldRenderEvents.LAST.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1687 == null || client.field_1724 == null) return;

            // 如果没有激活的波纹，则不进行任何渲染
            if (activeRipples.isEmpty()) return;

            RenderSystem.enableBlend();
            // SRC_ALPHA, ONE, ONE, ONE_MINUS_SRC_ALPHA：加法混合
            RenderSystem.blendFuncSeparate(770, 1, 1, 771);
            RenderSystem.disableCull();
            RenderSystem.depthMask(false); // 不写入深度，避免波纹互相遮挡
            // With depth testing off, ripples show through blocks in front of them.
            RenderSystem.disableDepthTest();

            // The shader is set once for all ripples; drawRippleLayer only changes the bound
            // texture.
            RenderSystem.setShader(class_757::method_34543);
            class_4184 camera = context.camera();

            for (RippleEffect ripple : activeRipples) {
                drawRipple(ripple, camera);
            }

            // 恢复渲染状态
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            RenderSystem.enableCull();
            RenderSystem.disableBlend();
            // Resets the separate blend function set above so that later rendering doesn't inherit
            // it.
            RenderSystem.defaultBlendFunc();
        });
    }

    /**
     * 从外部添加一个新的波纹效果
     * @param center 波纹的中心点
     * @param radius 门户的半径
     */
    public static void addRipple(class_243 center, int radius) {
        // 波纹的初始半径应该是门户的半径
        activeRipples.add(new RippleEffect(center, Math.max(radius, 1)));
    }

    /**
     * Age goes up before the check, so a ripple is handled at ages 1 to 40 and removed when it
     * reaches 41. Removing through the iterator lets the list shrink during the loop.
     */
    private static void onClientTick(class_310 client) {
        if (client.field_1687 == null || client.field_1724 == null) return;

        Iterator<RippleEffect> iterator = activeRipples.iterator();
        while (iterator.hasNext()) {
            RippleEffect ripple = iterator.next();
            ripple.age++;

            if (ripple.age > MAX_LIFETIME) {
                iterator.remove();
            } else {
                // 在波纹未消失时，沿着波纹边缘生成粒子
                spawnEdgeParticles(client, ripple);
            }
        }
    }

    private static void spawnEdgeParticles(class_310 client, RippleEffect ripple) {
        // 计算当前半径：从门户半径线性收缩到 0
        float lifeRatio = (float) ripple.age / MAX_LIFETIME;   // 0 -> 1
        // For example, portal radius 10 at age 20 gives lifeRatio 0.5 and radius 5. The ring drops
        // below 0.5 at age 39, so particles stop from then on. A radius-1 ripple stops after age
        // 20.
        float radius = (1.0f - lifeRatio) * ripple.radius;     // ripple.radius = 门户半径

        // 已经收缩到中心附近，就不再生成边缘粒子
        if (radius < 0.5f) return;

        for (int i = 0; i < PARTICLES_PER_SPAWN; i++) {
            // The random angle covers the full circle. Each particle sits on the ring with jitter
            // of up to ±0.2 horizontally and ±0.15 vertically.
            double angle = client.field_1687.field_9229.method_43058() * Math.PI * 2;

            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

            double x = ripple.center.field_1352 + cos * radius + (client.field_1687.field_9229.method_43058() - 0.5) * 0.4;
            double y = ripple.center.field_1351 + (client.field_1687.field_9229.method_43058() - 0.5) * 0.3;
            double z = ripple.center.field_1350 + sin * radius + (client.field_1687.field_9229.method_43058() - 0.5) * 0.4;

            // 粒子沿着边缘向中心轻微“吸”一下，强化“收缩聚拢”效果
            class_243 pos = new class_243(x, y, z);
            // Horizontal velocity is the reversed direction from the center, scaled to 0.02, plus
            // 0.01 upward.
            client.field_1687.method_8406(
                    class_2398.field_11207,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    -cos * 0.02, 0.01, -sin * 0.02
            );
        }
    }

    /**
     * Positions are made relative to the camera because the vertices are sent without a
     * translation matrix.
     */
    private static void drawRipple(RippleEffect ripple, class_4184 camera) {
        class_243 camPos = camera.method_19326();
        class_243 centerRel = new class_243(
                ripple.center.field_1352 - camPos.field_1352,
                ripple.center.field_1351 - camPos.field_1351,
                ripple.center.field_1350 - camPos.field_1350
        );

        // 计算当前的 半径 & 透明度，使用较为缓和的线性关系（避免“突然消失”）
        float lifeRatio = (float) ripple.age / MAX_LIFETIME; // 0 -> 1
        float baseRadius = (1.0f - lifeRatio) * ripple.radius;
        // At age 40, alpha and radius both reach 0 and the check below skips the draw. The max(0)
        // only matters for ages past 40.
        float alpha = Math.max(0, 1.0f - lifeRatio);

        // 半径太小或透明度太低就不再绘制，避免贴图成一个点
        if (alpha < 0.01f || baseRadius < 0.01f) return;

        // Both axes are horizontal, so the square stays flat at the center's Y.
        class_243 right = new class_243(1, 0, 0);
        class_243 up = new class_243(0, 0, 1); // 与 right 共同张成水平面

        // 计算每个图层的旋转角度（随时间旋转）
        float rotationIn = ripple.age * ROTATION_SPEED_IN;
        float rotationOut = -ripple.age * ROTATION_SPEED_OUT;

        // 渲染内波纹
        drawRippleLayer(centerRel, right, up, baseRadius, alpha, INRIPPLE_TEXTURE, rotationIn);

    }

    /**
     * 辅助函数：用于绘制波纹的每一个图层
     */
    private static void drawRippleLayer(class_243 center, class_243 right, class_243 up, float radius, float alpha, class_2960 texture, float rotation) {
        // The texture is bound before the vertices are built, so the shader set in register
        // samples it.
        RenderSystem.setShaderTexture(0, texture);

        // 旋转 right/up 向量，以实现旋转动画
        float cos = (float) Math.cos(rotation);
        // Rotates the right/up pair within their plane. At rotation π/2, right becomes (0,0,-1)
        // and up becomes (1,0,0).
        float sin = (float) Math.sin(rotation);

        class_243 rotatedRight = new class_243(
                right.field_1352 * cos - up.field_1352 * sin,
                right.field_1351 * cos - up.field_1351 * sin,
                right.field_1350 * cos - up.field_1350 * sin
        );
        class_243 rotatedUp = new class_243(
                right.field_1352 * sin + up.field_1352 * cos,
                right.field_1351 * sin + up.field_1351 * cos,
                right.field_1350 * sin + up.field_1350 * cos
        );

        // 创建四边形的四个顶点
        class_287 buffer = class_289.method_1348().method_60827(
                class_293.class_5596.field_27382,
                class_290.field_1575
        );

        // 浅青色 + 透明度
        float r = 0.6F, g = 0.9F, b = 1.0F;

        // The corners sit at the center plus or minus radius along each rotated axis. A radius-10
        // ripple at age 0 therefore covers a 20-by-20-block square.
        class_243 bl = center.method_1020(rotatedRight.method_1021(radius)).method_1020(rotatedUp.method_1021(radius));
        class_243 br = center.method_1019(rotatedRight.method_1021(radius)).method_1020(rotatedUp.method_1021(radius));
        class_243 tr = center.method_1019(rotatedRight.method_1021(radius)).method_1019(rotatedUp.method_1021(radius));
        class_243 tl = center.method_1020(rotatedRight.method_1021(radius)).method_1019(rotatedUp.method_1021(radius));

        // UVs from (0,0) to (1,1) stretch the full texture once over the square.
        buffer.method_22912((float)bl.field_1352, (float)bl.field_1351, (float)bl.field_1350).method_22913(0, 1).method_22915(r, g, b, alpha);
        buffer.method_22912((float)br.field_1352, (float)br.field_1351, (float)br.field_1350).method_22913(1, 1).method_22915(r, g, b, alpha);
        buffer.method_22912((float)tr.field_1352, (float)tr.field_1351, (float)tr.field_1350).method_22913(1, 0).method_22915(r, g, b, alpha);
        buffer.method_22912((float)tl.field_1352, (float)tl.field_1351, (float)tl.field_1350).method_22913(0, 0).method_22915(r, g, b, alpha);

        // Each ripple is drawn as its own immediate draw.
        class_286.method_43433(buffer.method_60800());
    }

    /**
     * A simple class to hold data for a single ripple effect.
     */
    private static class RippleEffect {
        /**
         * center is in world coordinates. radius is the starting size, already at least 1 from
         * addRipple. Only onClientTick advances age.
         */
        final class_243 center;
        final float radius;
        int age = 0;

        RippleEffect(class_243 center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
