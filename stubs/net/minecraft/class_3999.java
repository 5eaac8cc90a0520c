// Stand-in for Minecraft's ParticleTextureSheet (class_3999); see README.
package net.minecraft;

/** How a particle's quads are batched. Only the name is kept. */
public class class_3999 {
    /** PARTICLE_SHEET_TRANSLUCENT */
    public static final class_3999 field_17829 = new class_3999("particle_sheet_translucent");
    /** PARTICLE_SHEET_LIT */
    public static final class_3999 field_17830 = new class_3999("particle_sheet_lit");

    private final String name;

    protected class_3999(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
