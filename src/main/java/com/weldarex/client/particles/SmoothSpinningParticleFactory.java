/*
 * Creates a SmoothSpinningParticle for each request, ignoring the class_2400 parameters. It passes
 * on position, velocity and the sprite provider stored at construction, so every particle it makes
 * shares that single provider.
 */
package com.weldarex.client.particles;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;

public class SmoothSpinningParticleFactory implements class_707<class_2400> {
    private final class_4002 spriteProvider;

    public SmoothSpinningParticleFactory(class_4002 spriteProvider) {
        this.spriteProvider = spriteProvider;
    }

    @Override
    @Nullable
    public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // This always returns a new instance and never null.
        return new SmoothSpinningParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
    }
}
