// Stand-in for Minecraft's RenderLayer (class_1921); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A named render layer, optionally bound to a texture. Nothing is drawn in the stand-in host. */
public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout", null);
    private static final class_1921 TRANSLUCENT = new class_1921("translucent", null);

    private final String name;
    private final class_2960 texture;

    protected class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public String getName() {
        return name;
    }

    public class_2960 getTexture() {
        return texture;
    }

    @Override
    public String toString() {
        return "RenderLayer[" + name + (texture != null ? ", " + texture : "") + "]";
    }

    /** getCutout */
    public static class_1921 method_23581() {
        return CUTOUT;
    }

    /** getTranslucent */
    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }

    /** getEntityCutoutNoCull(texture) */
    public static class_1921 method_23576(class_2960 texture) {
        // This and the three entity factories below build a new layer on each call, so one texture
        // gives unequal objects, unlike Minecraft, which reuses one layer per texture.
        return new class_1921("entity_cutout_no_cull", texture);
    }

    /** getEntityCutout(texture) */
    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921("entity_cutout", texture);
    }

    /** getEntityTranslucent(texture) */
    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921("entity_translucent", texture);
    }

    /** getEntityTranslucentCull(texture) */
    public static class_1921 method_29379(class_2960 texture) {
        return new class_1921("entity_translucent_cull", texture);
    }

    /** of(name, format, mode, bufferSize, hasCrumbling, translucent, phases) */
    public static class_1921 method_24049(String name, class_293 format, class_293.class_5596 drawMode, int bufferSize,
                                          boolean hasCrumbling, boolean translucent, class_4688 phases) {
        // Only the name and the phases' texture are kept; format, draw mode, buffer size and both
        // flags are ignored, while Minecraft builds a full multi-phase layer from them.
        return new class_1921(name, phases.texture());
    }

    /** The render phases of a custom layer. */
    public static final class class_4688 {
        private final List<class_4668> phases;
        private final class_2960 texture;

        private class_4688(List<class_4668> phases, class_2960 texture) {
            this.phases = phases;
            this.texture = texture;
        }

        public List<class_4668> phases() {
            return phases;
        }

        public class_2960 texture() {
            return texture;
        }

        /** builder */
        public static class_4689 method_23598() {
            return new class_4689();
        }

        /** Builder: collects the phases set on it. */
        public static final class class_4689 {
            private final List<class_4668> phases = new ArrayList<>();
            private class_2960 texture;

            private class_4689 add(class_4668 phase) {
                phases.add(phase);
                return this;
            }

            /** program */
            public class_4689 method_34578(class_4668 program) {
                return add(program);
            }

            /** texture */
            public class_4689 method_34577(class_4668 texture) {
                if (texture instanceof class_4668.class_4683 t) this.texture = t.getId();
                return add(texture);
            }

            /** transparency */
            public class_4689 method_23615(class_4668 transparency) {
                return add(transparency);
            }

            /** diffuse lighting */
            public class_4689 method_23603(class_4668 lighting) {
                return add(lighting);
            }

            /** lightmap */
            public class_4689 method_23608(class_4668 lightmap) {
                return add(lightmap);
            }

            /** overlay */
            public class_4689 method_23611(class_4668 overlay) {
                return add(overlay);
            }

            /** cull */
            public class_4689 method_23616(class_4668 cull) {
                return add(cull);
            }

            /** depth test */
            public class_4689 method_23604(class_4668 depthTest) {
                return add(depthTest);
            }

            /** build(affectsOutline) */
            public class_4688 method_23617(boolean affectsOutline) {
                // affectsOutline is ignored here, though Minecraft uses it to pick the layer's
                // outline mode.
                return new class_4688(List.copyOf(phases), texture);
            }
        }
    }
}
