// Stand-in for Minecraft's RegistryWrapper (class_7225): read-only views of registries; see README.
package net.minecraft;

import java.util.Optional;
import java.util.stream.Stream;

public interface class_7225<T> extends class_7871<T> {

    /** streamEntries */
    Stream<class_6880.class_6883<T>> method_42017();

    /** Impl: the view of one registry. */
    interface class_7226<T> extends class_7225<T> {
        /** getRegistryKey */
        class_5321<? extends class_2378<? extends T>> method_46765();
    }

    /** WrapperLookup: finds the view of a registry by its key. */
    interface class_7874 {
        /** getOptionalWrapper */
        <T> Optional<class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryKey);

        /** getWrapperOrThrow */
        default <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey) {
            return this.<T>method_46759(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.method_29177() + " not found"));
        }
    }
}
