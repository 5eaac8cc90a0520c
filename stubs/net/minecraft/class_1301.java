// Stand-in for Minecraft's EntityPredicates (class_1301); see README.
package net.minecraft;

import java.util.function.Predicate;

/** Common entity filters. */
public final class class_1301 {
    private class_1301() {}

    /** canBePushedBy(entity): pushable entities other than the entity itself. */
    public static Predicate<class_1297> method_5911(class_1297 entity) {
        return e -> e != entity && e.method_5810();
    }

    /** VALID_ENTITY: alive entities. */
    public static final Predicate<class_1297> field_6154 = class_1297::method_5805;
}
