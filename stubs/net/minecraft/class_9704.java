// Stand-in for Minecraft's EnchantmentLevelBasedValue (class_9704); see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

/** A number that depends on the enchantment level: a constant, or base plus a step per level. */
public interface class_9704 {
    /** CODEC: a number (constant) or {base, per_level_above_first} (linear). */
    Codec<class_9704> field_51690 = Codec.of(
            new Codec.Encoder<class_9704>() {
                @Override
                public <T> DataResult<T> encode(DynamicOps<T> ops, class_9704 value) {
                    if (value instanceof Constant c) {
                        return DataResult.success(ops.createFloat(c.value()));
                    }
                    // Non-constant values are cast to Linear and written as a bare map, while
                    // Minecraft adds a type field and has more kinds than these two.
                    Linear l = (Linear) value;
                    Map<String, T> map = new LinkedHashMap<>();
                    map.put("base", ops.createFloat(l.base()));
                    map.put("per_level_above_first", ops.createFloat(l.perLevelAboveFirst()));
                    return DataResult.success(ops.createMap(map));
                }
            },
            new Codec.Decoder<class_9704>() {
                @Override
                public <T> DataResult<class_9704> decode(DynamicOps<T> ops, T input) {
                    DataResult<Number> number = ops.getNumberValue(input);
                    if (number.result().isPresent()) {
                        return DataResult.success(method_60186(number.result().get().floatValue()));
                    }
                    Map<String, T> map = ops.getMap(input).result().orElse(null);
                    if (map == null || !map.containsKey("base") || !map.containsKey("per_level_above_first")) {
                        return DataResult.error(() -> "Not a level-based value: " + input);
                    }
                    // No type field is read, and a key holding a non-number gives 0 here, while
                    // Minecraft's codec fails on either.
                    float base = ops.getNumberValue(map.get("base")).result().map(Number::floatValue).orElse(0f);
                    float step = ops.getNumberValue(map.get("per_level_above_first")).result().map(Number::floatValue).orElse(0f);
                    return DataResult.success(method_60187(base, step));
                }
            });

    /** getValue(level) */
    float method_60188(int level);

    /** constant */
    static class_9704 method_60186(float value) {
        return new Constant(value);
    }

    /** linear(base, perLevelAboveFirst) */
    static class_9704 method_60187(float base, float perLevelAboveFirst) {
        return new Linear(base, perLevelAboveFirst);
    }

    /** The same value at every level. */
    record Constant(float value) implements class_9704 {
        @Override
        public float method_60188(int level) {
            return value;
        }
    }

    /** base at level 1, plus perLevelAboveFirst for every level above 1. */
    record Linear(float base, float perLevelAboveFirst) implements class_9704 {
        @Override
        public float method_60188(int level) {
            return base + perLevelAboveFirst * (level - 1);
        }
    }
}
