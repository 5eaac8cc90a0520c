// Stand-in for Minecraft's SpecialCraftingRecipe (class_1852); see README.
package net.minecraft;

/** A crafting recipe written in code (no ingredient list); it only keeps its category. */
public abstract class class_1852 implements class_3955 {
    private final class_7710 category;

    public class_1852(class_7710 category) {
        this.category = category;
    }

    @Override
    public class_7710 method_45441() {
        return category;
    }

    /** getResult: a special recipe has no fixed result. */
    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return class_1799.field_8037;
    }

    /** isIgnoredInRecipeBook */
    @Override
    public boolean method_8118() {
        return true;
    }
}
