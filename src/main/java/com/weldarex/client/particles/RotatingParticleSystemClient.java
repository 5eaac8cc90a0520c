/*
 * Draws rings of particles around a block position on the client, configured through the nested
 * Builder. Calling start adds a system to one static list shared by every instance. tickAll runs
 * at the end of each client tick once register has hooked it. Each tick, a system spawns a burst
 * of RotatingParticle records every spawnInterval ticks and moves each record one step around
 * center, emitting its particle there. Records and systems whose time has run out are removed
 * while the list is being iterated.
 */
package com.weldarex.client.particles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_638;

// Client side particle system spawning particles that rotate around a center

public class RotatingParticleSystemClient {

    /**
     * Call this once; each call registers another listener, so tickAll would then run more than
     * once per tick.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> tickAll());
    }

    private final class_638 world;
    private final class_2338 center;
    private final class_2394 particle;
    /**
     * Given in seconds and converted to ticks by multiplying by 20, as is particleLifetime.
     */
    private final int systemDuration;
    private final int particleLifetime;
    private final int spawnInterval;
    private final int particlesPerSpawn;
    private final double radius;

    /**
     * Counts update calls; it drives both the end of the system and when bursts spawn.
     */
    private int elapsedTicks = 0;

    private final List<RotatingParticle> activeParticles = new ArrayList<>();

    /**
     * Static and shared, so each system stays alive here until its update returns false.
     */
    private static final List<RotatingParticleSystemClient> activeSystems = new ArrayList<>();

    public RotatingParticleSystemClient(Builder builder) {
        this.world = builder.world;
        this.center = builder.center;
        this.particle = builder.particle;
        this.systemDuration = builder.systemDuration;
        this.particleLifetime = builder.particleLifetime;
        this.spawnInterval = builder.spawnInterval;
        this.particlesPerSpawn = builder.particlesPerSpawn;
        this.radius = builder.radius;
    }

    /**
     * Only enqueues; nothing is emitted until the next tickAll.
     */
    public void start() {
        activeSystems.add(this);
    }

    /**
     * Removing through the iterator lets finished systems drop out in the same pass without a
     * ConcurrentModificationException.
     */
    public static void tickAll() {
        Iterator<RotatingParticleSystemClient> iterator = activeSystems.iterator();
        while (iterator.hasNext()) {
            RotatingParticleSystemClient system = iterator.next();
            if (!system.update()) {
                iterator.remove();
            }
        }
    }

    private boolean update() {
        // With the default systemDuration of 10, the system runs 200 updates, for elapsedTicks 0
        // to 199. Records still alive at that point stop emitting along with the system.
        if (elapsedTicks >= systemDuration * 20) return false;

        // spawnInterval must be positive because it is the modulus. With the default of 20, bursts
        // come at ticks 0, 20, …, 180, giving 10 bursts of 5.
        if (elapsedTicks % spawnInterval == 0) {
            spawnParticles();
        }
        updateParticles();

        elapsedTicks++;
        return true;
    }

    // Spawns particles at random positions within a circle around the center
    private void spawnParticles() {
        Random random = new Random();
        for (int i = 0; i < particlesPerSpawn; i++) {
            // The distance is uniform in [0, radius) and fixed for the record's whole life.
            double initialRadius = radius * random.nextDouble();
            double angle = Math.toRadians(random.nextDouble() * 360); // Random starting angle (in radians)
            // The speed is drawn from ±360 degrees per second and divided by 20 to give a per-tick
            // step of up to ±π/10 radians. The sign sets the direction of rotation.
            double angularSpeed = Math.toRadians(random.nextDouble() * 720.0 - 360.0) / 20.0; // Random clockwise/counterclockwise rotation
            // The lifetime is converted from seconds to ticks, so the default of 5 gives 100
            // emissions.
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
        private double angle; // current angle (in radians)
        private final double angularSpeed; // angular speed (clockwise or counterclockwise)
        private int lifetime; // remaining life in ticks
        private final class_2394 particle;

        public RotatingParticle(double initialRadius, double angle, double angularSpeed, int lifetime, class_2394 particle) {
            this.initialRadius = initialRadius;
            this.angle = angle;
            this.angularSpeed = angularSpeed;
            this.lifetime = lifetime;
            this.particle = particle;
        }

        public boolean update(class_638 world, class_2338 center) {
            // Checked before emitting, so a lifetime of N yields exactly N emissions.
            if (lifetime <= 0) return false;

            class_243 centerVec = class_243.method_24953(center);

            // Parametric equations using the current angle
            double x = centerVec.field_1352 + initialRadius * Math.cos(angle);
            double z = centerVec.field_1350 + initialRadius * Math.sin(angle);
            // y is not offset, so every ring lies in a horizontal plane at the center's height.
            double y = centerVec.field_1351;

            // Spawn the particle
            world.method_8406(particle, x, y, z, 0.0, -0.05, 0.0);

            // Update angle and lifetime
            angle += angularSpeed;
            lifetime--;
            return true;
        }
    }

    /**
     * world, center and particle are required. The other settings have defaults and can be set in
     * any order before build.
     */
    public static class Builder {
        private final class_638 world;
        private final class_2338 center;
        private final class_2394 particle;
        private int systemDuration = 10;
        private int particleLifetime = 5;
        private int spawnInterval = 20;
        private int particlesPerSpawn = 5;
        private double radius = 15.0;

        public Builder(class_638 world, class_2338 center, class_2394 particle) {
            this.world = world;
            this.center = center;
            this.particle = particle;
        }

        public Builder systemDuration(int seconds) {
            this.systemDuration = seconds;
            return this;
        }

        public Builder particleLifetime(int seconds) {
            this.particleLifetime = seconds;
            return this;
        }

        public Builder spawnInterval(int ticks) {
            this.spawnInterval = ticks;
            return this;
        }

        public Builder particlesPerSpawn(int count) {
            this.particlesPerSpawn = count;
            return this;
        }

        public Builder radius(double radius) {
            this.radius = radius;
            return this;
        }

        public RotatingParticleSystemClient build() {
            return new RotatingParticleSystemClient(this);
        }
    }
}
