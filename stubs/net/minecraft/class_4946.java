// Stand-in for Minecraft's TexturedModel (class_4946); see README.
package net.minecraft;

import java.util.function.Function;

/** A model template with the textures it takes from a block. */
public class class_4946 {
    /** leaves */
    public static final class_4947 field_23049 = block -> new class_4946(
            new class_4942(class_2960.method_60655("minecraft", "block/leaves"), ""),
            new class_4944().method_25868(class_4945.ALL, class_4944.blockTexture(block, "")));
    /** orientable */
    public static final class_4947 field_23042 = block -> new class_4946(
            new class_4942(class_2960.method_60655("minecraft", "block/orientable"), ""),
            new class_4944().method_25868(class_4945.field_23014, class_4944.blockTexture(block, "_top"))
                    .method_25868(class_4945.FRONT, class_4944.blockTexture(block, "_front"))
                    .method_25868(class_4945.field_23018, class_4944.blockTexture(block, "_side")));

    private final class_4942 model;
    private final class_4944 textures;

    public class_4946(class_4942 model, class_4944 textures) {
        this.model = model;
        this.textures = textures;
    }

    public class_4942 getModel() {
        return model;
    }

    public class_4944 getTextures() {
        return textures;
    }

    /** Factory: the textured model of a block. */
    @FunctionalInterface
    public interface class_4947 extends Function<class_2248, class_4946> {
    }
}
