// Stand-in for Minecraft's DynamicRegistryManager (class_5455): finds every registry by key; see README.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The registries of a running server: the static ones of {@link class_7923}, plus the data-driven
 * ones (enchantments, damage types, ...), each created empty on first use and kept.
 */
public class class_5455 implements class_7225.class_7874 {
    private final Map<class_5321<?>, class_2378<?>> dynamic = new LinkedHashMap<>();

    public class_5455() {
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
