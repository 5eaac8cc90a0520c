// Stand-in for Minecraft's SpecialRecipeSerializer (class_1866); see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/** Serializer of a special crafting recipe: the data holds only the category. */
public class class_1866<T extends class_3955> implements class_1865<T> {
    private final MapCodec<T> codec;
    private final class_9139<class_9129, T> packetCodec;

    public class_1866(class_7711<T> factory) {
        this.codec = Codec.STRING.xmap(class_7710::byName, class_7710::method_15434)
                .optionalFieldOf("category", class_7710.field_40251)
                .xmap(factory::create, class_3955::method_45441);
        this.packetCodec = class_9139.method_56437(
                (buf, recipe) -> buf.method_10814(recipe.method_45441().method_15434()),
                buf -> factory.create(class_7710.byName(buf.method_19772())));
    }

    @Override
    public MapCodec<T> method_53736() {
        return codec;
    }

    @Override
    public class_9139<class_9129, T> method_56104() {
        return packetCodec;
    }

    /** Factory: makes the recipe from its category. */
    @FunctionalInterface
    public interface class_7711<T> {
        T create(class_7710 category);
    }
}
