// Stand-in for Minecraft's FeatureFlags (class_7701); see README.
package net.minecraft;

import java.util.Set;

public final class class_7701 {
    private class_7701() {
    }

    /** VANILLA_FEATURES */
    public static final class_7699 field_40182 = new class_7699(Set.of("vanilla"));
}
