// Stand-in for Minecraft's PathNodeType (class_7); see README.
package net.minecraft;

/** Kinds of path nodes; a mob keeps a pathfinding penalty per kind. */
public enum class_7 {
    field_22(-1.0F), // BLOCKED
    field_7(0.0F),   // OPEN
    field_12(0.0F),  // WALKABLE
    field_18(8.0F),  // WATER
    field_4(8.0F),   // WATER_BORDER
    field_14(-1.0F), // LAVA
    field_9(8.0F),   // DANGER_FIRE
    field_3(16.0F);  // DAMAGE_FIRE

    private final float defaultPenalty;

    class_7(float defaultPenalty) { this.defaultPenalty = defaultPenalty; }

    public float method_11(){ return defaultPenalty; }
}
