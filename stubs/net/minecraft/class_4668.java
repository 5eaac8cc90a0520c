// Stand-in for Minecraft's RenderPhase (class_4668); see README.
package net.minecraft;

/** A named piece of render state. Only names are kept: nothing is drawn in the stand-in host. */
public class class_4668 {
    /** entity translucent program */
    public static final class_4668 field_29407 = new class_4668("entity_translucent_program");
    /** translucent transparency */
    public static final class_4668 field_21370 = new class_4668("translucent_transparency");
    /** enable diffuse lighting */
    public static final class_4668 field_21345 = new class_4668("diffuse_lighting");
    /** enable lightmap */
    public static final class_4668 field_21383 = new class_4668("lightmap");
    /** enable overlay color */
    public static final class_4668 field_21385 = new class_4668("overlay");
    /** disable culling */
    public static final class_4668 field_21350 = new class_4668("no_cull");
    /** lequal depth test */
    public static final class_4668 field_21348 = new class_4668("depth_test");

    protected final String name;

    protected class_4668(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Texture phase: a texture id with blur and mipmap flags. */
    public static class class_4683 extends class_4668 {
        private final class_2960 id;
        private final boolean blur;
        private final boolean mipmap;

        public class_4683(class_2960 id, boolean blur, boolean mipmap) {
            super("texture");
            this.id = id;
            this.blur = blur;
            this.mipmap = mipmap;
        }

        public class_2960 getId() {
            return id;
        }

        public boolean isBlur() {
            return blur;
        }

        public boolean isMipmap() {
            return mipmap;
        }
    }
}
