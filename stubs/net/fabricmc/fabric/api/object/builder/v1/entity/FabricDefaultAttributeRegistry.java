// Stand-in for Fabric API's FabricDefaultAttributeRegistry (default attributes of living entity types); see README.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

import java.util.IdentityHashMap;
import java.util.Map;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new IdentityHashMap<>();

    private FabricDefaultAttributeRegistry() {
    }

    /** Builds and keeps the default attributes of a living entity type (a second call replaces the first). */
    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        register(type, builder.method_26866());
    }

    public static void register(class_1299<? extends class_1309> type, class_5132 container) {
        DEFAULTS.put(type, container);
    }

    /** The default attributes registered for a type, or null. */
    public static class_5132 get(class_1299<?> type) {
        return DEFAULTS.get(type);
    }
}
