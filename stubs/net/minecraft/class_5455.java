// Stand-in for Minecraft's DynamicRegistryManager (class_5455): finds every registry by key; see README.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The registries of a running server: the static ones of {@link class_7923}, plus the data-driven
 * ones (enchantments, damage types, ...), each created empty on first use and kept (the damage types
 * and enchantments start with the vanilla entries the constructor adds).
 */
public class class_5455 implements class_7225.class_7874 {
    private final Map<class_5321<?>, class_2378<?>> dynamic = new LinkedHashMap<>();

    /** Starts with vanilla's built-in data entries: every damage type of class_8111, Fortune and Silk Touch. */
    public class_5455() {
        class_2378<class_8110> damageTypes = method_30530(class_7924.field_42534);
        for (java.lang.reflect.Field f : class_8111.class.getFields()) {
            if (f.getType() != class_5321.class) continue;
            try {
                @SuppressWarnings("unchecked")
                class_5321<class_8110> key = (class_5321<class_8110>) f.get(null);
                damageTypes.add(key, new class_8110(key.method_29177().method_12832()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        class_2378<class_1887> enchantments = method_30530(class_7924.field_41265);
        enchantments.add(class_1893.field_9130, vanillaEnchantment("fortune", 3));
        enchantments.add(class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("silk_touch")), vanillaEnchantment("silk_touch", 1));
    }

    private static class_1887 vanillaEnchantment(String path, int maxLevel) {
        class_1887.class_9426 cost = class_1887.method_58441(1, 1);
        return class_1887.method_60030(class_1887.method_58442(class_6885.method_40246(), 1, maxLevel, cost, cost, 1))
                .method_60060(class_2960.method_60656(path));
    }

    /** get(registry key): the registry, created empty if it is a data-driven one not seen before */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<E> r = class_7923.byKey(key);
        if (r != null) return r;
        return (class_2378<E>) dynamic.computeIfAbsent(key, k -> new class_2378((class_5321) k));
    }

    /** getOptional(registry key): only registries that exist already */
    @SuppressWarnings("unchecked")
    public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<E> r = class_7923.byKey(key);
        if (r == null) r = (class_2378<E>) dynamic.get(key);
        return Optional.ofNullable(r);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryKey) {
        return Optional.of((class_7225.class_7226<T>) (Object) method_30530(registryKey));
    }
}
