// Stand-in for Minecraft's ModelTransformationMode (class_811); see README.
package net.minecraft;

/** Where an item is being drawn (the display contexts the mod names). */
public enum class_811 {
    field_4315,
    field_4317,
    field_4318,
    field_4320,
    field_4323
}
