// Stand-in for Minecraft's BlockRenderType (class_2464); see README.
package net.minecraft;

public enum class_2464 {
    field_11455, // invisible
    field_11456, // entityblock animated
    field_11458  // model
}
