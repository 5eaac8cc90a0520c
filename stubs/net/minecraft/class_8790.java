// Stand-in for Minecraft's RecipeExporter (class_8790); see README.
package net.minecraft;

/** Receives the recipes a recipe provider generates. */
@FunctionalInterface
public interface class_8790 {
    /** Accepts a recipe under its id, with the advancement that unlocks it (may be null). */
    void method_53819(class_2960 recipeId, class_1860<?> recipe, class_8779 advancement);
}
