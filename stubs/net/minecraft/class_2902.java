// Stand-in for Minecraft's Heightmap (class_2902); see README.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13197, // world surface
        field_13203  // motion blocking no leaves
    }
}
