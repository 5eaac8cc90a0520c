/*
 * Holds five integer amounts named wooden, fire, earth, metal and water.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record FuluManaData(int wooden, int fire, int earth, int metal, int water) {
    /**
     * All five keys are required, and no range is checked, so negative amounts decode as given.
     */
    public static final Codec<FuluManaData> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    Codec.INT.fieldOf("wooden").forGetter(FuluManaData::wooden),
                    Codec.INT.fieldOf("fire").forGetter(FuluManaData::fire),
                    Codec.INT.fieldOf("earth").forGetter(FuluManaData::earth),
                    Codec.INT.fieldOf("metal").forGetter(FuluManaData::metal),
                    Codec.INT.fieldOf("water").forGetter(FuluManaData::water)
            )
            .apply(instance, FuluManaData::new));
}
