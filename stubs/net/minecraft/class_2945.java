// Stand-in for Minecraft's DataTracker (class_2945); see README.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The synced values of one entity, keyed by {@link class_2940}. Keys are made once per class with
 * {@link #method_12791}; their ids continue after the ids of the superclasses.
 */
public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    private final Object owner;
    private final Map<Integer, Entry<?>> entries;
    private boolean dirty;

    private class_2945(Object owner, Map<Integer, Entry<?>> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    /** registerData: a new key for the class, numbered after those of its superclasses. */
    public static synchronized <T> class_2940<T> method_12791(Class<?> type, class_2941<T> handler) {
        int last = -1;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Integer id = LAST_IDS.get(c);
            if (id != null) last = Math.max(last, id);
        }
        int id = last + 1;
        LAST_IDS.put(type, id);
        return handler.method_12717(id);
    }

    @SuppressWarnings("unchecked")
    private <T> Entry<T> entry(class_2940<T> key) {
        Entry<T> e = (Entry<T>) entries.get(key.method_12713());
        if (e == null) throw new IllegalArgumentException("Unknown data " + key + " for " + owner);
        return e;
    }

    /** get */
    public <T> T method_12789(class_2940<T> key) { return entry(key).value; }

    /** set */
    public <T> void method_12778(class_2940<T> key, T value) { method_49743(key, value, false); }

    /** set, also marking it changed when the value is equal if force is true */
    public <T> void method_49743(class_2940<T> key, T value, boolean force) {
        Entry<T> e = entry(key);
        if (force || !Objects.equals(value, e.value)) {
            e.value = key.method_12712().method_12714(value);
            e.dirty = true;
            dirty = true;
            if (owner instanceof class_1297 entity) entity.method_5674(key);
        }
    }

    /** isDirty */
    public boolean method_12786() { return dirty; }

    private static final class Entry<T> {
        final class_2940<T> key;
        T value;
        boolean dirty;

        Entry(class_2940<T> key, T value) {
            this.key = key;
            this.value = value;
        }
    }

    /** The builder an entity fills in its initDataTracker. */
    public static class class_9222 {
        private final Object owner;
        private final Map<Integer, Entry<?>> entries = new LinkedHashMap<>();

        public class_9222(Object owner) { this.owner = owner; }

        /** add: the key with its starting value. */
        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (entries.containsKey(key.method_12713())) throw new IllegalArgumentException("Duplicate id value for " + key.method_12713() + "!");
            entries.put(key.method_12713(), new Entry<>(key, key.method_12712().method_12714(value)));
            return this;
        }

        /** build */
        public class_2945 method_56911() { return new class_2945(owner, entries); }
    }
}
