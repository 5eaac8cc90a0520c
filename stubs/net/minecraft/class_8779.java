// Stand-in for Minecraft's AdvancementEntry (class_8779); see README.
package net.minecraft;

import java.util.Map;

/**
 * An advancement with its id. The stand-in holds what a recipe-unlock advancement consists of:
 * the recipe it unlocks and its criteria by name (any one of them unlocks the recipe).
 */
public record class_8779(class_2960 id, class_2960 recipeId, Map<String, class_175> criteria) {
}
