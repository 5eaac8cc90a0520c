// Stand-in for Minecraft's RegistryEntry (class_6880): a value, with its key and tags when registered; see README.
package net.minecraft;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

public interface class_6880<T> {

    /** value */
    T comp_349();

    /** getKey: the registry key, empty for a direct entry */
    Optional<class_5321<T>> method_40230();

    /** isIn(tag) */
    boolean method_40220(class_6862<T> tag);

    /** matchesKey */
    default boolean method_40225(class_5321<T> key) {
        return method_40230().map(key::equals).orElse(false);
    }

    /** matchesId */
    default boolean method_40226(class_2960 id) {
        return method_40230().map(k -> k.method_29177().equals(id)).orElse(false);
    }

    /** matches(entry): same key, or the same value for direct entries */
    default boolean method_55838(class_6880<T> other) {
        return method_40230().isPresent() ? method_40230().equals(other.method_40230()) : comp_349() == other.comp_349();
    }

    /** getIdAsString */
    default String method_55840() {
        return method_40230().map(k -> k.method_29177().toString()).orElse("[unregistered]");
    }

    /** of(value): a direct entry, not in any registry */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    /** Direct: an entry holding just a value. */
    final class class_6881<T> implements class_6880<T> {
        private final T value;

        public class_6881(T value) {
            this.value = value;
        }

        @Override public T comp_349() { return value; }
        @Override public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
        @Override public boolean method_40220(class_6862<T> tag) { return false; }
        @Override public String toString() { return "Direct{" + value + "}"; }
    }

    /** Reference: an entry of a registry (its key, its value and the tags it is in). */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;
        private final Set<class_6862<T>> tags = new HashSet<>();

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override public T comp_349() { return value; }
        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        @Override public boolean method_40220(class_6862<T> tag) { return tags.contains(tag); }

        /** registryKey */
        public class_5321<T> method_40237() { return key; }

        /** Adds this entry to a tag (tags are filled by whoever loads them). */
        public void addTag(class_6862<T> tag) { tags.add(tag); }

        /** The tags this entry is in. */
        public Set<class_6862<T>> tags() { return tags; }

        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
