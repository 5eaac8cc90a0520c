// Stand-in for Minecraft's ItemPredicate (class_2073): a test on an item stack (which items, extra sub-predicates); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class class_2073 {
    private final Optional<Set<class_1792>> items;
    private final Map<class_9360<?>, class_9359> subPredicates;

    private class_2073(Optional<Set<class_1792>> items, Map<class_9360<?>, class_9359> subPredicates) {
        this.items = items;
        this.subPredicates = subPredicates;
    }

    /** test(stack): the item is one of the listed (if any) and every sub-predicate holds */
    public boolean method_8970(class_1799 stack) {
        // Only items and sub-predicates are checked here. Minecraft's ItemPredicate also tests the
        // stack's count range and its components.
        if (items.isPresent() && !items.get().contains(stack.method_7909())) return false;
        for (class_9359 p : subPredicates.values()) if (!p.method_58167(stack)) return false;
        return true;
    }

    /** Builder */
    public static class class_2074 {
        private Set<class_1792> items;
        private final Map<class_9360<?>, class_9359> subPredicates = new LinkedHashMap<>();

        private class_2074() {
        }

        /** create */
        public static class_2074 method_8973() {
            return new class_2074();
        }

        /** items(...) */
        public class_2074 method_8977(class_1935... items) {
            List<class_1792> list = new ArrayList<>();
            for (class_1935 i : items) list.add(i.method_8389());
            this.items = new LinkedHashSet<>(list);
            return this;
        }

        /** subPredicate(type, predicate) */
        public <T extends class_9359> class_2074 method_58179(class_9360<T> type, T predicate) {
            subPredicates.put(type, predicate);
            return this;
        }

        /** build */
        public class_2073 method_8976() {
            return new class_2073(Optional.ofNullable(items), new LinkedHashMap<>(subPredicates));
        }
    }
}
