// Stand-in for Minecraft's LootContextParameters (class_181): the keys a loot context may carry; see README.
package net.minecraft;

public final class class_181 {
    private class_181() {
    }

    private static <T> class_169<T> of(String path) {
        return new class_169<>(class_2960.method_60656(path));
    }

    /** THIS_ENTITY */
    public static final class_169<class_1297> field_1226 = of("this_entity");
    /** LAST_DAMAGE_PLAYER */
    public static final class_169<class_1657> field_1233 = of("last_damage_player");
    /** DAMAGE_SOURCE */
    public static final class_169<class_1282> field_1231 = of("damage_source");
    /** ATTACKING_ENTITY */
    public static final class_169<class_1297> field_1230 = of("attacking_entity");
    /** DIRECT_ATTACKING_ENTITY */
    public static final class_169<class_1297> field_1227 = of("direct_attacking_entity");
    /** ORIGIN */
    public static final class_169<class_243> field_24424 = of("origin");
    /** BLOCK_STATE */
    public static final class_169<class_2680> field_1224 = of("block_state");
    /** BLOCK_ENTITY */
    public static final class_169<class_2586> field_1228 = of("block_entity");
    /** TOOL */
    public static final class_169<class_1799> field_1229 = of("tool");
    /** ENCHANTMENT_LEVEL */
    public static final class_169<Integer> field_51805 = of("enchantment_level");
    /** ENCHANTMENT_ACTIVE */
    public static final class_169<Boolean> field_51806 = of("enchantment_active");
    /** EXPLOSION_RADIUS */
    public static final class_169<Float> field_1225 = of("explosion_radius");
}
