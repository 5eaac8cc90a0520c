// Stand-in for Minecraft's AttributeModifiersComponent (class_9285); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The attribute modifiers an item gives, each for an equipment slot group. */
public record class_9285(List<class_9287> comp_2393, boolean comp_2394) {
    /** DEFAULT: no modifiers. */
    public static final class_9285 field_49326 = new class_9285(List.of(), true);

    /** builder */
    public static class_9286 method_57480() {
        return new class_9286();
    }

    /** One modifier: attribute, modifier and the slot group it applies in. */
    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396, class_9274 comp_2397) {
    }

    /** Builder of the component. */
    public static class class_9286 {
        private final List<class_9287> entries = new ArrayList<>();

        /** add */
        public class_9286 method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
            entries.add(new class_9287(attribute, modifier, slot));
            return this;
        }

        /** build */
        public class_9285 method_57486() {
            return new class_9285(List.copyOf(entries), true);
        }
    }
}
