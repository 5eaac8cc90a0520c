/*
 * Pairs a list of integer x/y coordinates with one item stack, and encodes both fields as
 * required.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1799;

import org.joml.Vector2i;

public record PixelData(List<Vector2i>pixelCoordinates, class_1799 stack) {
    /**
     * Encodes a Vector2i as an object with integer fields x and y.
     */
    public static final Codec<Vector2i> VEC2F_CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    Codec.INT.fieldOf("x").forGetter(v -> v.x),
                    Codec.INT.fieldOf("y").forGetter(v -> v.y)
            )
            .apply(instance, Vector2i::new));

    public static final Codec<PixelData> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    VEC2F_CODEC.listOf().fieldOf("pixel_coordinates").forGetter(PixelData::pixelCoordinates),
                    class_1799.field_24671.fieldOf("stack").forGetter(PixelData::stack)
            )
            .apply(instance, PixelData::new));

    public Set<Vector2i> getSetPixe(){
        // Duplicate coordinates collapse, because Vector2i compares by component, so
        // [(1,2),(1,2),(3,4)] gives two elements.
        return new HashSet<>(pixelCoordinates());
    }
}
