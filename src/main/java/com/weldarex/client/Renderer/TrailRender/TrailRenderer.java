/*
 * Draws fading ribbon trails behind entities named by server packets. handle creates, restyles or
 * stops a Trail in the shared TRAILS map, keyed by entity ID. tick runs at the end of each client
 * tick: it samples each tracked entity's anchored position into a list of aging Points and drops
 * expired points and finished trails. render runs after translucent geometry and builds
 * camera-facing quads from those points plus a tip interpolated for each frame, once per entry in
 * LAYERS. All trails are cleared on disconnect, or when a tick finds no world loaded.
 */
package com.weldarex.client.Renderer.TrailRender;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.network.Trail.TrailAnchor;
import com.weldarex.network.packets.TrailPacketS2C;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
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
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_757;
import net.minecraft.class_9801;

public final class TrailRenderer {
    // Each layer: width scale, alpha scale, whitening amount
    private static final float[][] LAYERS = {
        { 1.0F, 0.26F, 0.0F },
        { 0.45F, 0.85F, 0.55F }
    };

    /**
     * Squared distances in blocks: a new sample needs movement beyond 0.08 blocks, and a step
     * beyond 6 blocks is treated as a jump that resets the trail.
     */
    private static final double MIN_SAMPLE_DISTANCE_SQ = 0.0064;
    private static final double MAX_SAMPLE_JUMP_SQ = 36.0;
    /**
     * Consecutive ticks a non-stopped trail may go without finding its entity; the 41st missing
     * tick removes it.
     */
    private static final int MAX_MISSING_TICKS = 40;
    /**
     * Keyed by entity ID, so there is at most one trail per entity; the packet handler, the tick
     * and the render pass all share it.
     */
    private static final Map<Integer, Trail> TRAILS = new HashMap<>();

    private TrailRenderer() {
    }

    /**
     * Called once during client setup; the render hook returns early while no trails exist.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(TrailRenderer::tick);
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> TRAILS.clear());
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            if (TRAILS.isEmpty()) {
                return;
            }
            render(context);
        });
    }

    /**
     * Action 1 only marks an existing trail stopped, so it stops sampling and fades out as its
     * points age; it never creates one. Any other action creates the trail if needed and applies
     * style and anchor, and setStyle also clears a previous stop.
     */
    public static void handle(TrailPacketS2C packet) {
        Trail trail = TRAILS.get(packet.entityId());
        if (packet.action() == 1) {
            if (trail != null) {
                trail.stopped = true;
            }
            return;
        }
        if (trail == null) {
            trail = new Trail(packet.entityId());
            TRAILS.put(packet.entityId(), trail);
        }
        trail.setStyle(packet.color(), packet.width(), packet.length());
        trail.setAnchor(new TrailAnchor(packet.anchorForward(), packet.anchorUp(), packet.anchorRight()));
    }

    /**
     * Advances every trail by one tick and removes those whose tick reports them finished; removal
     * goes through the iterator because the map changes mid-loop.
     */
    private static void tick(class_310 client) {
        if (TRAILS.isEmpty()) {
            return;
        }
        class_638 world = client.field_1687;
        if (world == null) {
            // Without a world no entity can be looked up, so every trail is dropped.
            TRAILS.clear();
            return;
        }
        Iterator<Map.Entry<Integer, Trail>> iterator = TRAILS.entrySet().iterator();
        while (iterator.hasNext()) {
            Trail trail = iterator.next().getValue();
            if (trail.tick(world)) {
                iterator.remove();
            }
        }
    }

    private static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        if (world == null) {
            return;
        }
        // Partial-tick fraction used to interpolate each entity's tip between ticks, so the newest
        // end follows the entity smoothly every frame.
        float tickDelta = client.method_60646().method_60637(true);
        class_4184 camera = context.camera();
        class_243 cameraPos = camera.method_19326();

        // Blending on, culling off so the ribbon shows from both sides, and depth writes off so
        // overlapping translucent layers do not hide each other; the calls after the loop restore
        // this state.
        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(770, 1, 1, 771);
        RenderSystem.disableCull();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(class_757::method_34540);

        // One buffer per layer, each filled with every trail and drawn before the next, so each
        // core layer is blended over all outer layers.
        for (float[] layer : LAYERS) {
            class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
            for (Trail trail : TRAILS.values()) {
                drawTrail(buffer, trail, cameraPos, trail.tip(world, tickDelta), layer);
            }
            class_9801 builtBuffer = buffer.method_60794();
            // A null result means no vertex was added for this layer, so nothing is drawn.
            if (builtBuffer != null) {
                class_286.method_43433(builtBuffer);
            }
        }

        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
    }

    /**
     * Turns a trail's samples into a chain of nodes, oldest first, and emits one camera-facing
     * quad per adjacent node pair into buffer, coloured and sized by each node's progress and the
     * given layer.
     */
    private static void drawTrail(class_287 buffer, Trail trail, class_243 cameraPos, class_243 tip, float[] layer) {
        List<Point> points = trail.points;
        // When the live tip is known it replaces the newest sample
        int sampleCount = points.size() - (tip != null ? 1 : 0);
        // Negative only when no samples exist but the tip is known; e.g. 4 samples with a tip give
        // 3 sampled nodes plus the tip, 4 nodes in all.
        if (sampleCount < 0) {
            return;
        }
        int nodeCount = sampleCount + (tip != null ? 1 : 0);
        // A single node cannot form a segment, e.g. one sample with the entity gone.
        if (nodeCount < 2) {
            return;
        }

        class_243[] nodes = new class_243[nodeCount];
        float[] progress = new float[nodeCount];
        for (int i = 0; i < sampleCount; i++) {
            Point point = points.get(i);
            nodes[i] = point.position;
            progress[i] = trail.progress(point.age);
        }
        // When present, the tip is the newest node at progress 0, so it gets full width and
        // near-full alpha.
        if (tip != null) {
            nodes[nodeCount - 1] = tip;
            progress[nodeCount - 1] = 0.0F;
        }

        class_243[] sides = new class_243[nodeCount];
        float[] alpha = new float[nodeCount];
        float[] red = new float[nodeCount];
        float[] green = new float[nodeCount];
        float[] blue = new float[nodeCount];
        // Interior tangents use the neighbours on both sides, and the ends use a one-sided
        // difference; each node's side vector is computed once and shared by both quads touching
        // it, so the ribbon has no gaps at bends.
        for (int i = 0; i < nodeCount; i++) {
            class_243 tangent;
            if (i == 0) {
                tangent = nodes[1].method_1020(nodes[0]);
            } else if (i == nodeCount - 1) {
                tangent = nodes[i].method_1020(nodes[i - 1]);
            } else {
                tangent = nodes[i + 1].method_1020(nodes[i - 1]);
            }
            class_243 view = nodes[i].method_1020(cameraPos);
            sides[i] = sideVector(tangent, view, progress[i], trail.width, layer[0]);
            float p = progress[i];
            alpha[i] = trail.alpha(p) * layer[1];
            // Whitening blends toward white and is strongest at the tip; e.g. the core layer at
            // p=0 lifts red 0.2 to 0.2+0.8*0.55=0.64, and at p=1 the factor falls to 0.165.
            float whiten = layer[2] * (1.0F - 0.7F * p);
            red[i] = trail.red + (1.0F - trail.red) * whiten;
            green[i] = trail.green + (1.0F - trail.green) * whiten;
            blue[i] = trail.blue + (1.0F - trail.blue) * whiten;
        }

        for (int i = 0; i < nodeCount - 1; i++) {
            class_243 aSide = sides[i];
            class_243 bSide = sides[i + 1];
            // Segments are skipped when either side vector is unusable or both ends are
            // effectively invisible.
            if (aSide == null || bSide == null || (alpha[i] <= 0.004F && alpha[i + 1] <= 0.004F)) {
                continue;
            }
            // Vertices are made camera-relative so the float casts lose little precision far from
            // the world origin.
            class_243 a = nodes[i].method_1020(cameraPos);
            class_243 b = nodes[i + 1].method_1020(cameraPos);
            if (a.method_1025(b) < 1.0E-10) {
                continue;
            }
            // Corners go a-minus, b-minus, b-plus, a-plus around the quad's edge; colours are per
            // node, so alpha and tint blend along the segment.
            buffer.method_22912((float) (a.field_1352 - aSide.field_1352), (float) (a.field_1351 - aSide.field_1351), (float) (a.field_1350 - aSide.field_1350))
                .method_22915(red[i], green[i], blue[i], alpha[i]);
            buffer.method_22912((float) (b.field_1352 - bSide.field_1352), (float) (b.field_1351 - bSide.field_1351), (float) (b.field_1350 - bSide.field_1350))
                .method_22915(red[i + 1], green[i + 1], blue[i + 1], alpha[i + 1]);
            buffer.method_22912((float) (b.field_1352 + bSide.field_1352), (float) (b.field_1351 + bSide.field_1351), (float) (b.field_1350 + bSide.field_1350))
                .method_22915(red[i + 1], green[i + 1], blue[i + 1], alpha[i + 1]);
            buffer.method_22912((float) (a.field_1352 + aSide.field_1352), (float) (a.field_1351 + aSide.field_1351), (float) (a.field_1350 + aSide.field_1350))
                .method_22915(red[i], green[i], blue[i], alpha[i]);
        }
    }

    /**
     * Returns the half-width offset perpendicular to both the trail direction and the line of
     * sight, so the ribbon faces the camera, or null when no usable offset exists.
     */
    private static class_243 sideVector(class_243 tangent, class_243 view, float progress, float width, float widthScale) {
        double lengthSq = tangent.method_1027();
        if (lengthSq < 1.0E-10) {
            return null;
        }
        class_243 direction = tangent.method_1021(1.0 / Math.sqrt(lengthSq));
        class_243 side = direction.method_1036(view);
        // Fall back to fixed axes when the segment points straight at the camera
        if (side.method_1027() < 1.0E-8) {
            side = direction.method_1036(new class_243(0.0, 1.0, 0.0));
            if (side.method_1027() < 1.0E-8) {
                side = direction.method_1036(new class_243(1.0, 0.0, 0.0));
            }
        }
        if (side.method_1027() < 1.0E-8) {
            return null;
        }
        // Narrows toward the old end to 28% of full; e.g. width 0.18 on the outer layer gives 0.09
        // at the tip and about 0.025 at progress 1.
        float halfWidth = width * 0.5F * widthScale * (1.0F - 0.72F * progress);
        // A null here makes drawTrail skip both segments touching this node.
        if (halfWidth <= 0.001F) {
            return null;
        }
        return side.method_1029().method_1021(halfWidth);
    }

    /**
     * Position recorded each tick: the centre of the entity's bounding box plus the anchor offset.
     */
    private static class_243 samplePosition(class_1297 entity, TrailAnchor anchor) {
        return entity.method_5829().method_1005().method_1019(anchor.toWorldOffset(entity));
    }

    /**
     * Same point as samplePosition, but built from this frame's interpolated position, with the
     * box-centre offset added back through centerOffset.
     */
    private static class_243 lerpedPosition(class_1297 entity, float tickDelta, TrailAnchor anchor) {
        return entity.method_30950(tickDelta).method_1019(centerOffset(entity)).method_1019(anchor.toWorldOffset(entity));
    }

    private static class_243 centerOffset(class_1297 entity) {
        return entity.method_5829().method_1005().method_1020(entity.method_19538());
    }

    /**
     * One recorded position; age counts ticks since it was added and drives both progress and
     * removal.
     */
    private static final class Point {
        private final class_243 position;
        private float age;

        private Point(class_243 position) {
            this.position = position;
        }
    }

    /**
     * Per-entity state; new samples are appended, so points are ordered oldest first.
     */
    private static final class Trail {
        private final int entityId;
        private final List<Point> points = new ArrayList<>();
        private float red;
        private float green;
        private float blue;
        /**
         * These defaults hold only until setStyle, which handle calls right after creating a
         * trail.
         */
        private float width = 0.18F;
        private float lifetimeTicks = 9.0F;
        private TrailAnchor anchor = TrailAnchor.NONE;
        /**
         * Advanced by 0.5 each tick to scroll the alpha ripple along the trail.
         */
        private float flowPhase;
        private boolean stopped;
        private int missingTicks;

        private Trail(int entityId) {
            this.entityId = entityId;
        }

        /**
         * Colour comes from the low 24 bits, e.g. 0xFF8040 gives 1.0, 0.502, 0.251; length is
         * multiplied by 20 into ticks with a floor of 2, so 0.5 gives 10 ticks.
         */
        private void setStyle(int color, float width, float length) {
            int rgb = color & 0xFFFFFF;
            this.red = ((rgb >> 16) & 0xFF) / 255.0F;
            this.green = ((rgb >> 8) & 0xFF) / 255.0F;
            this.blue = (rgb & 0xFF) / 255.0F;
            this.width = Math.max(0.01F, width);
            this.lifetimeTicks = Math.max(2.0F, length * 20.0F);
            this.stopped = false;
        }

        private void setAnchor(TrailAnchor anchor) {
            this.anchor = anchor == null ? TrailAnchor.NONE : anchor;
        }

        /**
         * Ratio of age to lifetime, capped at 1; e.g. age 3 of 9 ticks gives 0.333.
         */
        private float progress(float age) {
            return Math.min(1.0F, age / this.lifetimeTicks);
        }

        private float alpha(float progress) {
            float fade = 1.0F - progress;
            // Smoothstep of the remaining fraction: 1 at the tip, 0.5 at halfway, 0 at the end.
            fade = fade * fade * (3.0F - 2.0F * fade);
            // Ripple between 0.76 and 1.0 that shifts with flowPhase.
            float flow = 0.88F + 0.12F * (float) Math.sin(progress * 12.0F - this.flowPhase);
            return Math.max(0.0F, fade * flow);
        }

        /**
         * Null when the trail is stopped or the entity is gone; drawTrail then uses every stored
         * sample, including the newest.
         */
        private class_243 tip(class_638 world, float tickDelta) {
            if (this.stopped) {
                return null;
            }
            class_1297 entity = world.method_8469(this.entityId);
            if (entity == null || entity.method_31481()) {
                return null;
            }
            return TrailRenderer.lerpedPosition(entity, tickDelta, this.anchor);
        }

        private boolean tick(class_638 world) {
            if (!this.stopped) {
                class_1297 entity = world.method_8469(this.entityId);
                if (entity != null && !entity.method_31481()) {
                    this.missingTicks = 0;
                    class_243 position = TrailRenderer.samplePosition(entity, this.anchor);
                    // Distance to the newest sample; it is MAX_VALUE when the list is empty, so
                    // the first sample is always kept.
                    double distanceSq = this.points.isEmpty() ? Double.MAX_VALUE : this.points.get(this.points.size() - 1).position.method_1025(position);
                    // A large jump (teleport) starts a fresh trail
                    if (distanceSq > MAX_SAMPLE_JUMP_SQ) {
                        this.points.clear();
                        distanceSq = Double.MAX_VALUE;
                    }
                    if (distanceSq > MIN_SAMPLE_DISTANCE_SQ) {
                        this.points.add(new Point(position));
                    }
                } else if (++this.missingTicks > MAX_MISSING_TICKS) {
                    return true;
                }
            }

            // Aging runs after sampling, so a fresh point already has age 1 when first drawn, and
            // points past lifetimeTicks are removed.
            this.flowPhase += 0.5F;
            Iterator<Point> iterator = this.points.iterator();
            while (iterator.hasNext()) {
                Point point = iterator.next();
                point.age += 1.0F;
                if (point.age > this.lifetimeTicks) {
                    iterator.remove();
                }
            }
            // Finished only once stopped and fully faded; a trail that is not stopped ends only
            // through missing ticks.
            return this.stopped && this.points.isEmpty();
        }
    }
}
