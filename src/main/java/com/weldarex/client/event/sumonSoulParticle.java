/*
 * Builds a combined particle effect around a block position in a class_3218 world.
 * spawnParticlesAtBlock sends one tmwParticle.HORIZONTAL_PARTICLE at the block, a red timed beam
 * on the centre, an expanding ring and a rotating particle system. It then adds four more beams at
 * method_10079 offsets of 10 along four class_2350 values. SoulParticle separately stacks
 * particles up a vertical column.
 */
package com.weldarex.client.event;

import com.weldarex.particles.LightBeam;
import com.weldarex.particles.ParticleCircleGenerator;
import com.weldarex.particles.RotatingParticleSystem;
import com.weldarex.particles.tmwParticle;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.joml.Vector3f;

public class sumonSoulParticle {
    public static void spawnParticlesAtBlock(class_1937 world, class_2338 center) {
        // The cast throws ClassCastException for any world that is not a class_3218.
        class_3218 worlds = (class_3218) world;
        List<class_2350> directions = Arrays.asList(class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039);

        worlds.method_14199(tmwParticle.HORIZONTAL_PARTICLE, center.method_10263() + 0.5, center.method_10264() + 0.2, center.method_10260() + 0.5, 1, 0, 0, 0, 0.0);
        Beam(center);
        ParticleCircleGenerator.spawnExpandingParticleRing(worlds, center, class_2398.field_22246, 15, 60);
        new RotatingParticleSystem.Builder(worlds, center, class_2398.field_22246)
                .systemDuration(20)
                .particleLifetime(3)
                .spawnInterval(20)
                .particlesPerSpawn(5)
                .radius(15)
                .build()
                .start();
        // Together with the centre call this gives five beams: one on center and one per
        // direction.
        for (class_2350 direction : directions) {
            class_2338 slabPos = center.method_10079(direction, 10);
            double x = (double) slabPos.method_10263();
            double y = (double) slabPos.method_10264();
            double z = (double) slabPos.method_10260();
            Beam(new class_2338((int) x, (int) y, (int) z));
        }
    }

    /**
     * All beams share the colour (1, 0, 0) and the arguments 20 and 100.
     */
    public static void Beam(class_2338 blockPos) {
        Vector3f redColor = new Vector3f(1.0f, 0.0f, 0.0f);
        LightBeam.spawnTimedBeam(blockPos, 20, 100, redColor);
    }

    /**
     * Makes particleCount × 100 calls: for each count, one at every offset 0 to 99 above y, with
     * +0.5 on x and z; particleCount 3 gives 300 calls, and zero or less gives none.
     */
    public static void SoulParticle(int particleCount, class_3218 world, double x, double y, double z) {
        for (int j = 0; j < particleCount; j++){
            for (int yp = 0; yp < 100; yp++){
                world.method_14199(class_2398.field_22246, x + 0.5, y + yp, z + 0.5, 1, 0.1, 0.1, 0.1, 1.0);
            }
        }
    }
}
