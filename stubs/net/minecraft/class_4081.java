// Stand-in for Minecraft's StatusEffectCategory (class_4081); see README.
package net.minecraft;

/** Whether a status effect helps, harms or neither. */
public enum class_4081 {
    field_18271, // BENEFICIAL
    field_18272, // HARMFUL
    field_18273  // NEUTRAL
}
