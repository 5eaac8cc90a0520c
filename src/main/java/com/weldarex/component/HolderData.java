/*
 * Holds a single UUID, encoded under the required key "uuid" with class_4844.field_40825.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.minecraft.class_4844;

public record HolderData(UUID uuid) {
    public static final Codec<HolderData> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    class_4844.field_40825.fieldOf("uuid").forGetter(HolderData::uuid)
            )
            .apply(instance, HolderData::new));
}
