// Stand-in for Minecraft's AdvancementCriterion (class_175); see README.
package net.minecraft;

import java.util.List;

/**
 * An advancement criterion: a trigger and the items it waits for (for recipe unlocks: the player's
 * inventory changing to hold one of the items).
 */
public record class_175(String trigger, List<class_1792> items) {
}
