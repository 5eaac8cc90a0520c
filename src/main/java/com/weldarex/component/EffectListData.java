/*
 * Wraps a list of class_1293 values and encodes it under the required key "effect_list" using
 * class_1293.field_48821.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_1293;

/**
 * 状态效果列表
 */
public record EffectListData(List<class_1293> list) {
    public static final Codec<EffectListData> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    class_1293.field_48821.listOf().fieldOf("effect_list").forGetter(EffectListData::list)
            )
            .apply(instance, EffectListData::new));
}
