// Stand-in for Minecraft's StatePredicate (class_4559); see README.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** A test on a block state: each listed property must have exactly the listed value. */
public final class class_4559 {
    private final Map<class_2769<?>, Object> exactValues;

    private class_4559(Map<class_2769<?>, Object> exactValues) {
        this.exactValues = Collections.unmodifiableMap(new LinkedHashMap<>(exactValues));
    }

    /** The property to required value pairs. */
    public Map<class_2769<?>, Object> getExactValues() {
        return exactValues;
    }

    /** Whether the state has every listed value. */
    public boolean test(class_2680 state) {
        for (Map.Entry<class_2769<?>, Object> e : exactValues.entrySet()) {
            if (!Objects.equals(state.method_11654(e.getKey()), e.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** Builder of a state predicate. */
    public static class class_4560 {
        private final Map<class_2769<?>, Object> exactValues = new LinkedHashMap<>();

        private class_4560() {
        }

        /** A new builder with no requirement yet. */
        public static class_4560 method_22523() {
            return new class_4560();
        }

        /** Requires the integer property to be exactly value. */
        public class_4560 method_22524(class_2769<Integer> property, int value) {
            exactValues.put(property, value);
            return this;
        }

        public class_4559 build() {
            return new class_4559(exactValues);
        }
    }
}
