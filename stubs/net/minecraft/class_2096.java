// Stand-in for Minecraft's NumberRange (class_2096); see README.
package net.minecraft;

import java.util.Optional;

public final class class_2096 {
    private class_2096() {
    }

    /** IntRange: an optional minimum and maximum (both inclusive) */
    public record class_2100(Optional<Integer> comp_1805, Optional<Integer> comp_1806) {
        /** ANY */
        public static final class_2100 field_9708 = new class_2100(Optional.empty(), Optional.empty());

        /** exactly */
        public static class_2100 method_9058(int value) {
            return new class_2100(Optional.of(value), Optional.of(value));
        }

        /** between */
        public static class_2100 method_35287(int min, int max) {
            return new class_2100(Optional.of(min), Optional.of(max));
        }

        /** atLeast */
        public static class_2100 method_9053(int min) {
            return new class_2100(Optional.of(min), Optional.empty());
        }

        /** test */
        public boolean method_9054(int value) {
            return comp_1805.map(min -> value >= min).orElse(true) && comp_1806.map(max -> value <= max).orElse(true);
        }
    }
}
