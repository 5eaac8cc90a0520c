// Stand-in for Minecraft's DefaultAttributeRegistry (class_5135); see README.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * The default attributes of each living entity type: those registered here or with Fabric's
 * FabricDefaultAttributeRegistry; player and vanilla types get theirs on first lookup.
 */
public final class class_5135 {
    private static final Map<class_1299<? extends class_1309>, class_5132> DEFAULTS = new HashMap<>();

    private class_5135() {}

    /** Registers (or replaces) the defaults of a type. */
    public static synchronized void register(class_1299<? extends class_1309> type, class_5132 container) {
        DEFAULTS.put(type, container);
    }

    /**
     * get: the registered defaults; types without any get the players' defaults for the player
     * type, the zombie defaults for zombies and the mob defaults otherwise.
     */
    public static synchronized class_5132 method_26873(class_1299<? extends class_1309> type) {
        class_5132 c = DEFAULTS.get(type);
        if (c == null) c = net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.get(type);
        if (c == null) {
            if (type == class_1299.field_6097) c = class_1657.method_26956().method_26866();
            else if (type == class_1299.field_6051) c = class_1642.method_26940().method_26866();
            else c = class_1308.method_26828().method_26866();
            if (type != null) DEFAULTS.put(type, c);
        }
        return c;
    }

    /** hasDefinitionFor */
    public static synchronized boolean method_26875(class_1299<?> type) {
        return DEFAULTS.containsKey(type) || net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.get(type) != null;
    }
}
