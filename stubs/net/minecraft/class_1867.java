// Stand-in for Minecraft's ShapelessRecipe (class_1867); see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A shapeless crafting recipe: the grid must hold exactly the listed items (one per slot, any
 * positions) and nothing else.
 */
public record class_1867(String group, class_7800 category, List<class_1792> ingredients, class_1799 result)
        implements class_3955 {

    /** How this kind of recipe is read and written: its group, category, ingredients and result. */
    public static final class_1865<class_1867> SERIALIZER = new class_1865<>() {
        private final MapCodec<class_1867> codec = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(class_1867::group),
                class_7800.CODEC.fieldOf("category").forGetter(class_1867::category),
                class_1856.ITEM.listOf().fieldOf("ingredients").forGetter(class_1867::ingredients),
                class_1799.field_24671.fieldOf("result").forGetter(class_1867::result)).apply(i, class_1867::new));

        @Override
        public MapCodec<class_1867> method_53736() {
            return codec;
        }

        @Override
        public class_9139<class_9129, class_1867> method_56104() {
            // This stub throws, so a shapeless recipe cannot be sent through it, unlike Minecraft,
            // whose shapeless serializer has a working packet codec.
            throw new UnsupportedOperationException("crafting_shapeless recipes are not sent by the stand-in host");
        }

        @Override
        public String toString() {
            return "crafting_shapeless";
        }
    };

    /** The crafting-book category of this recipe. */
    @Override
    public class_7710 method_45441() {
        return category.craftingCategory();
    }


    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        List<class_1792> remaining = new ArrayList<>(ingredients);
        for (class_1799 stack : input.method_59989()) {
            if (stack.method_7960()) {
                continue;
            }
            // Slots are compared by exact item, so a listed entry accepts only one item and never
            // a tag as in Minecraft.
            if (!remaining.remove(stack.method_7909())) {
                return false;
            }
        }
        return remaining.isEmpty();
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return width * height >= ingredients.size();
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
