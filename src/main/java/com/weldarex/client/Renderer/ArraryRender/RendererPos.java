/*
 * Keeps four position tables, each keyed by world and then by block position, which process fills
 * and empties according to packet action codes. Each client tick touches only the current world's
 * entries. End-rod particles rise from each end-rod position every fifth game tick, and each
 * rotation entry starts one rotating particle system the first time it is seen. Entries for other
 * worlds stay stored but are ignored until that world is current.
 */
package com.weldarex.client.Renderer.ArraryRender;

import com.weldarex.client.particles.RotatingParticleSystemClient;
import com.weldarex.network.packets.RenderPosPacketS2C;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_5321;

/**
 * Client-side table of the positions sent by RenderPosPacketS2C, grouped by world. Packets arrive
 * on the network thread, so the maps are concurrent. Lasers are drawn by LaserRenderer and
 * barriers by BarrierLightCurtainRenderer; end rods and rotations are spawned here.
 */
public class RendererPos {
    /**
     * Inner maps are created on first add and kept after their last position is removed.
     */
    public static final Map<class_5321<class_1937>, Map<class_2338, PosData>> LASER_POS = new ConcurrentHashMap<>();
    public static final Map<class_5321<class_1937>, Map<class_2338, PosData>> END_ROD_POS = new ConcurrentHashMap<>();
    public static final Map<class_5321<class_1937>, Map<class_2338, PosData>> ROTATION_POS = new ConcurrentHashMap<>();
    public static final Map<class_5321<class_1937>, Map<class_2338, PosData>> BARRIER_POS = new ConcurrentHashMap<>();

    public static void init() {
        // Each call registers another tick handler, so call it once.
        ClientTickEvents.END_CLIENT_TICK.register(RendererPos::onClientTick);
    }

    /**
     * radius is stored on every add, but only rotations use it here. Removals ignore it, and an
     * unknown index reaches the empty default and changes nothing.
     */
    public static void process(class_5321<class_1937> world, class_2338 pos, int index, int radius) {
        switch (index) {
            case RenderPosPacketS2C.ADD_LASER_POS -> add(LASER_POS, world, pos, radius);
            case RenderPosPacketS2C.ADD_UP_END_ROD_POS -> add(END_ROD_POS, world, pos, radius);
            case RenderPosPacketS2C.ADD_ROTATION_POS -> add(ROTATION_POS, world, pos, radius);
            case RenderPosPacketS2C.REMOVE_LASER_POS -> remove(LASER_POS, world, pos);
            case RenderPosPacketS2C.REMOVE_UP_END_ROD_POS -> remove(END_ROD_POS, world, pos);
            case RenderPosPacketS2C.REMOVE_ROTATION_POS -> remove(ROTATION_POS, world, pos);
            case RenderPosPacketS2C.ADD_BARRIER_POS -> add(BARRIER_POS, world, pos, radius);
            case RenderPosPacketS2C.REMOVE_BARRIER_POS -> remove(BARRIER_POS, world, pos);
            default -> {
            }
        }
    }

    private static void add(Map<class_5321<class_1937>, Map<class_2338, PosData>> map, class_5321<class_1937> world, class_2338 pos, int radius) {
        // A resent position replaces its entry, so a rotation is started again.
        map.computeIfAbsent(world, k -> new ConcurrentHashMap<>()).put(pos, new PosData(pos, radius));
    }

    private static void remove(Map<class_5321<class_1937>, Map<class_2338, PosData>> map, class_5321<class_1937> world, class_2338 pos) {
        Map<class_2338, PosData> posMap = map.get(world);
        // Removing a position from a world never seen, or one that is not stored, does nothing.
        if (posMap != null) posMap.remove(pos);
    }

    private static void onClientTick(class_310 client) {
        if (client.field_1687 == null || client.field_1724 == null) return;
        class_5321<class_1937> key = client.field_1687.method_27983();

        // 末地烛粒子：每5 tick 从方块顶面升起
        Map<class_2338, PosData> endRods = END_ROD_POS.get(key);
        // Uses world time, so particles spawn at time 100 and not at 101 to 104. Each starts at
        // the top-face centre with an upward velocity of 0.1.
        if (endRods != null && client.field_1687.method_8510() % 5 == 0) {
            for (PosData data : endRods.values()) {
                client.field_1687.method_8406(class_2398.field_11207,
                        data.pos.method_10263() + 0.5, data.pos.method_10264() + 1.0, data.pos.method_10260() + 0.5,
                        0.0, 0.1, 0.0);
            }
        }

        // 旋转粒子：每个位置启动一次（持续10秒）；服务端每200 tick 重发一次
        Map<class_2338, PosData> rotations = ROTATION_POS.get(key);
        if (rotations != null) {
            for (PosData data : rotations.values()) {
                // The started flag stops a stored entry from starting a second system on later
                // ticks. Only a fresh PosData from add starts again.
                if (!data.started) {
                    data.started = true;
                    new RotatingParticleSystemClient.Builder(client.field_1687, data.pos, class_2398.field_11207)
                            .radius(data.radius)
                            .build()
                            .start();
                }
            }
        }
    }

    public static class PosData {
        public final class_2338 pos;
        public final int radius;
        /**
         * False for every new entry. It is set only by onClientTick.
         */
        boolean started = false;

        public PosData(class_2338 pos, int radius) {
            this.pos = pos;
            this.radius = radius;
        }
    }
}
