/*
 * Runs swirls of particles that orbit a block centre on randomly chosen circles. A Builder
 * collects the settings, start() adds the system to a static list, and the START_SERVER_TICK
 * listener added by register() calls tickAll each tick. Each system spawns bursts of orbiting
 * particles on a fixed interval. It moves each particle along its circle until that particle's
 * lifetime or the system's duration ends.
 */
package com.weldarex.particles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class RotatingParticleSystem {
    private final class_3218 world;
    private final class_2338 center;
    private final class_2394 particle;
    private final int systemDuration;
    private final int particleLifetime;
    private final int spawnInterval;
    private final int particlesPerSpawn;
    private final double radius;
    private int elapsedTicks = 0;
    private final List<RotatingParticle> activeParticles = new ArrayList<>();

    private static final List<RotatingParticleSystem> activeSystems = new ArrayList<>();

    public static void register() {
        ServerTickEvents.START_SERVER_TICK.register(server -> tickAll());
    }

    public static class Builder {
        private final class_3218 world;
        private final class_2338 center;
        private final class_2394 particle;
        /**
         * systemDuration and particleLifetime are given in seconds and turned into ticks by
         * multiplying by 20, while spawnInterval is already in ticks.
         */
        private int systemDuration = 10;
        private int particleLifetime = 5;
        private int spawnInterval = 20;
        private int particlesPerSpawn = 5;
        private double radius = 15.0;

        public Builder(class_3218 world, class_2338 center, class_2394 particle) {
            this.world = world;
            this.center = center;
            this.particle = particle;
        }

        public Builder systemDuration(int seconds) { this.systemDuration = seconds; return this; }
        public Builder particleLifetime(int seconds) { this.particleLifetime = seconds; return this; }
        public Builder spawnInterval(int ticks) { this.spawnInterval = ticks; return this; }
        public Builder particlesPerSpawn(int count) { this.particlesPerSpawn = count; return this; }
        public Builder radius(double radius) { this.radius = radius; return this; }

        public RotatingParticleSystem build() {
            return new RotatingParticleSystem(this);
        }
    }

    public RotatingParticleSystem(Builder builder) {
        this.world = builder.world;
        this.center = builder.center;
        this.particle = builder.particle;
        this.systemDuration = builder.systemDuration;
        this.particleLifetime = builder.particleLifetime;
        this.spawnInterval = builder.spawnInterval;
        this.particlesPerSpawn = builder.particlesPerSpawn;
        this.radius = builder.radius;
    }

    public void start() {
        activeSystems.add(this);
    }

    public static void tickAll() {
        Iterator<RotatingParticleSystem> iterator = activeSystems.iterator();
        while (iterator.hasNext()) {
            RotatingParticleSystem system = iterator.next();
            if (!system.update()) {
                iterator.remove();
            }
        }
    }

    private boolean update() {
        // With the default 10 seconds, the system runs for elapsedTicks 0 to 199 and then drops
        // out. Its remaining particles are discarded with it, even if their lifetime has not run
        // out.
        if (elapsedTicks >= systemDuration * 20) {
            return false;
        }

        // Bursts fall on ticks divisible by spawnInterval. The defaults of 20 ticks and 5
        // particles give bursts at 0, 20, ..., 180, or 50 particles in total. A spawnInterval of 0
        // throws ArithmeticException.
        if (elapsedTicks % spawnInterval == 0) {
            spawnParticles();
        }

        updateParticles();
        elapsedTicks++;
        return true;
    }

    private void spawnParticles() {
        Random random = new Random();
        for (int i = 0; i < particlesPerSpawn; i++) {
            // The orbit radius is uniform in [0, radius), and the start angle is uniform over the
            // full circle.
            double initialRadius = radius * random.nextDouble();
            double angle = Math.toRadians(random.nextDouble() * 360);
            // A random speed between -360 and 360 degrees per second is turned into radians per
            // tick. For example, 180 gives pi/20 per tick, or half a turn each second, and the
            // sign sets the turning direction.
            double angularSpeed = Math.toRadians(random.nextDouble() * 720 - 360) / 20.0;
            activeParticles.add(new RotatingParticle(initialRadius, angle, angularSpeed, particleLifetime * 20, particle));
        }
    }

    private void updateParticles() {
        Iterator<RotatingParticle> iterator = activeParticles.iterator();
        while (iterator.hasNext()) {
            RotatingParticle particle = iterator.next();
            if (!particle.update(world, center)) {
                iterator.remove();
            }
        }
    }

    private static class RotatingParticle {
        private final double initialRadius;
        private double angle;
        private final double angularSpeed;
        private int lifetime;
        private final class_2394 particle;

        public RotatingParticle(double initialRadius, double angle, double angularSpeed, int lifetime, class_2394 particle) {
            this.initialRadius = initialRadius;
            this.angle = angle;
            this.angularSpeed = angularSpeed;
            this.lifetime = lifetime;
            this.particle = particle;
        }

        public boolean update(class_3218 world, class_2338 center) {
            // A particle is drawn and then aged, so a lifetime of 100 ticks draws it 100 times
            // before this check removes it.
            if (lifetime <= 0) return false;

            class_243 centerVec = class_243.method_24953(center);
            double x = centerVec.field_1352 + initialRadius * Math.cos(angle);
            double z = centerVec.field_1350 + initialRadius * Math.sin(angle);
            double y = centerVec.field_1351;

            world.method_14199(particle, x, y, z, 1, 0, 0, 0, 0);

            angle += angularSpeed;
            lifetime--;
            return true;
        }
    }
}
