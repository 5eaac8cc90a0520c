// Stand-in for Minecraft's RegistryKeys (class_7924): the keys of the registries; see README.
package net.minecraft;

/**
 * Declares only some of the registry keys that Minecraft's RegistryKeys has, so a key the game
 * defines may be absent from this stub.
 */
public final class class_7924 {
    private class_7924() {
    }

    private static <T> class_5321<class_2378<T>> of(String id) {
        return class_5321.method_29180(class_2960.method_60656(id));
    }

    /** ITEM */
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    /** POINT_OF_INTEREST_TYPE */
    public static final class_5321<class_2378<class_4158>> field_41212 = of("point_of_interest_type");
    /** WORLD (dimension keys) */
    public static final class_5321<class_2378<class_1937>> field_41223 = of("dimension");
    /** CONFIGURED_FEATURE */
    public static final class_5321<class_2378<class_2975<?, ?>>> field_41239 = of("worldgen/configured_feature");
    /** PLACED_FEATURE */
    public static final class_5321<class_2378<class_6796>> field_41245 = of("worldgen/placed_feature");
    /** ATTRIBUTE */
    public static final class_5321<class_2378<class_1320>> field_41251 = of("attribute");
    /** BLOCK */
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    /** ENCHANTMENT */
    public static final class_5321<class_2378<class_1887>> field_41265 = of("enchantment");
    /** DAMAGE_TYPE */
    public static final class_5321<class_2378<class_8110>> field_42534 = of("damage_type");
    /** LOOT_TABLE */
    public static final class_5321<class_2378<class_52>> field_50079 = of("loot_table");
}
