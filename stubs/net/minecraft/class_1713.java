// Stand-in for Minecraft's SlotActionType, how a slot was clicked (class_1713); see README.
package net.minecraft;

public enum class_1713 {
    field_7790, // pickup
    field_7794, // quick move
    field_7791  // swap with a hotbar slot (number key)
}
