// Stand-in for Minecraft's VertexFormat (class_293); see README.
package net.minecraft;

/** A named vertex format. */
public class class_293 {
    private final String name;

    public class_293(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Draw mode. */
    public enum class_5596 {
        /** DEBUG_LINES */
        field_29344,
        /** QUADS */
        field_27382
    }
}
