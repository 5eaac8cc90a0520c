// Stand-in for Minecraft's LootContext (class_47); see README.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** What a loot roll knows: the world, a random source and its parameters (entities, tool...). */
public class class_47 {
    private final class_3218 world;
    private final class_5819 random;
    private final Map<class_169<?>, Object> parameters;

    public class_47(class_3218 world, class_5819 random, Map<class_169<?>, Object> parameters) {
        this.world = world;
        this.random = random;
        this.parameters = new HashMap<>(parameters);
    }

    /** get(parameter): the value, or null when the context does not carry it. */
    @SuppressWarnings("unchecked")
    public <T> T method_296(class_169<T> parameter) {
        return (T) parameters.get(parameter);
    }

    /** hasParameter */
    public boolean method_300(class_169<?> parameter) {
        return parameters.containsKey(parameter);
    }

    /** getWorld */
    public class_3218 method_299() {
        return world;
    }

    /** getRandom */
    public class_5819 method_294() {
        return random;
    }

    /** Which entity of the context a condition looks at. */
    public enum class_50 {
        /** THIS: the entity the loot is for (the one killed). */
        field_935(class_181.field_1226),
        /** ATTACKER */
        field_936(class_181.field_1230),
        /** DIRECT_ATTACKER */
        field_939(class_181.field_1227),
        /** ATTACKING_PLAYER */
        field_937(class_181.field_1233);

        private final class_169<? extends class_1297> parameter;

        class_50(class_169<? extends class_1297> parameter) {
            this.parameter = parameter;
        }

        /** getParameter */
        public class_169<? extends class_1297> method_315() {
            return parameter;
        }
    }
}
