// Stand-in for Minecraft's SpawnLocationTypes (class_9169); see README.
package net.minecraft;

/** Where a mob's natural spawn position may be: anywhere, in water, in lava, or on the ground. */
public enum class_9169 {
    field_48742, // UNRESTRICTED
    field_48743, // IN_WATER
    field_48744, // IN_LAVA
    field_48745  // ON_GROUND
}
