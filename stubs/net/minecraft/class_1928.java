// Stand-in for Minecraft's GameRules (class_1928); see README.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A world's game rules: each boolean rule key has a default; a GameRules instance keeps the values. */
public class class_1928 {
    private static final Map<String, class_4313<?>> KEYS = new LinkedHashMap<>();

    /** keepInventory */
    public static final class_4313<class_4310> field_19389 = register("keepInventory", false);
    /** mobGriefing */
    public static final class_4313<class_4310> field_19388 = register("mobGriefing", true);
    /** projectilesCanBreakBlocks */
    public static final class_4313<class_4310> field_46796 = register("projectilesCanBreakBlocks", true);

    private static class_4313<class_4310> register(String name, boolean defaultValue) {
        class_4313<class_4310> key = new class_4313<>(name, defaultValue);
        KEYS.put(name, key);
        return key;
    }

    private final Map<class_4313<?>, class_4310> rules = new LinkedHashMap<>();

    public class_1928() {
        for (class_4313<?> key : KEYS.values()) rules.put(key, new class_4310(key.defaultValue));
    }

    /** get(key): the rule holding the value. */
    public class_4310 method_20746(class_4313<class_4310> key) { return rules.get(key); }

    /** getBoolean */
    public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).method_20753(); }

    /** A rule's name and default. */
    public static final class class_4313<T> {
        private final String name;
        final boolean defaultValue;

        class_4313(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public String method_20771() { return name; }
        @Override public String toString() { return name; }
    }

    /** A boolean rule value. */
    public static class class_4310 {
        private boolean value;

        public class_4310(boolean value) { this.value = value; }

        /** get */
        public boolean method_20753() { return value; }
        /** set */
        public void method_20758(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; }
    }
}
