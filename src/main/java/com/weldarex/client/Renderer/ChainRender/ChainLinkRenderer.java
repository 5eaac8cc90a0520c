/*
 * Draws glowing, sagging bands between consecutive endpoint entities of every live
 * LingGangChainEntity in the client world. On each frame after translucent rendering, collectLinks
 * gathers endpoint pairs at the current tickDelta. render then draws every link once per LAYERS
 * entry in a shared batch. drawLink bends each link downward, sets the width, alpha and whitening
 * of each sample from a travelling cosine and edge fades, and writes camera-facing quads.
 * flowPhase, advanced by the tick handler, is the only state carried between frames and moves the
 * highlights along the chain.
 */
package com.weldarex.client.Renderer.ChainRender;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.entity.Airship.LingGangChainEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_757;
import net.minecraft.class_9801;

/**
 * 客戶端將 {@link com.weldarex.entity.Airship.LingGangChainEntity} 相鄰端點實體之間的鏈接
 * 渲染為發光光帶。
 *
 * <p>每段鏈接帶有下垂弧度、兩端淡入淡出，並有沿鏈流動的高光。
 */
public final class ChainLinkRenderer {

    /**
     * 由外光暈至核心。每項 {@code [寬度倍率, alpha, 白化混合]}。
     */
    private static final float[][] LAYERS = {
            {2.3f, 0.16f, 0.05f},
            {1.0f, 0.72f, 0.5f}
    };

    /**
     * Each link is sampled at 25 points, giving 24 quads per layer.
     */
    private static final int SEGMENTS = 24;
    /**
     * 鏈接最大下垂量（格）。
     */
    private static final float SAG = 0.22f;
    /**
     * Base half-width; the outer layer's 2.3 multiplier widens it to at most 0.184.
     */
    private static final float HALF_WIDTH = 0.08f;
    /**
     * Number of highlight peaks along one link, used as the cosine's cycle count.
     */
    private static final float LINK_COUNT = 5.0f;

    private static final float RED = 0.40f;
    private static final float GREEN = 0.93f;
    private static final float BLUE = 0.96f;

    /**
     * 高光沿鏈流動的相位，每 tick 增加。
     */
    private static float flowPhase = 0.0f;

    private ChainLinkRenderer() {
    }

    public static void register() {
        // flowPhase grows by 0.42 every client tick and is never reset.
        ClientTickEvents.END_CLIENT_TICK.register(client -> flowPhase += 0.42f);
        WorldRenderEvents.AFTER_TRANSLUCENT.register(ChainLinkRenderer::render);
    }

    private static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        class_638 level = client.field_1687;
        if (level == null) return;

        // The tickDelta for this frame is used so endpoint positions are interpolated between
        // ticks.
        float tickDelta = client.method_60646().method_60637(true);

        // Links are collected before any render state changes, so an empty result leaves blend and
        // depth untouched.
        List<class_243[]> links = collectLinks(level, tickDelta);
        if (links.isEmpty()) return;

        class_243 cam = context.camera().method_19326();

        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(770, 1, 1, 771);
        RenderSystem.disableCull();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(class_757::method_34540);

        // Outer glow is drawn first and the core second, so the core lands on top.
        for (float[] layer : LAYERS) {
            class_287 buffer = class_289.method_1348()
                    .method_60827(class_293.class_5596.field_27382, class_290.field_1576);
            for (class_243[] link : links) {
                drawLink(buffer, link[0], link[1], cam, layer);
            }
            class_9801 built = buffer.method_60794();
            if (built != null) {
                class_286.method_43433(built);
            }
        }

        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
    }

    /**
     * A chain with n endpoints gives n - 1 links; pairs containing a null or removed endpoint are
     * skipped, and the chain's other pairs are kept.
     */
    private static List<class_243[]> collectLinks(class_638 level, float tickDelta) {
        List<class_243[]> links = new ArrayList<>();
        for (class_1297 entity : level.method_18112()) {
            if (entity instanceof LingGangChainEntity chain && !chain.method_31481()) {
                List<class_1297> ends = chain.getEndpointEntities();
                for (int i = 0; i + 1 < ends.size(); i++) {
                    class_1297 first = ends.get(i);
                    class_1297 second = ends.get(i + 1);
                    if (first == null || second == null) continue;
                    if (first.method_31481() || second.method_31481()) continue;
                    links.add(new class_243[]{
                            lerpedCenter(first, tickDelta),
                            lerpedCenter(second, tickDelta)
                    });
                }
            }
        }
        return links;
    }

    /**
     * Adds an offset computed from the entity's own methods to its position for this tickDelta.
     */
    private static class_243 lerpedCenter(class_1297 entity, float tickDelta) {
        return entity.method_30950(tickDelta)
                .method_1019(entity.method_5829().method_1005().method_1020(entity.method_19538()));
    }

    /**
     * 沿整條鏈繪製帶有下垂弧度的光帶，高光隨 {@link #flowPhase} 沿鏈連續流動。
     */
    private static void drawLink(class_287 buffer, class_243 start, class_243 end, class_243 cam, float[] layer) {
        // Links shorter than 0.15 are skipped entirely.
        class_243 delta = end.method_1020(start);
        double span = delta.method_1033();
        if (span < 0.15) return;

        // Sag is 12% of the span, capped at SAG; a span of 1 sags 0.12 and a span of 3 is capped
        // at 0.22.
        double sag = Math.min(SAG, span * 0.12);
        class_243[] lift = new class_243[SEGMENTS + 1];
        // Points lie on the straight line and are lowered by sag * sin(PI * t), so the drop is 0
        // at both ends and largest at the middle.
        for (int i = 0; i <= SEGMENTS; i++) {
            double t = i / (double) SEGMENTS;
            lift[i] = start.method_1019(delta.method_1021(t))
                    .method_1031(0.0, -sag * Math.sin(Math.PI * t), 0.0);
        }

        class_243[] sides = new class_243[SEGMENTS + 1];
        float[] alphas = new float[SEGMENTS + 1];
        float[] reds = new float[SEGMENTS + 1];
        float[] greens = new float[SEGMENTS + 1];
        float[] blues = new float[SEGMENTS + 1];

        // The direction at the ends uses the single neighbouring point; inner samples use both
        // neighbours for a smoother tangent.
        for (int i = 0; i <= SEGMENTS; i++) {
            class_243 forward;
            if (i == 0) {
                forward = lift[1].method_1020(lift[0]);
            } else if (i == SEGMENTS) {
                forward = lift[i].method_1020(lift[i - 1]);
            } else {
                forward = lift[i + 1].method_1020(lift[i - 1]);
            }

            float t = i / (float) SEGMENTS;
            // 沿鏈分佈 LINK_COUNT 個高光，並隨 flowPhase 流動。
            float travel = 0.5f + 0.5f * (float) Math.cos(LINK_COUNT * t * Math.PI * 2.0 - flowPhase);
            // The first and last 10% fade in; at t = 0.05 the factor is 0.5 and at t = 0 it is 0.
            float ends = smoothstep(0.0f, 0.10f, t) * (1.0f - smoothstep(0.90f, 1.0f, t));

            // Width ranges from 0.7 to 1.0 of its base as travel goes from 0 to 1, so the
            // highlights bulge.
            float width = HALF_WIDTH * layer[0] * (0.7f + 0.3f * travel);
            sides[i] = sideVector(forward, lift[i].method_1020(cam), width);

            // Alpha ranges from 62% to 100% of the layer value at highlights, times the end fade.
            alphas[i] = layer[1] * ends * (0.62f + 0.38f * travel);
            // Whitening is weakest at highlight peaks, down to 40% of the layer value when travel
            // is 1.
            float whiten = layer[2] * (1.0f - 0.6f * travel);
            reds[i] = RED + (1.0f - RED) * whiten;
            greens[i] = GREEN + (1.0f - GREEN) * whiten;
            blues[i] = BLUE + (1.0f - BLUE) * whiten;
        }

        // Colour and alpha are set per vertex, so they blend smoothly across each quad.
        for (int i = 0; i < SEGMENTS; i++) {
            class_243 sideA = sides[i];
            class_243 sideB = sides[i + 1];
            if (sideA == null || sideB == null) continue;
            // A quad is dropped only when both of its edges are almost transparent.
            if (alphas[i] <= 0.004f && alphas[i + 1] <= 0.004f) continue;

            class_243 a = lift[i].method_1020(cam);
            class_243 b = lift[i + 1].method_1020(cam);
            // Coincident neighbouring samples would give a degenerate quad, so they are skipped.
            if (a.method_1025(b) < 1.0E-10) continue;

            buffer.method_22912((float) (a.field_1352 - sideA.field_1352), (float) (a.field_1351 - sideA.field_1351), (float) (a.field_1350 - sideA.field_1350))
                    .method_22915(reds[i], greens[i], blues[i], alphas[i]);
            buffer.method_22912((float) (b.field_1352 - sideB.field_1352), (float) (b.field_1351 - sideB.field_1351), (float) (b.field_1350 - sideB.field_1350))
                    .method_22915(reds[i + 1], greens[i + 1], blues[i + 1], alphas[i + 1]);
            buffer.method_22912((float) (b.field_1352 + sideB.field_1352), (float) (b.field_1351 + sideB.field_1351), (float) (b.field_1350 + sideB.field_1350))
                    .method_22915(reds[i + 1], greens[i + 1], blues[i + 1], alphas[i + 1]);
            buffer.method_22912((float) (a.field_1352 + sideA.field_1352), (float) (a.field_1351 + sideA.field_1351), (float) (a.field_1350 + sideA.field_1350))
                    .method_22915(reds[i], greens[i], blues[i], alphas[i]);
        }
    }

    /**
     * Returns null when forward or the resulting side is near zero length, or width is at most
     * 0.001; the smallest width drawLink passes is 0.056, so the width check never triggers from
     * there.
     */
    private static class_243 sideVector(class_243 forward, class_243 viewSpaceMid, float width) {
        double len2 = forward.method_1027();
        if (len2 < 1.0E-10) return null;
        class_243 f = forward.method_1021(1.0 / Math.sqrt(len2));
        class_243 s = f.method_1036(viewSpaceMid);
        if (s.method_1027() < 1.0E-8) {
            s = f.method_1036(new class_243(0.0, 1.0, 0.0));
            if (s.method_1027() < 1.0E-8) {
                s = f.method_1036(new class_243(1.0, 0.0, 0.0));
            }
        }
        // Even after both fixed-axis fallbacks the side can still be near zero, so null is
        // returned and the caller skips that segment.
        if (s.method_1027() < 1.0E-8) return null;
        if (width <= 0.001f) return null;
        return s.method_1029().method_1021(width);
    }

    /**
     * Equal edges turn this into a hard step at edge0, which avoids dividing by zero.
     */
    private static float smoothstep(float edge0, float edge1, float x) {
        if (edge0 == edge1) {
            return x < edge0 ? 0.0f : 1.0f;
        }
        // x is clamped to the range 0 to 1 between the edges, then eased with 3t² - 2t³; at the
        // midpoint t = 0.5 this gives 0.5.
        float t = Math.max(0.0f, Math.min(1.0f, (x - edge0) / (edge1 - edge0)));
        return t * t * (3.0f - 2.0f * t);
    }
}
