/*
 * Shows timed columns of particles above block positions on the server. spawnTimedBeam queues a
 * beam in a shared list. The tick handler registered by onInitialize emits particles for each
 * queued beam on every second tick and drops beams whose tick count has run out. A column grows
 * sparser as its beam ages.
 */
package com.weldarex.particles;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

public class LightBeam {
    /**
     * Shared by spawnTimedBeam callers and the tick handler; the copy-on-write list lets the
     * handler iterate a snapshot while beams are added or removed.
     */
    private static final List<ActiveBeam> activeBeams = new CopyOnWriteArrayList<>();
    private static final int MAX_BEAMS = 10;

    public static void onInitialize() {
        // Each call registers another handler, so calling this twice would advance every beam
        // twice per tick.
        ServerTickEvents.END_SERVER_TICK.register(new BeamScheduler());
    }

    private static class ActiveBeam {
        public final class_2338 pos;
        public final int totalTicks;
        public int elapsedTicks;
        public final int height;
        public final Vector3f color;

        public ActiveBeam(class_2338 pos, int totalTicks, int height, Vector3f color) {
            this.pos = pos;
            this.totalTicks = totalTicks;
            this.height = height;
            this.color = color;
            this.elapsedTicks = 0;
        }
    }

    private static class BeamScheduler implements ServerTickEvents.EndTick {
        @Override
        public void onEndTick(MinecraftServer minecraftServer) {
            for (ActiveBeam beam : activeBeams) {
                if (beam.elapsedTicks % 2 == 0) {
                    spawnBeamParticles(minecraftServer.method_30002(), beam);
                }
                beam.elapsedTicks++;
            }
            activeBeams.removeIf(beam -> beam.elapsedTicks >= beam.totalTicks);
        }
    }

    private static void spawnBeamParticles(class_3218 world, ActiveBeam beam) {
        double x = beam.pos.method_10263() + 0.5;
        double z = beam.pos.method_10260() + 0.5;
        double startY = beam.pos.method_10264();
        double endY = startY + beam.height;
        int maxParticlesPerTick = 20;
        int count = 0;

        if (world == null) {
            return;
        }

        class_5819 random = world.field_9229;

        // 计算衰减系数和当前密度
        float density = 1.0f - (float) beam.elapsedTicks / beam.totalTicks;
        // Density falls from 1 toward 0 as the beam ages, widening the spacing: with totalTicks
        // 60, elapsed 0 gives step 0.2 and elapsed 30 gives step 0.4. The loop also stops after 20
        // particles, so at step 0.2 the highest point is startY + 3.8.
        double step = 0.2 / density; // 衰减密度（范围从0.2到无穷大）

        for (double y = startY; y < endY && count < maxParticlesPerTick; y += step) {
            count++;

            double offsetX = (random.method_43058() - 0.5);
            double offsetZ = (random.method_43058() - 0.5);

            class_2400 partiocle = class_2398.field_22246;
            world.method_14199(
                    partiocle,
                    x + offsetX, y, z + offsetZ,
                    1, 0, 0, 0, 0.01
            );
        }
    }

    public static void spawnTimedBeam(class_2338 pos, int duration, int height, Vector3f color) {
        if (activeBeams.size() < MAX_BEAMS) {
            // duration is multiplied by 20 to get ticks; for example 3 gives 60 ticks, which means
            // 30 bursts at elapsed 0, 2, ..., 58. Requests beyond MAX_BEAMS are dropped without
            // notice.
            activeBeams.add(new ActiveBeam(pos, duration * 20, height, color));
        }
    }
}
