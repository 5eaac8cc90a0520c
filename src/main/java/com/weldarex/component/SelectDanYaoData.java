/*
 * Pairs a class_1799 with a Double rate; CODEC stores them under the fields "danyao" and "rate",
 * and decoding requires both.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1799;

public record SelectDanYaoData(class_1799 danyao, Double rate) {
    public static final Codec<SelectDanYaoData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_1799.field_24671.fieldOf("danyao").forGetter(SelectDanYaoData::danyao),
            Codec.DOUBLE.fieldOf("rate").forGetter(SelectDanYaoData::rate)
    ).apply(instance, SelectDanYaoData::new));
}
