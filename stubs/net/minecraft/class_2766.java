// Stand-in for Minecraft's NoteBlockInstrument (class_2766); see README.
package net.minecraft;

public enum class_2766 {
    field_12648, // harp
    field_12653  // basedrum
}
