// Stand-in for Minecraft's VillagerProfession (class_3852); see README.
package net.minecraft;

import com.google.common.collect.ImmutableSet;

import java.util.function.Predicate;

/** A villager profession: name, which workstations it takes, gatherable items, job sites, work sound. */
public record class_3852(String comp_818, Predicate<class_6880<class_4158>> comp_819, Predicate<class_6880<class_4158>> comp_820,
                         ImmutableSet<class_1792> comp_821, ImmutableSet<class_2248> comp_822, class_3414 comp_823) {
    /** FARMER */
    public static final class_3852 field_17056 = class_2378.method_10230(class_7923.field_41195,
            class_2960.method_60655("minecraft", "farmer"),
            new class_3852("farmer", e -> false, e -> false, ImmutableSet.of(), ImmutableSet.of(), null));

    @Override public String toString() { return comp_818; }
}
