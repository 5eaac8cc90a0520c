// Stand-in for Minecraft's Recipe (class_1860); see README.
package net.minecraft;

/** A recipe over an input of type T: whether it matches, what it makes, what it leaves behind. */
public interface class_1860<T> {
    /** matches */
    boolean method_8115(T input, class_1937 world);

    /** craft */
    class_1799 method_8116(T input, class_7225.class_7874 lookup);

    /** fits(width, height) */
    boolean method_8113(int width, int height);

    /** getResult */
    class_1799 method_8110(class_7225.class_7874 lookup);

    /** getSerializer */
    class_1865<?> method_8119();

    /** getType */
    class_3956<?> method_17716();

    /** getIngredients */
    default class_2371<class_1856> method_8117() {
        return class_2371.method_10211();
    }

    /** isIgnoredInRecipeBook */
    default boolean method_8118() {
        return false;
    }
}
