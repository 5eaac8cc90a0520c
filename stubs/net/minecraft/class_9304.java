// Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304); see README.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The enchantments on a stack: each enchantment with its level. */
public class class_9304 {
    /** DEFAULT: no enchantments. */
    public static final class_9304 field_49385 = new class_9304(Map.of());

    private final Map<class_6880<class_1887>, Integer> levels;

    public class_9304(Map<class_6880<class_1887>, Integer> levels) {
        this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
    }

    /** getLevel: 0 when the enchantment is not there. */
    public int method_57536(class_6880<class_1887> enchantment) {
        for (Map.Entry<class_6880<class_1887>, Integer> e : levels.entrySet()) {
            if (e.getKey().equals(enchantment) || e.getKey().comp_349() == enchantment.comp_349()) {
                return e.getValue();
            }
        }
        return 0;
    }

    /** Every enchantment with its level. */
    public Map<class_6880<class_1887>, Integer> levels() {
        return levels;
    }
}
