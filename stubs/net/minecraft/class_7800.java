// Stand-in for Minecraft's RecipeCategory (class_7800); see README.
package net.minecraft;

import com.mojang.serialization.Codec;

/** The recipe-book category a generated recipe is filed under. */
public enum class_7800 {
    /** Building blocks. */
    field_40634("building_blocks", class_7710.field_40248),
    /** Miscellaneous. */
    field_40642("misc", class_7710.field_40251);

    /** CODEC: the category's name. */
    static final Codec<class_7800> CODEC = Codec.STRING.xmap(
            n -> java.util.Arrays.stream(values()).filter(c -> c.name.equals(n)).findFirst().orElse(field_40642), class_7800::method_46203);

    private final String name;
    private final class_7710 craftingCategory;

    class_7800(String name, class_7710 craftingCategory) {
        this.name = name;
        this.craftingCategory = craftingCategory;
    }

    /** The category's name, as used in recipe advancement ids. */
    public String method_46203() {
        return name;
    }

    /** The crafting-book category recipes of this category are shown under. */
    public class_7710 craftingCategory() {
        return craftingCategory;
    }
}
