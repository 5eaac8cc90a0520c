// Stand-in for Minecraft's State, an owner plus property values (class_2688); see README.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of block states and fluid states: the owner (block or fluid) and one value per property.
 * States are canonical: {@code with} returns the StateManager's single instance for the new values,
 * so states can be compared with ==.
 */
public abstract class class_2688<O, S extends class_2688<O, S>> {
    protected final O field_24739; // owner
    private final Map<class_2769<?>, Comparable<?>> entries;
    class_2689<O, S> manager;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.field_24739 = owner;
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    public Map<class_2769<?>, Comparable<?>> method_11656() {
        return entries;
    }

    public boolean method_28498(class_2769<?> property) {
        return entries.containsKey(property);
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> v = entries.get(property);
        if (v == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        }
        return property.method_11902().cast(v);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        }
        if (!property.method_11898().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739);
        }
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(entries);
        next.put(property, value);
        return manager.stateFor(next);
    }

    @Override
    public String toString() {
        return field_24739 + (entries.isEmpty() ? "" : entries.toString());
    }
}
