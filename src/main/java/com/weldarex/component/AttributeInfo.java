/*
 * Pairs an accessory id with that accessory's full AccessoryData, so an ArmorData slot carries
 * everything needed to sum its reductions.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;

/**
 * 饰品信息
 * 用于用户配置饰品时
 */
public record AttributeInfo(
        class_2960 accessoryId,           // 饰品 registry id，例如 "tmw:ring_strength"
        AccessoryData accessoryData      // 完整的饰品数据
) {
    /**
     * Both keys are required, and the nested AccessoryData is stored under the key "attributes"
     * rather than under a name matching the record field.
     */
    public static final Codec<AttributeInfo> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    class_2960.field_25139.fieldOf("id").forGetter(AttributeInfo::accessoryId),
                    AccessoryData.CODEC.fieldOf("attributes").forGetter(AttributeInfo::accessoryData)
            )
            .apply(instance, AttributeInfo::new));
}
