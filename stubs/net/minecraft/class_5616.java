// Stand-in for Minecraft's BlockEntityRendererFactories (class_5616); see README.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the renderer factory registered for each block entity type. */
public class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();

    /** register */
    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
    }

    /** The factories registered so far, by block entity type. */
    public static Map<class_2591<?>, class_5614<?>> factories() {
        return Collections.unmodifiableMap(FACTORIES);
    }
}
