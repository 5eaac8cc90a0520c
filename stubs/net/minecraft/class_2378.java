// Stand-in for Minecraft's Registry (class_2378): entries kept by id, key, raw id and value; see README.
package net.minecraft;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

/**
 * A registry of one kind of thing. A "defaulted" registry (items, blocks, entity types, fluids)
 * answers lookups of unknown ids/values with its default entry once that entry is registered.
 * Tags are kept here too: {@link #addToTag} fills them (standin.DataPack loads the tag files).
 */
public class class_2378<T> implements class_7225.class_7226<T>, Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final List<class_6880.class_6883<T>> byRawId = new ArrayList<>();
    private final Map<class_6862<T>, List<class_6880<T>>> tags = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this(key, null);
    }

    /** A defaulted registry whose default entry has the id {@code defaultId}. */
    public class_2378(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    // ---- registering ----

    /** register(registry, id, entry): returns the entry */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(class_5321.method_29179(registry.key, id), entry);
        return entry;
    }

    /** register(registry, key, entry): returns the entry */
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        registry.add(key, entry);
        return entry;
    }

    /** registerReference(registry, id, entry) */
    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(class_5321.method_29179(registry.key, id), entry);
    }

    /** registerReference(registry, key, entry) */
    public static <T> class_6880.class_6883<T> method_47984(class_2378<T> registry, class_5321<T> key, T entry) {
        return registry.add(key, entry);
    }

    /** Adds an entry; a second entry with the same id or the same value is refused. */
    public class_6880.class_6883<T> add(class_5321<T> entryKey, T value) {
        class_2960 id = entryKey.method_29177();
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in registry " + key.method_29177());
        if (byValue.containsKey(value)) throw new IllegalStateException("Value " + value + " registered twice in " + key.method_29177());
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(entryKey, value);
        byId.put(id, ref);
        byValue.put(value, ref);
        byRawId.add(ref);
        return ref;
    }

    private class_6880.class_6883<T> defaultEntry() {
        return defaultId == null ? null : byId.get(defaultId);
    }

    // ---- lookups ----

    /** getKey: this registry's own key */
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    /** getDefaultId (null if not defaulted) */
    public class_2960 method_10137() {
        return defaultId;
    }

    /** getId(value): its id; for an unknown value the default id (defaulted) or null */
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        if (ref != null) return ref.method_40237().method_29177();
        return defaultId;
    }

    /** getKey(value) */
    public Optional<class_5321<T>> method_29113(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? Optional.empty() : Optional.of(ref.method_40237());
    }

    /** getRawId(value): registration index, -1 if unknown */
    public int method_10206(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? -1 : byRawId.indexOf(ref);
    }

    /** get(rawId) */
    public T method_10200(int rawId) {
        if (rawId >= 0 && rawId < byRawId.size()) return byRawId.get(rawId).comp_349();
        class_6880.class_6883<T> d = defaultEntry();
        return d == null ? null : d.comp_349();
    }

    /** get(id): the entry, else the default entry (defaulted) or null */
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> ref = id == null ? null : byId.get(id);
        if (ref == null) ref = defaultEntry();
        return ref == null ? null : ref.comp_349();
    }

    /** get(key) */
    public T method_29107(class_5321<T> entryKey) {
        return entryKey == null ? null : method_10223(entryKey.method_29177());
    }

    /** getOrEmpty(id): empty for unknown ids, also in a defaulted registry */
    public Optional<T> method_17966(class_2960 id) {
        class_6880.class_6883<T> ref = byId.get(id);
        return ref == null ? Optional.empty() : Optional.of(ref.comp_349());
    }

    /** getOrEmpty(key) */
    public Optional<T> method_31189(class_5321<T> entryKey) {
        return method_17966(entryKey.method_29177());
    }

    /** containsId */
    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    /** contains(key) */
    public boolean method_35842(class_5321<T> entryKey) {
        return byId.containsKey(entryKey.method_29177());
    }

    /** getIds */
    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    /** getKeys */
    public Set<class_5321<T>> method_42021() {
        Set<class_5321<T>> keys = new LinkedHashSet<>();
        for (class_6880.class_6883<T> r : byRawId) keys.add(r.method_40237());
        return keys;
    }

    /** getEntrySet */
    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        Set<Map.Entry<class_5321<T>, T>> set = new LinkedHashSet<>();
        for (class_6880.class_6883<T> r : byRawId) set.add(new AbstractMap.SimpleImmutableEntry<>(r.method_40237(), r.comp_349()));
        return set;
    }

    /** getEntry(key) */
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> entryKey) {
        return Optional.ofNullable(byId.get(entryKey.method_29177()));
    }

    /** getEntry(id) */
    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    /** getEntry(rawId) */
    public Optional<class_6880.class_6883<T>> method_40265(int rawId) {
        return rawId >= 0 && rawId < byRawId.size() ? Optional.of(byRawId.get(rawId)) : Optional.empty();
    }

    /** getEntry(value): the registered reference, or a direct entry for an unregistered value */
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref != null ? ref : class_6880.method_40223(value);
    }

    /** streamEntries */
    public Stream<class_6880.class_6883<T>> method_40270() {
        return byRawId.stream();
    }

    /** size */
    public int method_10204() {
        return byRawId.size();
    }

    public Stream<T> stream() {
        return byRawId.stream().map(class_6880.class_6883::comp_349);
    }

    @Override
    public Iterator<T> iterator() {
        return stream().toList().iterator();
    }

    // ---- tags ----

    /** Puts a registered value into a tag. */
    public void addToTag(class_6862<T> tag, T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        if (ref == null) throw new IllegalArgumentException(value + " is not registered in " + key.method_29177());
        List<class_6880<T>> list = tags.computeIfAbsent(tag, t -> new ArrayList<>());
        if (!list.contains(ref)) list.add(ref);
        ref.addTag(tag);
    }

    /** getEntryList(tag): the tag's entries, if the tag has any */
    public Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag) {
        List<class_6880<T>> list = tags.get(tag);
        return list == null ? Optional.empty() : Optional.of(new class_6885.class_6888<>(tag, list));
    }

    /** getOrCreateEntryList(tag) */
    public class_6885.class_6888<T> method_40260(class_6862<T> tag) {
        return new class_6885.class_6888<>(tag, tags.computeIfAbsent(tag, t -> new ArrayList<>()));
    }

    /** iterateEntries(tag): the tag's entries (none if the tag is empty or unknown) */
    public Iterable<class_6880<T>> method_40286(class_6862<T> tag) {
        List<class_6880<T>> list = tags.get(tag);
        return list == null ? List.of() : List.copyOf(list);
    }

    /** streamTags */
    public Stream<class_6862<T>> method_40273() {
        return tags.keySet().stream();
    }

    // ---- lookup views (class_7871 / class_7225) ----

    @Override
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> entryKey) {
        return method_40264(entryKey);
    }

    @Override
    public Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) {
        return Optional.of(method_40260(tag));
    }

    @Override
    public Stream<class_6880.class_6883<T>> method_42017() {
        return method_40270();
    }

    @Override
    public class_5321<? extends class_2378<? extends T>> method_46765() {
        return key;
    }

    @Override
    public String toString() {
        return "Registry[" + key.method_29177() + " (" + byRawId.size() + " entries)]";
    }
}
