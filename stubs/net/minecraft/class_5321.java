// Stand-in for Minecraft's RegistryKey (class_5321): a registry id plus an entry id; see README.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_5321<T> {
    private static final class_2960 ROOT = class_2960.method_60656("root");

    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    /** of(registry key, id) */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>(registry.value, value);
    }

    /** ofRegistry: the key of a registry itself */
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registryId) {
        return new class_5321<>(ROOT, registryId);
    }

    /** createCodec: the key written as its entry id */
    public static <T> Codec<class_5321<T>> method_39154(class_5321<? extends class_2378<T>> registry) {
        return class_2960.field_25139.xmap(id -> method_29179(registry, id), class_5321::method_29177);
    }

    /** getValue: the entry id */
    public class_2960 method_29177() {
        return value;
    }

    /** getRegistry: the id of the registry this key belongs to */
    public class_2960 method_41185() {
        return registry;
    }

    /** isOf(registry key) */
    public boolean method_31163(class_5321<? extends class_2378<?>> registryKey) {
        return registry.equals(registryKey.method_29177());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + value.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
