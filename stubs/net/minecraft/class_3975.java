// Stand-in for Minecraft's StonecuttingRecipe (class_3975); see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** A stonecutter recipe: one input item gives the result stack. */
public record class_3975(String group, class_7800 category, class_1792 ingredient, class_1799 result)
        implements class_1860<class_9696> {

    /** How this kind of recipe is read and written: group, category, ingredient and result. */
    public static final class_1865<class_3975> SERIALIZER = new class_1865<>() {
        private final MapCodec<class_3975> codec = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(class_3975::group),
                class_7800.CODEC.fieldOf("category").forGetter(class_3975::category),
                class_1856.ITEM.fieldOf("ingredient").forGetter(class_3975::ingredient),
                class_1799.field_24671.fieldOf("result").forGetter(class_3975::result)).apply(i, class_3975::new));

        @Override
        public MapCodec<class_3975> method_53736() {
            return codec;
        }

        @Override
        public class_9139<class_9129, class_3975> method_56104() {
            // Throws here, unlike Minecraft, where the serializer also gives a packet codec so
            // that stonecutting recipes can be sent to clients.
            throw new UnsupportedOperationException("stonecutting recipes are not sent by the stand-in host");
        }

        @Override
        public String toString() {
            return "stonecutting";
        }
    };

    /** The stonecutting recipe type. */
    public static final class_3956<class_3975> TYPE = class_3956.method_17726("stonecutting");

    @Override
    public class_3956<?> method_17716() {
        return TYPE;
    }


    @Override
    public boolean method_8115(class_9696 input, class_1937 world) {
        // Compares the input stack's item with a single item; in Minecraft the ingredient is an
        // Ingredient, which can match several items or a tag.
        return !input.comp_2676().method_7960() && input.comp_2676().method_7909() == ingredient;
    }

    @Override
    public class_1799 method_8116(class_9696 input, class_7225.class_7874 lookup) {
        return result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return true;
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
