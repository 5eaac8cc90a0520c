// Stand-in for Minecraft's EntityAttributeModifier (class_1322); see README.
package net.minecraft;

/** A modifier on an attribute instance: id, amount and how it applies. */
public record class_1322(class_2960 comp_2447, double comp_2449, class_1322.class_1323 comp_2450) {
    /** How a modifier applies: added to the base, times the base, or times the total. */
    public enum class_1323 {
        field_6328("add_value", 0),            // ADD_VALUE
        field_6330("add_multiplied_base", 1),  // ADD_MULTIPLIED_BASE
        field_6331("add_multiplied_total", 2); // ADD_MULTIPLIED_TOTAL

        private final String name;
        private final int id;

        class_1323(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public int method_35543() { return id; }
        public String method_15434() { return name; }
    }
}
