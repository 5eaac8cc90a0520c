// Stand-in for Minecraft's BiomeTags (class_6908); see README.
package net.minecraft;

/**
 * Defines only two of Minecraft's many biome tags.
 */
public final class class_6908 {
    private class_6908() {
    }

    private static class_6862<class_1959> of(String path) {
        return class_6862.method_40092(class_5321.method_29180(class_2960.method_60656("worldgen/biome")), class_2960.method_60656(path));
    }

    /** IS_OVERWORLD */
    public static final class_6862<class_1959> field_36509 = of("is_overworld");
    /** IS_FOREST */
    public static final class_6862<class_1959> field_36517 = of("is_forest");
}
