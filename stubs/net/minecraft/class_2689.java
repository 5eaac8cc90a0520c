// Stand-in for Minecraft's StateManager (class_2689); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Keeps the properties of one owner (block or fluid) and its canonical states, one per
 * combination of property values (made on first use).
 */
public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S defaultState;

    class_2689(O owner, Map<String, class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = properties;
        this.factory = factory;
        Map<class_2769<?>, Comparable<?>> first = new LinkedHashMap<>();
        for (class_2769<?> p : properties.values()) first.put(p, p.method_11898().iterator().next());
        this.defaultState = stateFor(first);
    }

    /**
     * States are made on first request and cached under a copy of their value map; Minecraft's
     * StateManager builds every combination when it is constructed.
     */
    S stateFor(Map<class_2769<?>, Comparable<?>> values) {
        S s = states.get(values);
        if (s == null) {
            s = factory.apply(owner, values);
            s.manager = this;
            states.put(new LinkedHashMap<>(values), s);
        }
        return s;
    }

    public O method_11660() {
        return owner;
    }

    /** The state with every property at its first value. */
    public S method_11664() {
        return defaultState;
    }

    public Collection<class_2769<?>> method_11659() {
        return properties.values();
    }

    public class_2769<?> method_11663(String name) {
        return properties.get(name);
    }

    /** Every state: all combinations of property values. */
    public List<S> method_11662() {
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> p : properties.values()) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        List<S> out = new ArrayList<>();
        for (Map<class_2769<?>, Comparable<?>> c : combos) out.add(stateFor(c));
        return out;
    }

    /** Collects the properties of an owner, then builds its StateManager. */
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /**
         * Only duplicate names are rejected here; Minecraft's builder also rejects badly formed
         * property or value names and properties with fewer than two values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... props) {
            for (class_2769<?> p : props) {
                if (properties.containsKey(p.method_11899())) {
                    throw new IllegalArgumentException(owner + " has duplicate property " + p.method_11899());
                }
                properties.put(p.method_11899(), p);
            }
            return this;
        }

        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
