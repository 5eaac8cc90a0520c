// Stand-in for Minecraft's OreFeature (class_3122); see README.
package net.minecraft;

import java.util.function.Function;

public final class class_3122 {
    private class_3122() {}

    /**
     * Whether the target replaces the state at pos: the rule must match; then, with the config's
     * discard chance, a position touching air is skipped.
     */
    public static boolean method_33983(class_2680 state, Function<class_2338, class_2680> posToState, class_5819 random,
                                       class_3124 config, class_3124.class_5876 target, class_2338.class_2339 pos) {
        if (!target.field_29068.method_16768(state, random)) return false;
        float chance = config.field_29064;
        boolean keepEvenIfExposed = chance <= 0.0F || (chance < 1.0F && random.method_43057() >= chance);
        if (keepEvenIfExposed) return true;
        for (class_2350 dir : class_2350.values()) {
            if (posToState.apply(pos.method_10093(dir)).method_26215()) return false;
        }
        return true;
    }
}
