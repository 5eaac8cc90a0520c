// Stand-in for Minecraft's RegistryEntryList (class_6885): an ordered list of registry entries; see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public class class_6885<T> implements Iterable<class_6880<T>> {
    protected final List<class_6880<T>> entries;

    protected class_6885(List<class_6880<T>> entries) {
        this.entries = entries;
    }

    /** of(entries...) */
    @SafeVarargs
    public static <T> class_6885<T> method_40246(class_6880<T>... entries) {
        return new class_6885<>(new ArrayList<>(List.of(entries)));
    }

    /** of(list) */
    public static <T> class_6885<T> method_40242(List<? extends class_6880<T>> entries) {
        return new class_6885<>(new ArrayList<>(entries));
    }

    /** size */
    public int method_40247() { return entries.size(); }

    /** get(index) */
    public class_6880<T> method_40240(int index) { return entries.get(index); }

    /** contains(entry) */
    public boolean method_40241(class_6880<T> entry) {
        // Also counts an entry holding the very same value object as a match, so a direct entry
        // matches a registered one; Minecraft compares entries, or checks tags for a tag list.
        for (class_6880<T> e : entries) if (e.equals(entry) || e.comp_349() == entry.comp_349()) return true;
        return false;
    }

    /** stream */
    public Stream<class_6880<T>> method_40239() { return entries.stream(); }

    /** getTagKey: the tag of a named list */
    public Optional<class_6862<T>> method_40248() { return Optional.empty(); }

    @Override
    public Iterator<class_6880<T>> iterator() { return entries.iterator(); }

    /** Named: the (live) entry list of a tag. */
    public static class class_6888<T> extends class_6885<T> {
        private final class_6862<T> tag;

        public class_6888(class_6862<T> tag, List<class_6880<T>> liveEntries) {
            super(liveEntries);
            this.tag = tag;
        }

        /** getTag */
        public class_6862<T> method_40251() { return tag; }

        @Override
        public Optional<class_6862<T>> method_40248() { return Optional.of(tag); }
    }
}
