// Stand-in for Minecraft's SpawnRestriction (class_1317); see README.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The natural-spawn rule of each entity type: location, heightmap and a predicate. */
public final class class_1317 {
    private static final Map<class_1299<?>, Entry<?>> RESTRICTIONS = new HashMap<>();

    private class_1317() {}

    /** register; a type can be registered only once. */
    public static synchronized <T extends class_1308> void method_20637(class_1299<T> type, class_9169 location,
                                                                     class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        if (RESTRICTIONS.putIfAbsent(type, new Entry<>(heightmapType, location, predicate)) != null) {
            throw new IllegalStateException("Restriction already registered for " + type);
        }
    }

    /** getLocation */
    public static synchronized class_9169 method_56555(class_1299<?> type) {
        Entry<?> e = RESTRICTIONS.get(type);
        return e == null ? class_9169.field_48742 : e.location;
    }

    /** getHeightmapType */
    public static synchronized class_2902.class_2903 method_20638(class_1299<?> type) {
        Entry<?> e = RESTRICTIONS.get(type);
        // An unregistered type gives null in this stub, unlike Minecraft, which falls back to the
        // motion-blocking-no-leaves heightmap.
        return e == null ? null : e.heightmapType;
    }

    /** canSpawn: the type's predicate, or true without one. */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends class_1297> boolean method_20639(class_1299<T> type, class_5425 world,
                                                                         class_3730 spawnReason, class_2338 pos, class_5819 random) {
        Entry<?> e = RESTRICTIONS.get(type);
        return e == null || ((class_4306<class_1297>) e.predicate).test((class_1299<class_1297>) type, world, spawnReason, pos, random);
    }

    private record Entry<T extends class_1297>(class_2902.class_2903 heightmapType, class_9169 location, class_4306<T> predicate) {}

    /** SpawnPredicate */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
