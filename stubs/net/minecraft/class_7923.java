// Stand-in for Minecraft's Registries (class_7923): the static registries; see README.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every registry the mod uses, as a real {@link class_2378}. Items, blocks, entity types and
 * fluids are defaulted registries (air / air / pig / empty), as in the game.
 */
public final class class_7923 {
    private class_7923() {
    }

    private static final Map<class_5321<?>, class_2378<?>> ROOT = new LinkedHashMap<>();

    private static <T> class_2378<T> create(class_5321<class_2378<T>> key) {
        class_2378<T> r = new class_2378<>(key);
        ROOT.put(key, r);
        return r;
    }

    private static <T> class_2378<T> create(String id) {
        return create(class_5321.<T>method_29180(class_2960.method_60656(id)));
    }

    private static <T> class_2378<T> createDefaulted(class_5321<class_2378<T>> key, String defaultPath) {
        class_2378<T> r = new class_2378<>(key, class_2960.method_60656(defaultPath));
        ROOT.put(key, r);
        return r;
    }

    /** BLOCK */
    public static final class_2378<class_2248> field_41175 = createDefaulted(class_7924.field_41254, "air");
    /** ITEM */
    public static final class_2378<class_1792> field_41178 = createDefaulted(class_7924.field_41197, "air");
    /** FLUID */
    public static final class_2378<class_3611> field_41173 = createDefaulted(class_5321.method_29180(class_2960.method_60656("fluid")), "empty");
    /** ENTITY_TYPE */
    public static final class_2378<class_1299<?>> field_41177 = createDefaulted(class_5321.method_29180(class_2960.method_60656("entity_type")), "pig");
    /** SOUND_EVENT */
    public static final class_2378<class_3414> field_41172 = create("sound_event");
    /** STATUS_EFFECT */
    public static final class_2378<class_1291> field_41174 = create("mob_effect");
    /** PARTICLE_TYPE */
    public static final class_2378<class_2396<?>> field_41180 = create("particle_type");
    /** BLOCK_ENTITY_TYPE */
    public static final class_2378<class_2591<?>> field_41181 = create("block_entity_type");
    /** SCREEN_HANDLER */
    public static final class_2378<class_3917<?>> field_41187 = create("menu");
    /** RECIPE_TYPE */
    public static final class_2378<class_3956<?>> field_41188 = create("recipe_type");
    /** RECIPE_SERIALIZER */
    public static final class_2378<class_1865<?>> field_41189 = create("recipe_serializer");
    /** ATTRIBUTE */
    public static final class_2378<class_1320> field_41190 = create(class_7924.field_41251);
    /** VILLAGER_PROFESSION */
    public static final class_2378<class_3852> field_41195 = create("villager_profession");
    /** POINT_OF_INTEREST_TYPE */
    public static final class_2378<class_4158> field_41128 = create(class_7924.field_41212);
    /** LOOT_CONDITION_TYPE */
    public static final class_2378<class_5342> field_41135 = create("loot_condition_type");
    /** FEATURE */
    public static final class_2378<class_3031<?>> field_41144 = create("worldgen/feature");
    /** ITEM_GROUP */
    public static final class_2378<class_1761> field_44687 = create("creative_mode_tab");
    /** ARMOR_MATERIAL */
    public static final class_2378<class_1741> field_48976 = create("armor_material");
    /** DATA_COMPONENT_TYPE */
    public static final class_2378<class_9331<?>> field_49658 = create("data_component_type");
    /** ENCHANTMENT_ENTITY_EFFECT_TYPE */
    public static final class_2378<MapCodec<? extends class_9721>> field_51834 = create("enchantment_entity_effect_type");

    static {
        // the vanilla recipe serializers that the mod's generated recipes name
        class_2378.method_10230(field_41189, class_2960.method_60656("crafting_shaped"), class_1869.SERIALIZER);
        class_2378.method_10230(field_41189, class_2960.method_60656("crafting_shapeless"), class_1867.SERIALIZER);
        class_2378.method_10230(field_41189, class_2960.method_60656("smelting"), class_3861.SERIALIZER);
        class_2378.method_10230(field_41189, class_2960.method_60656("stonecutting"), class_3975.SERIALIZER);
    }

    /** The static registry with this key, or null (data-driven registries such as enchantments are not here). */
    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> byKey(class_5321<? extends class_2378<? extends T>> key) {
        return (class_2378<T>) ROOT.get(key);
    }

    /** All static registries. */
    public static Collection<class_2378<?>> all() {
        return Collections.unmodifiableCollection(ROOT.values());
    }
}
