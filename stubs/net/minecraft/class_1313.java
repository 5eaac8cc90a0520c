// Stand-in for Minecraft's MovementType (class_1313); see README.
package net.minecraft;

/** What caused a move. */
public enum class_1313 {
    field_6308, // SELF
    field_6305, // PLAYER
    field_6306, // PISTON
    field_6310, // SHULKER_BOX
    field_6309  // SHULKER
}
