// Stand-in for Minecraft's Difficulty (class_1267); see README.
package net.minecraft;

/** The world difficulty. */
public enum class_1267 {
    field_5801(0, "peaceful"), // PEACEFUL
    field_5805(1, "easy"),     // EASY
    field_5802(2, "normal"),   // NORMAL
    field_5807(3, "hard");     // HARD

    private final int id;
    private final String name;

    class_1267(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int method_5461() { return id; }
    public String method_5460() { return name; }
}
