// Stand-in for Minecraft's BlockState (class_2680); see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
    /**
     * Codec: "namespace:path[prop=value,...]" of the registered block; unknown blocks or values
     * fail to parse.
     */
    public static final Codec<class_2680> field_24734 = Codec.STRING.comapFlatMap(class_2680::parse, class_2680::write);

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
        super(block, entries);
    }

    private static String write(class_2680 state) {
        StringBuilder sb = new StringBuilder(String.valueOf(class_7923.field_41175.method_10221(state.method_26204())));
        if (!state.method_11656().isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<class_2769<?>, Comparable<?>> e : state.method_11656().entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().method_11899()).append('=').append(e.getValue().toString().toLowerCase(java.util.Locale.ROOT));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Reads the "id[prop=value,...]" text form, unlike Minecraft's BlockState codec, which uses a
     * map with Name and Properties fields.
     */
    private static DataResult<class_2680> parse(String s) {
        int br = s.indexOf('[');
        String id = br < 0 ? s : s.substring(0, br);
        class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60654(id));
        if (block == null) return DataResult.error(() -> "Unknown block " + id);
        class_2680 state = block.method_9564();
        if (br >= 0 && s.endsWith("]") && s.length() > br + 2) {
            for (String kv : s.substring(br + 1, s.length() - 1).split(",")) {
                String[] p = kv.split("=", 2);
                class_2769<?> prop = block.method_9595().method_11663(p[0]);
                if (prop == null || p.length < 2) return DataResult.error(() -> "Bad property " + kv + " for " + id);
                class_2680 next = withValue(state, prop, p[1]);
                if (next == null) return DataResult.error(() -> "Bad value " + kv + " for " + id);
                state = next;
            }
        }
        return DataResult.success(state);
    }

    private static <T extends Comparable<T>> class_2680 withValue(class_2680 state, class_2769<T> prop, String value) {
        for (T v : prop.method_11898()) {
            if (v.toString().toLowerCase(java.util.Locale.ROOT).equals(value)) return state.method_11657(prop, v);
        }
        return null;
    }
}
