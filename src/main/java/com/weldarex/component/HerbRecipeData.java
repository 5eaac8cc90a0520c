package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

public record HerbRecipeData(Map<String, Integer> map) {
    /**
     * The map is written under the key "ingredients" through the private accessor, which just
     * returns map().
     */
    public static final Codec<HerbRecipeData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.unboundedMap(Codec.STRING, Codec.INT).fieldOf("ingredients").forGetter(HerbRecipeData::ingredients)
    ).apply(instance, HerbRecipeData::new));

    private Map<String, Integer> ingredients() {
        return map();
    }
}
