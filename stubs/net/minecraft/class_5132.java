// Stand-in for Minecraft's DefaultAttributeContainer (class_5132); see README.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/** The default attribute instances of an entity type, made with {@link class_5133}. */
public class class_5132 {
    private final Map<class_6880<class_1320>, class_1324> instances;

    public class_5132(Map<class_6880<class_1320>, class_1324> instances) {
        this.instances = Collections.unmodifiableMap(new LinkedHashMap<>(instances));
    }

    /** builder */
    public static class_5133 method_26861() { return new class_5133(); }

    private class_1324 require(class_6880<class_1320> attribute) {
        class_1324 i = instances.get(attribute);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return i;
    }

    public double method_26862(class_6880<class_1320> attribute) { return require(attribute).method_6194(); }
    public double method_26864(class_6880<class_1320> attribute) { return require(attribute).method_6201(); }
    public boolean method_27310(class_6880<class_1320> attribute) { return instances.containsKey(attribute); }

    /** createOverride: a fresh copy of the default instance for one entity, or null if absent. */
    public class_1324 method_26863(Consumer<class_1324> updateCallback, class_6880<class_1320> attribute) {
        class_1324 def = instances.get(attribute);
        if (def == null) return null;
        class_1324 copy = new class_1324(attribute, updateCallback);
        copy.method_26831(def);
        return copy;
    }

    /** DefaultAttributeContainer.Builder */
    public static class class_5133 {
        private final Map<class_6880<class_1320>, class_1324> instances = new LinkedHashMap<>();

        /** add(attribute): with the attribute's default value. */
        public class_5133 method_26867(class_6880<class_1320> attribute) {
            // The update callback here, as in the other add, does nothing, whereas Minecraft's
            // builder gives one that throws once the container is built, so later changes to a
            // default instance go unnoticed in this stub.
            instances.put(attribute, new class_1324(attribute, i -> {}));
            return this;
        }

        /** add(attribute, baseValue) */
        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            class_1324 i = new class_1324(attribute, x -> {});
            i.method_6192(baseValue);
            instances.put(attribute, i);
            return this;
        }

        /** build */
        public class_5132 method_26866() { return new class_5132(instances); }
    }
}
