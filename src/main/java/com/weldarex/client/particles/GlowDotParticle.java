/*
 * A glowing dot particle whose colour, starting size and lifetime come from a
 * GlowDotParticleEffect, which the nested Factory passes through. The dot starts invisible. Each
 * tick, after the base update, it shrinks toward 30% of its starting size, while its alpha fades
 * in over the first three ticks and fades out as age nears the lifetime. It ignores world light
 * and returns the same fixed value from method_3068 every frame.
 */
package com.weldarex.client.particles;

import com.weldarex.particles.GlowDotParticleEffect;

import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;

public class GlowDotParticle extends class_4003 {
    private static final int FULL_BRIGHT = 0xF000F0;

    private final class_4002 spriteProvider;
    private final float initialScale;
    private final float maxAlpha;

    private GlowDotParticle(
            class_638 world,
            double x,
            double y,
            double z,
            double velocityX,
            double velocityY,
            double velocityZ,
            class_4002 spriteProvider,
            GlowDotParticleEffect effect
    ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);

        this.spriteProvider = spriteProvider;
        this.method_18142(spriteProvider);

        // The lifetime is clamped to at least 1, so progress never divides by zero.
        this.field_3847 = Math.max(1, effect.maxAge());
        this.initialScale = effect.scale();
        this.field_17867 = this.initialScale;
        this.maxAlpha = 0.90F;
        this.field_3841 = 0.0F;

        // This unpacks 0xRRGGBB into 0–1 channels; CYAN, 0x00FFFF, gives red 0, green 1 and blue
        // 1.
        int rgb = effect.color();
        this.method_3084(
                ((rgb >> 16) & 0xFF) / 255.0F,
                ((rgb >> 8) & 0xFF) / 255.0F,
                (rgb & 0xFF) / 255.0F
        );

        this.field_3862 = false;
        this.field_3844 = 0.0F;
    }

    @Override
    public void method_3070() {
        super.method_3070();

        float progress = Math.min(1.0F, (float) this.field_3866 / (float) this.field_3847);
        // The scale falls linearly to 30% of its start: progress 0.5 gives 0.65 × initialScale.
        this.field_17867 = this.initialScale * (1.0F - progress * 0.70F);

        float fadeIn = Math.min(1.0F, this.field_3866 / 3.0F);
        // Alpha is 0.9 × fadeIn × (1 - progress²). With maxAge 20, age 1 gives about 0.30, age 10
        // gives 0.675 and age 20 gives 0.
        this.field_3841 = this.maxAlpha * fadeIn * (1.0F - progress * progress);
    }

    @Override
    public int method_3068(float tickDelta) {
        return FULL_BRIGHT;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public static class Factory implements class_707<GlowDotParticleEffect> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        @Nullable
        public class_703 method_3090(
                GlowDotParticleEffect effect,
                class_638 world,
                double x,
                double y,
                double z,
                double velocityX,
                double velocityY,
                double velocityZ
        ) {
            return new GlowDotParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider, effect);
        }
    }
}
