/*
 * Defines a particle effect carrying a color, a scale and a maximum age, with two codecs for those
 * three values: a map codec with named fields and a packet codec for buffers. The effect reports
 * tmwParticle.GLOW_DOT as its type, which is registered with both codecs.
 */
package com.weldarex.particles;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2540;
import net.minecraft.class_9139;

public record GlowDotParticleEffect(int color, float scale, int maxAge) implements class_2394 {
    public static final MapCodec<GlowDotParticleEffect> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.INT.fieldOf("color").forGetter(GlowDotParticleEffect::color),
                    Codec.FLOAT.fieldOf("scale").forGetter(GlowDotParticleEffect::scale),
                    Codec.INT.fieldOf("max_age").forGetter(GlowDotParticleEffect::maxAge)
            ).apply(instance, GlowDotParticleEffect::new)
    );

    /**
     * Write and read order must match: color as int, scale as float, then maxAge as int. Changing
     * a field on one side only would misread every value after it.
     */
    public static final class_9139<class_2540, GlowDotParticleEffect> PACKET_CODEC = class_9139.method_56437(
            (buf, effect) -> {
                buf.method_53002(effect.color);
                buf.method_52941(effect.scale);
                buf.method_53002(effect.maxAge);
            },
            buf -> new GlowDotParticleEffect(buf.readInt(), buf.readFloat(), buf.readInt())
    );

    @Override
    public class_2396<?> method_10295() {
        return tmwParticle.GLOW_DOT;
    }
}
