// Stand-in for Minecraft's ShapedRecipe (class_1869); see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;

/**
 * A shaped crafting recipe: pattern rows (a space is an empty slot), the item for each pattern
 * character, and the result. It matches a square crafting grid holding the pattern anywhere in
 * it, as drawn or mirrored left to right, with every other slot empty.
 */
public record class_1869(String group, class_7800 category, List<String> pattern, Map<Character, class_1792> key,
                         class_1799 result) implements class_3955 {

    /** How this kind of recipe is read and written: its group, category, key, pattern and result. */
    public static final class_1865<class_1869> SERIALIZER = new class_1865<>() {
        private final MapCodec<class_1869> codec = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(class_1869::group),
                class_7800.CODEC.fieldOf("category").forGetter(class_1869::category),
                Codec.STRING.listOf().fieldOf("pattern").forGetter(class_1869::pattern),
                Codec.unboundedMap(Codec.STRING.xmap(s -> s.charAt(0), String::valueOf), class_1856.ITEM)
                        .fieldOf("key").forGetter(class_1869::key),
                class_1799.field_24671.fieldOf("result").forGetter(class_1869::result)).apply(i, class_1869::new));

        @Override
        public MapCodec<class_1869> method_53736() {
            return codec;
        }

        @Override
        public class_9139<class_9129, class_1869> method_56104() {
            throw new UnsupportedOperationException("crafting_shaped recipes are not sent by the stand-in host");
        }

        @Override
        public String toString() {
            return "crafting_shaped";
        }
    };

    /** The crafting-book category of this recipe. */
    @Override
    public class_7710 method_45441() {
        return category.craftingCategory();
    }


    /** Whether the grid holds this pattern. */
    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        int size = input.method_59983();
        int side = (int) Math.round(Math.sqrt(size));
        if (side * side != size || pattern.isEmpty()) {
            return false;
        }
        int height = pattern.size();
        int width = pattern.get(0).length();
        for (int dx = 0; dx + width <= side; dx++) {
            for (int dy = 0; dy + height <= side; dy++) {
                if (matchesAt(input, side, dx, dy, false) || matchesAt(input, side, dx, dy, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(class_9694 input, int side, int dx, int dy, boolean mirrored) {
        int height = pattern.size();
        int width = pattern.get(0).length();
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                int px = x - dx;
                int py = y - dy;
                char c = ' ';
                if (px >= 0 && py >= 0 && px < width && py < height) {
                    c = pattern.get(py).charAt(mirrored ? width - 1 - px : px);
                }
                class_1799 stack = input.method_59984(x + y * side);
                if (c == ' ') {
                    if (!stack.method_7960()) {
                        return false;
                    }
                } else if (stack.method_7960() || stack.method_7909() != key.get(c)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return width >= pattern.get(0).length() && height >= pattern.size();
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return result.method_7972();
    }

    @Override
    public class_1865<?> method_8119() {
        return SERIALIZER;
    }
}
