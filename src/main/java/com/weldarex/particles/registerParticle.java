/*
 * Registers particle types under the "tmw" namespace and runs the particle-related startup calls,
 * ending with tmwParticle.init so its static registrations are done.
 */
package com.weldarex.particles;

import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class registerParticle {
    public static class_2400 register(String path, class_2400 particltype) {

        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("tmw", path), particltype);
    }

    public static void init() {
        LightBeam.onInitialize();
        ParticleRingSystem.tickAllRings();
        RotatingParticleSystem.register();
        // 初始化 tmwParticle
        tmwParticle.init();
    }
}
