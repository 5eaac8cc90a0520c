// Stand-in for Minecraft's LootContextParameterSet (class_8567); see README.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The values a loot roll may read (origin, tool, this entity...) in a server world. */
public class class_8567 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;
    private final float luck;

    public class_8567(class_3218 world, Map<class_169<?>, Object> parameters, float luck) {
        this.world = world;
        this.parameters = Map.copyOf(parameters);
        this.luck = luck;
    }

    public class_3218 method_51863() { return world; }
    public float method_51864() { return luck; }
    public boolean method_51867(class_169<?> parameter) { return parameters.containsKey(parameter); }

    /** get: the value, or null if absent. */
    @SuppressWarnings("unchecked")
    public <T> T method_51868(class_169<T> parameter) { return (T) parameters.get(parameter); }

    /** LootContextParameterSet.Builder */
    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();
        private float luck;

        public class_8568(class_3218 world) { this.world = world; }

        /** add */
        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        /** addOptional: a null value leaves the parameter out. */
        public <T> class_8568 method_51877(class_169<T> parameter, T value) {
            if (value == null) parameters.remove(parameter);
            else parameters.put(parameter, value);
            return this;
        }

        public class_8568 method_51871(float luck) {
            this.luck = luck;
            return this;
        }

        public class_3218 method_51863() { return world; }

        /** get: the value added for the parameter, or null. */
        @SuppressWarnings("unchecked")
        public <T> T method_51868(class_169<T> parameter) { return (T) parameters.get(parameter); }

        public boolean method_51867(class_169<?> parameter) { return parameters.containsKey(parameter); }

        /** build */
        public class_8567 method_51875() { return new class_8567(world, parameters, luck); }
    }
}
