// Stand-in for Minecraft's LootCondition (class_5341); see README.
package net.minecraft;

import java.util.function.Predicate;

/** A condition on a loot context (a pool, an entry or an enchantment effect applies only if it holds). */
public interface class_5341 extends Predicate<class_47> {
    /** getType */
    class_5342 method_29325();

    /** Builder of a condition. */
    @FunctionalInterface
    interface class_210 {
        /** build */
        class_5341 build();
    }
}
