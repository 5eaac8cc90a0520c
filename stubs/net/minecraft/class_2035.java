// Stand-in for Minecraft's EnchantmentPredicate (class_2035): one enchantment at a level in a range; see README.
package net.minecraft;

import java.util.Optional;

public record class_2035(Optional<class_6880<class_1887>> comp_1804, class_2096.class_2100 comp_1805) {

    public class_2035(class_6880<class_1887> enchantment, class_2096.class_2100 levels) {
        this(Optional.of(enchantment), levels);
    }

    /** test: the stack has the enchantment at a level in the range (any enchantment when none is given) */
    public boolean method_8880(class_1799 stack) {
        class_9304 enchantments = stack.method_58657();
        if (comp_1804.isPresent()) {
            int level = enchantments.method_57536(comp_1804.get());
            return level > 0 && comp_1805.method_9054(level);
        }
        for (class_6880<class_1887> e : enchantments.levels().keySet()) {
            if (comp_1805.method_9054(enchantments.method_57536(e))) return true;
        }
        return false;
    }
}
