/*
 * Builds one XinFaUrgentEffect instance and registers it under tmw:xinfa_urgent_effect when the
 * class initializes; the empty onInitialize exists only to trigger that.
 */
package com.weldarex.effect.xinfaEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class XinFaUrgentEffectRegistry {
    /**
     * Declared before the handle field so it exists when the static register call runs.
     */
    public static final class_1291 S_XINFAURGENT = new XinFaUrgentEffect(class_4081.field_18271, 0);

    public static final class_6880<class_1291> XINFAURGENT_EFFECT =
            register("xinfa_urgent_effect", S_XINFAURGENT);

    /**
     * Same body as register in the three sibling effect classes, each of which keeps its own copy.
     */
    public static class_6880<class_1291> register(String path, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174,
                class_2960.method_60655("tmw", path),
                effect);
    }

    public static void onInitialize() {}
}
