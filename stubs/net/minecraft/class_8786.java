// Stand-in for Minecraft's RecipeEntry (class_8786); see README.
package net.minecraft;

/** A recipe together with its id. */
public record class_8786<T extends class_1860<?>>(class_2960 comp_1932, T comp_1933) {
}
