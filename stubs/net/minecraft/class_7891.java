// Stand-in for Minecraft's Registerable (class_7891): where a data bootstrap registers entries and finds others; see README.
package net.minecraft;

public interface class_7891<T> {
    /** register(key, value) */
    class_6880.class_6883<T> method_46838(class_5321<T> key, T value);

    /** getRegistryLookup(registry key) */
    <S> class_7871<S> method_46799(class_5321<? extends class_2378<? extends S>> registryKey);
}
