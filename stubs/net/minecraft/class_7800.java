// Stand-in for Minecraft's RecipeCategory (class_7800); see README.
package net.minecraft;

/** The recipe-book category a generated recipe is filed under. */
public enum class_7800 {
    /** Building blocks. */
    field_40634("building_blocks", class_7710.field_40248),
    /** Miscellaneous. */
    field_40642("misc", class_7710.field_40251);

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
