/*
 * Maps class_2338 positions to integers and stores them under the key "connections" as strings of
 * the form "x,y,z". toShortString writes these keys, and parseBlockPos reads them back when
 * decoding.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_2338;

public record ManaOutsData(Map<class_2338, Integer> map) {
    public static final Codec<ManaOutsData> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    Codec.unboundedMap( Codec.STRING, Codec.INT)
                            .fieldOf("connections")
                            .forGetter(data -> {
                                Map<String, Integer> stringMap = new HashMap<>();
                                // Each position becomes a string key, such as x=10, y=64, z=-3
                                // giving "10,64,-3".
                                data.map.forEach((pos, val) -> stringMap.put(toShortString(pos), val));
                                return stringMap;
                            })
            )
            .apply(instance, ManaOutsData::of)
    );

    private static ManaOutsData of(Map<String, Integer> stringMap) {
        // Collectors.toMap throws on duplicate keys, so two bad strings that both fall back to
        // class_2338.field_10980 make decoding fail.
        Map<class_2338, Integer> posMap = stringMap.entrySet().stream()
                .collect(Collectors.toMap(
                        entry -> parseBlockPos(entry.getKey()),
                        Map.Entry::getValue
                ));
        return new ManaOutsData(posMap);
    }

    private static String toShortString(class_2338 pos) {
        return pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260();
    }

    private static class_2338 parseBlockPos(String input) {
        try {
            String[] parts = input.split(",");
            // Only exactly three comma-separated integers parse. "1,2", "a,b,c" and " 1,2,3"
            // (because of the space) all fall through to class_2338.field_10980.
            if (parts.length == 3) {
                int x = Integer.parseInt(parts[0]);
                int y = Integer.parseInt(parts[1]);
                int z = Integer.parseInt(parts[2]);
                return new class_2338(x, y, z);
            }
        } catch (NumberFormatException e) {
        }
        return class_2338.field_10980;
    }
}
