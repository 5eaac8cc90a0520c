// Stand-in for Minecraft's Hand (class_1268); see README.
package net.minecraft;

/** The two hands: main hand and off hand. */
public enum class_1268 {
    /** MAIN_HAND */
    field_5808,
    /** OFF_HAND */
    field_5810
}
