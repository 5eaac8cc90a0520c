/*
 * Registers the soul particle type when the class loads; calling init() forces that load and logs
 * it.
 */
package com.weldarex.particles;

import com.weldarex.tmw;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2400;

public class tmwSoulParticle {
    public static final class_2400 SOUL_PARTICLE = registerParticle.register("soul_particle", FabricParticleTypes.simple());

    public static void init() {
        tmw.LOGGER.info("注册灵魂粒子");
    }
}
