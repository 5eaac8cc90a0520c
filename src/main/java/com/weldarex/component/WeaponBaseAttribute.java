/*
 * Wraps a map of attribute entries to float amounts as a weapon's base attributes, with a codec
 * that reads and writes it under "attributes".
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_6880;
import net.minecraft.class_6899;
import net.minecraft.class_7924;

public record WeaponBaseAttribute(Map<class_6880<class_1320>,Float> attribute) {

    public static final Codec<WeaponBaseAttribute> CODEC = RecordCodecBuilder.create(instance -> {
        return instance.group(
            Codec.unboundedMap(class_6899.method_40400(class_7924.field_41251),Codec.FLOAT)
            .fieldOf("attributes").forGetter(WeaponBaseAttribute::attribute)
        ).apply(instance, WeaponBaseAttribute::new);
    });
}
