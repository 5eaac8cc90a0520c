// Stand-in for Minecraft's EntityTypeTags (class_3483); see README.
package net.minecraft;

/** Entity type tag keys (contents live in the entity type registry). */
public final class class_3483 {
    public static final class_6862<class_1299<?>> field_46232 = of("undead");

    private class_3483() {}

    @SuppressWarnings("unchecked")
    private static class_6862<class_1299<?>> of(String path) {
        return class_6862.method_40092((class_5321<? extends class_2378<class_1299<?>>>) (Object) class_7923.field_41177.method_30517(), class_2960.method_60656(path));
    }
}
