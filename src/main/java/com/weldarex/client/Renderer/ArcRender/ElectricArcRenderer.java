/*
 * Keeps a client-side list of short-lived lightning arcs and draws them as glowing, jittering
 * polylines. addArc validates the endpoints, builds an ArcEffect and generates its first polyline
 * before adding it to the shared ACTIVE_ARCS list. The end-of-tick handler ages every arc, drops
 * expired ones and regenerates the rest, so the shape changes each tick. After translucent world
 * rendering, render makes one batch per LAYERS entry across all arcs, drawing each polyline
 * segment as a quad. The arc's fade-in, fade-out and flicker scale the colour and alpha of every
 * layer.
 */
package com.weldarex.client.Renderer.ArcRender;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_757;
import net.minecraft.class_9801;

/**
 * 透明電流 / 雷弧渲染。
 *
 * <p>在客戶端為每條雷弧生成一條含亂數位移的折線作為主幹，每 tick 重新生成。
 * 繪製時使用 3 個層級（外光暈 / 內光暈 / 核心線，見 {@link #LAYERS}）以同一組控制點
 * 進行多層寬度上色，模擬發光效果；透明度由 {@link ArcEffect#currentAlpha()} 依生命週期
 * 淡入淡出並加上閃爍。
 *
 * <p>特點：
 * <ul>
 *   <li>僅存在於客戶端。</li>
 *   <li>每條雷弧的折線點數依距離決定（8 至 48 段），所有 LAYERS 共用這組點，
 *       只改寬度 / alpha / 顏色（白化混合）。</li>
 * </ul>
 */
public final class ElectricArcRenderer {

    /**
     * Shared by addArc, tick, the render handler and the disconnect handler; nothing else removes
     * entries except expiry in tick.
     */
    private static final List<ArcEffect> ACTIVE_ARCS = new ArrayList<>();

    /**
     * 透明雷電的 3 個堆疊層級：{外光暈, 內光暈, 核心}。
     *
     * <p>每項 {@code [半寬, alpha 強度, 白化混合]}：
     * <ul>
     *   <li>{@code 半寬}  — 以世界單位表示的光帶半寬。</li>
     *   <li>{@code alpha} — 每層透明度乘數（外暈最低，核心最高）。</li>
     *   <li>{@code 白化}  — 每層顏色向白色混合的比例（外層接近原色，核心接近白色）。</li>
     * </ul>
     */
    private static final float[][] LAYERS = {
            {0.11f, 0.10f, 0.05f},
            {0.05f, 0.24f, 0.3f},
            {0.018f, 0.95f, 0.8f}
    };

    private ElectricArcRenderer() {
    }

    /**
     * Must be called once; each call registers another set of handlers, so repeated calls would
     * tick and draw every arc more than once per frame.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> tick());
        // Clearing on disconnect keeps arcs from one session from showing up in the next.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ACTIVE_ARCS.clear());
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            class_310 client = class_310.method_1551();
            // Skips drawing while there is no client world loaded, and skips all render-state
            // changes when no arc is active.
            if (client.field_1687 == null) return;
            if (ACTIVE_ARCS.isEmpty()) return;
            render(context.camera());
        });
    }

    /**
     * 新增一條雷弧。
     *
     * @param start         起點
     * @param end           終點
     * @param durationTicks 持續時間，雷弧將於 {@code durationTicks} tick 後消失
     * @param bendStrength  折線扭曲強度
     * @param color         核心顏色 0xRRGGBB
     */
    public static void addArc(class_243 start, class_243 end, int durationTicks, float bendStrength, int color) {
        // Silently ignores null endpoints and a zero or negative duration, so the caller gets no
        // signal that nothing was added.
        if (start == null || end == null || durationTicks <= 0) return;
        // Also rejects an arc whose endpoints give a method_1025 result under 1e-8.
        if (start.method_1025(end) < 1.0E-8) return;
        ArcEffect arc = new ArcEffect(start, end, durationTicks, bendStrength, color);
        // Generating points here means the arc has a shape for frames drawn before the next tick.
        arc.regenerate();
        ACTIVE_ARCS.add(arc);
    }

    private static void tick() {
        if (ACTIVE_ARCS.isEmpty()) return;
        Iterator<ArcEffect> it = ACTIVE_ARCS.iterator();
        while (it.hasNext()) {
            ArcEffect arc = it.next();
            // Age rises before the expiry check, so an arc with duration 3 is drawn at ages 0, 1
            // and 2 and removed on its third tick.
            arc.age++;
            // Removal goes through the iterator so the list can shrink during the loop without a
            // ConcurrentModificationException.
            if (arc.age >= arc.durationTicks) {
                it.remove();
                continue;
            }
            // 每 tick 都重新生成折線，電流質感依賴亂數抖動
            arc.regenerate();
        }
    }

    private static void render(class_4184 camera) {
        // 加性混合、不寫入深度、不剔除背面，讓重疊的雷弧疊加發光。
        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(770, 1, 1, 771);
        RenderSystem.disableCull();
        // Blend, cull and depth-mask changes are undone at the end of render, so every state set
        // here needs a matching reset below.
        RenderSystem.depthMask(false);
        RenderSystem.setShader(class_757::method_34540);

        class_243 cam = camera.method_19326();

        // 每個 LAYER 使用一個 BufferBuilder，所有雷弧在同一批次中繪製。
        for (float[] layer : LAYERS) {
            // Layers run outer glow first and core last, so the bright core is blended on top of
            // the wider halos.
            class_287 buffer = class_289.method_1348()
                    .method_60827(class_293.class_5596.field_27382, class_290.field_1576);
            for (ArcEffect arc : ACTIVE_ARCS) {
                drawArc(buffer, arc, cam, layer);
            }
            // The built result can be null, and then that layer has nothing to draw.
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

    /*
     * 將一條雷弧在指定 LAYER 下的每段折線以面向相機的四邊形寫入 buffer。
     */
    private static void drawArc(class_287 buffer, ArcEffect arc, class_243 cam, float[] layer) {
        // Layer alpha is the arc's lifecycle alpha times the layer's multiplier; at age 0, fadeIn
        // is 0, so nothing is drawn for that arc.
        float layerAlpha = arc.currentAlpha() * layer[1];
        // Skipping faint layers avoids writing vertices that would add almost nothing to the
        // image.
        if (layerAlpha <= 0.005F) return;

        float whiteMix = layer[2];
        // Each channel moves toward 1.0 by whiteMix; with red 0.4 and the core's 0.8 mix, r = 0.4
        // + 0.6 * 0.8 = 0.88.
        float r = arc.red + (1.0F - arc.red) * whiteMix;
        float g = arc.green + (1.0F - arc.green) * whiteMix;
        float b = arc.blue + (1.0F - arc.blue) * whiteMix;
        float width = layer[0];

        List<class_243> points = arc.points;
        // A polyline needs at least two points to form a segment.
        if (points.size() < 2) return;

        // Each consecutive point pair becomes one four-vertex quad, so an arc with 9 points writes
        // 8 quads per layer.
        for (int i = 1; i < points.size(); i++) {
            class_243 a = points.get(i - 1).method_1020(cam);
            class_243 c = points.get(i).method_1020(cam);
            class_243 dir = c.method_1020(a);
            // Zero-length segments are skipped because their direction cannot be normalised.
            if (dir.method_1027() < 1.0E-8) continue;
            dir = dir.method_1029();

            class_243 mid = a.method_1019(c).method_1021(0.5);
            // The side vector comes from the segment direction and its midpoint; if it is near
            // zero it falls back to a fixed Y axis and then to a fixed X axis.
            class_243 side = dir.method_1036(mid);
            if (side.method_1027() < 1.0E-8) {
                side = dir.method_1036(new class_243(0.0, 1.0, 0.0));
                if (side.method_1027() < 1.0E-8) {
                    side = dir.method_1036(new class_243(1.0, 0.0, 0.0));
                }
            }
            // Scaling the normalised side by the layer half-width makes the quad twice that width,
            // for example 0.22 units across for the outer glow.
            side = side.method_1029().method_1021(width);

            // Vertices go a-minus, c-minus, c-plus, a-plus, walking the quad's edge in order as
            // the quad mode requires.
            buffer.method_22912((float) (a.field_1352 - side.field_1352), (float) (a.field_1351 - side.field_1351), (float) (a.field_1350 - side.field_1350))
                    .method_22915(r, g, b, layerAlpha);
            buffer.method_22912((float) (c.field_1352 - side.field_1352), (float) (c.field_1351 - side.field_1351), (float) (c.field_1350 - side.field_1350))
                    .method_22915(r, g, b, layerAlpha);
            buffer.method_22912((float) (c.field_1352 + side.field_1352), (float) (c.field_1351 + side.field_1351), (float) (c.field_1350 + side.field_1350))
                    .method_22915(r, g, b, layerAlpha);
            buffer.method_22912((float) (a.field_1352 + side.field_1352), (float) (a.field_1351 + side.field_1351), (float) (a.field_1350 + side.field_1350))
                    .method_22915(r, g, b, layerAlpha);
        }
    }

    /**
     * 單條雷弧狀態：端點、持續時間、顏色與目前的折線點；
     * 渲染器透過 {@link #currentAlpha()} 依年齡取得 alpha。
     */
    private static final class ArcEffect {

        private final class_243 start;
        private final class_243 end;
        private final int durationTicks;
        private final float bendStrength;
        private final float red;
        private final float green;
        private final float blue;
        /**
         * A seed from 0 to 999, so arcs added together flicker out of step.
         */
        private final int flickerSeed;
        /**
         * Each arc has its own unseeded Random, used for the flicker seed, the phases and the
         * per-point offsets.
         */
        private final Random random = new Random();
        private final List<class_243> points = new ArrayList<>();

        private int age = 0;

        private ArcEffect(class_243 start, class_243 end, int durationTicks, float bendStrength, int color) {
            this.start = start;
            this.end = end;
            this.durationTicks = durationTicks;
            // A negative bend is clamped to 0, which produces a straight line.
            this.bendStrength = Math.max(0.0F, bendStrength);
            // Only the low 24 bits are kept; 0x66CCFF gives red 102/255 = 0.4, green 0.8 and blue
            // 1.0.
            int rgb = color & 0xFFFFFF;
            this.red = ((rgb >> 16) & 0xFF) / 255f;
            this.green = ((rgb >> 8) & 0xFF) / 255f;
            this.blue = (rgb & 0xFF) / 255f;
            this.flickerSeed = random.nextInt(1000);
        }

        /**
         * 以亂數位移加正弦波重新生成折線點。
         * 點數隨距離而定，並有上下限。
         */
        private void regenerate() {
            // The list is rebuilt in place, so render always sees the most recent shape.
            points.clear();
            class_243 delta = end.method_1020(start);
            double length = delta.method_1033();
            // Endpoints closer than 0.0001 fall back to a straight two-point line.
            if (length < 0.0001) {
                points.add(start);
                points.add(end);
                return;
            }
            // ~1.5 段/格，最少 8 段，最多 48 段。
            int segments = Math.max(8, Math.min(48, (int) Math.ceil(length * 1.5)));

            // The segment count is clamped; a length of 2 gives ceil(3) = 3, raised to 8, and a
            // length of 40 gives 60, capped at 48.
            class_243 forward = delta.method_1029();
            // 正交基：以世界 up（接近垂直時改用 x 軸）求出兩個橫向方向。
            class_243 up = (Math.abs(forward.field_1351) > 0.99)
                    ? new class_243(1.0, 0.0, 0.0)
                    : new class_243(0.0, 1.0, 0.0);
            class_243 side = forward.method_1036(up).method_1029();
            class_243 upPerp = forward.method_1036(side).method_1029();

            // 每次重新生成都隨機選取兩軸的相位，以打破重複感。
            double phase1 = random.nextDouble() * Math.PI * 2.0;
            double phase2 = random.nextDouble() * Math.PI * 2.0;

            // The loop is inclusive, so it writes segments + 1 points, with the first at start and
            // the last at end.
            for (int i = 0; i <= segments; i++) {
                double t = i / (double) segments;
                // 兩端位移為零，中段彎曲最大。
                double fade = Math.sin(Math.PI * t);

                // The random offset on each axis lies in the range -bendStrength to +bendStrength,
                // and the sine terms add up to 0.35 times bendStrength more.
                double randomA = (random.nextDouble() * 2.0 - 1.0) * bendStrength;
                double randomB = (random.nextDouble() * 2.0 - 1.0) * bendStrength;
                // 疊加正弦波，使整條弧保有連貫的彎曲。
                double sineA = Math.sin(t * Math.PI * 3.0 + phase1) * bendStrength * 0.35;
                double sineB = Math.cos(t * Math.PI * 4.0 + phase2) * bendStrength * 0.35;

                // Offsets are scaled by fade, and sin(PI * t) is 0 at t = 0 and t = 1, so both
                // endpoints stay exactly on start and end.
                class_243 center = start.method_35590(end, t);
                center = center.method_1019(side.method_1021((randomA + sineA) * fade));
                center = center.method_1019(upPerp.method_1021((randomB + sineB) * fade));
                points.add(center);
            }
        }

        /**
         * 依生命週期淡入淡出，並乘上閃爍係數。
         * 前兩 tick 淡入，之後隨年齡線性淡出。
         */
        private float currentAlpha() {
            // Alpha is 0 at age 0, 0.5 at age 1, and 1 from age 2 onward.
            float fadeIn = Math.min(1.0F, age / 2.0F);
            // With duration 10 at age 5, fadeOut is 0.5, so alpha is between 0.22 and 0.5
            // depending on flicker.
            float fadeOut = 1.0F - (float) age / (float) durationTicks;
            // Flicker swings between 0.44 and 1.0 as age advances.
            float flicker = 0.72F + 0.28F * (float) Math.sin((age + flickerSeed) * 1.7);
            // The clamp keeps the result from going below zero.
            return Math.max(0.0F, fadeIn * fadeOut * flicker);
        }
    }
}
