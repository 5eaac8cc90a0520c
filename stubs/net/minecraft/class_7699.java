// Stand-in for Minecraft's FeatureSet (class_7699): a set of enabled feature flags; see README.
package net.minecraft;

import java.util.Set;

public final class class_7699 {
    private final Set<String> flags;

    public class_7699(Set<String> flags) {
        this.flags = Set.copyOf(flags);
    }

    /** contains(flag) */
    public boolean contains(String flag) {
        return flags.contains(flag);
    }

    @Override
    public String toString() {
        return "FeatureSet" + flags;
    }
}
