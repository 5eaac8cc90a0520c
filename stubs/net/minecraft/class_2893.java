// Stand-in for Minecraft's GenerationStep (class_2893); see README.
package net.minecraft;

public final class class_2893 {
    private class_2893() {
    }

    /** Feature: the world-generation step a feature is placed in, in order */
    public enum class_2895 {
        field_13174, // RAW_GENERATION
        field_25186, // LAKES
        field_13173, // LOCAL_MODIFICATIONS
        field_13171, // UNDERGROUND_STRUCTURES
        field_13172, // SURFACE_STRUCTURES
        field_13182, // STRONGHOLDS
        field_13176, // UNDERGROUND_ORES
        field_13177, // UNDERGROUND_DECORATION
        field_25187, // FLUID_SPRINGS
        field_13178, // VEGETAL_DECORATION
        field_13179  // TOP_LAYER_MODIFICATION
    }
}
