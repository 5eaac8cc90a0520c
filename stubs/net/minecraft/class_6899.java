// Stand-in for Minecraft's RegistryFixedCodec (class_6899): a registry entry written as its id; see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class class_6899 {
    private class_6899() {
    }

    /** of(registry key): reads the id and looks the entry up in that (static) registry */
    public static <E> Codec<class_6880<E>> method_40400(class_5321<? extends class_2378<E>> registryKey) {
        return class_2960.field_25139.comapFlatMap(id -> {
            class_2378<E> registry = class_7923.byKey(registryKey);
            if (registry == null) return DataResult.error(() -> "Unknown registry " + registryKey.method_29177());
            return registry.method_55841(id).<DataResult<class_6880<E>>>map(DataResult::success)
                    .orElseGet(() -> DataResult.error(() -> "Unknown element " + id + " in " + registryKey.method_29177()));
        }, entry -> entry.method_40230().map(class_5321::method_29177)
                .orElseThrow(() -> new IllegalStateException("Cannot write an unregistered entry by id: " + entry)));
    }
}
