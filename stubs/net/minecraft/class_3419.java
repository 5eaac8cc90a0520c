// Stand-in for Minecraft's SoundCategory (class_3419); see README.
package net.minecraft;

public enum class_3419 {
    field_15250, // master
    field_15245, // blocks
    field_15251, // hostile
    field_15254, // neutral
    field_15248, // players
    field_15246  // ambient
}
