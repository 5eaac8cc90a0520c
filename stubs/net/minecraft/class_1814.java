// Stand-in for Minecraft's Rarity (class_1814); see README.
package net.minecraft;

/** Item rarity, kept as the RARITY component. */
public enum class_1814 {
    /** COMMON */
    field_8906,
    /** UNCOMMON */
    field_8907,
    /** RARE */
    field_8903,
    /** EPIC */
    field_8904
}
