/*
 * Plays short client-side bursts of cyan glowing dots that spiral upward around a point.
 * register() hooks tickAll into the end of each client tick, and start() adds a burst to the
 * static ACTIVE list. Nothing else advances that list, so bursts only play once register() has
 * run. Each tick a burst may spawn one OrbitingParticle and then advances all of its particles;
 * each particle keeps its own orbit and spawns a GlowDotParticleEffect at its current spot every
 * third tick. A burst leaves ACTIVE once its spawn window has passed and its last particle has
 * expired.
 */
package com.weldarex.client.particles;

import com.weldarex.particles.GlowDotParticleEffect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_243;
import net.minecraft.class_638;

public final class BreakthroughParticleSystem {
    private static final int CYAN = 0x00FFFF;

    /**
     * A spawn happens at every fourth age below 40 (0, 4, …, 36), so each burst makes ten
     * particles.
     */
    private static final int SPAWN_DURATION = 40;
    private static final int SPAWN_INTERVAL = 4;
    private static final int RENDER_INTERVAL = 3;

    // Orbit radius and starting height relative to the center.
    private static final double MIN_RADIUS = 0.65D;
    private static final double MAX_RADIUS = 1.15D;
    private static final double MIN_START_HEIGHT = 0.20D;
    private static final double MAX_START_HEIGHT = 1.60D;

    private static final int MIN_LIFETIME = 30;
    private static final int MAX_LIFETIME = 44;

    private static final List<BreakthroughParticleSystem> ACTIVE = new ArrayList<>();
    private static final Random RANDOM = new Random();

    private final class_638 world;
    private final class_243 center;
    private final List<OrbitingParticle> particles = new ArrayList<>();

    private int age = 0;

    private BreakthroughParticleSystem(class_638 world, class_243 center) {
        this.world = world;
        this.center = center;
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> tickAll());
    }

    public static void start(class_638 world, class_243 center) {
        if (world == null || center == null) {
            return;
        }

        ACTIVE.add(new BreakthroughParticleSystem(world, center));
    }

    private static void tickAll() {
        Iterator<BreakthroughParticleSystem> iterator = ACTIVE.iterator();
        while (iterator.hasNext()) {
            BreakthroughParticleSystem system = iterator.next();
            // Removing through the iterator lets a finished burst be dropped while ACTIVE is being
            // walked, without a ConcurrentModificationException.
            if (!system.update()) {
                iterator.remove();
            }
        }
    }

    private boolean update() {
        // Spawning comes before updateParticles, so a new particle already advances on the tick it
        // is created.
        if (age < SPAWN_DURATION && age % SPAWN_INTERVAL == 0) {
            spawnParticle();
        }

        updateParticles();
        age++;

        // The burst stays alive through the spawn window even if it is briefly empty, and after
        // that until its last particle expires. The latest spawn, at age 36 with a 44-tick
        // lifetime, is dropped at age 80, so a burst runs at most 81 ticks.
        return age < SPAWN_DURATION || !particles.isEmpty();
    }

    private void spawnParticle() {
        double angle = RANDOM.nextDouble() * Math.PI * 2.0D;
        // Angular speed is 0.07 to 0.14 radians per tick, in a random direction. A full turn
        // therefore takes about 45 to 90 ticks, longer than any lifetime.
        double angularSpeed = (0.070D + RANDOM.nextDouble() * 0.070D) * (RANDOM.nextBoolean() ? 1.0D : -1.0D);
        double radius = MIN_RADIUS + RANDOM.nextDouble() * (MAX_RADIUS - MIN_RADIUS);
        double height = MIN_START_HEIGHT + RANDOM.nextDouble() * (MAX_START_HEIGHT - MIN_START_HEIGHT);
        double riseSpeed = 0.035D + RANDOM.nextDouble() * 0.025D;
        // nextInt(15) gives 0 to 14, so lifetimes run from 30 to 44 ticks inclusive.
        int lifetime = MIN_LIFETIME + RANDOM.nextInt(MAX_LIFETIME - MIN_LIFETIME + 1);
        // The scale ends up between 1.30 × 0.25 = 0.325 and 1.90 × 0.25 = 0.475.
        float scale = (1.30F + RANDOM.nextFloat() * 0.60F) * 0.25F;

        particles.add(new OrbitingParticle(angle, angularSpeed, radius, height, riseSpeed, lifetime, scale));
    }

    private void updateParticles() {
        Iterator<OrbitingParticle> iterator = particles.iterator();
        while (iterator.hasNext()) {
            OrbitingParticle particle = iterator.next();
            if (!particle.update(world, center)) {
                iterator.remove();
            }
        }
    }

    private static final class OrbitingParticle {
        private double angle;
        private final double angularSpeed;
        private double radius;
        private double height;
        private final double riseSpeed;
        private final int lifetime;
        private final float scale;
        private int age = 0;

        private OrbitingParticle(
                double angle,
                double angularSpeed,
                double radius,
                double height,
                double riseSpeed,
                int lifetime,
                float scale
        ) {
            this.angle = angle;
            this.angularSpeed = angularSpeed;
            this.radius = radius;
            this.height = height;
            this.riseSpeed = riseSpeed;
            this.lifetime = lifetime;
            this.scale = scale;
        }

        private boolean update(class_638 world, class_243 center) {
            age++;
            // The age is bumped before the check, so the particle completes lifetime updates and
            // is dropped on the next one.
            if (age > lifetime) {
                return false;
            }

            angle += angularSpeed;
            height += riseSpeed;

            // Slightly tighten the spiral over the particle lifetime.
            radius = Math.max(0.35D, radius - 0.004D);

            // Only every third age emits a dot, so a 30-tick particle leaves ten. Each dot gets
            // lifetime - age + 1 ticks, for example 28 at age 3 of 30, so it lasts until about
            // when its orbiting particle expires.
            if (age % RENDER_INTERVAL == 0) {
                double x = center.field_1352 + Math.cos(angle) * radius;
                double z = center.field_1350 + Math.sin(angle) * radius;
                double y = center.field_1351 + height;

                // Velocity tangent to the orbit.
                double tangentX = -Math.sin(angle) * 0.02D;
                double tangentZ = Math.cos(angle) * 0.02D;

                world.method_8406(
                        new GlowDotParticleEffect(CYAN, scale, lifetime - age + 1),
                        x,
                        y,
                        z,
                        tangentX,
                        riseSpeed * 0.5D,
                        tangentZ
                );
            }

            return true;
        }
    }
}
