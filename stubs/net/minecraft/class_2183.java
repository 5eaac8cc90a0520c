// Stand-in for Minecraft's EntityAnchorArgumentType (class_2183): which point of an entity to look from; see README.
package net.minecraft;

public final class class_2183 {
    private class_2183() {
    }

    /** EntityAnchor */
    public enum class_2184 {
        field_9853, // FEET
        field_9851  // EYES
    }
}
