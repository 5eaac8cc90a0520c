/*
 * Binds the element regeneration effect to cultivation tmw:changchun_gong with mana index 0; the
 * caller supplies the category and colour.
 */
package com.weldarex.effect.mainCultivation;

import net.minecraft.class_2960;
import net.minecraft.class_4081;

public class ChangChunEffect extends ElementRegenEffect {
    public ChangChunEffect(class_4081 category, int color) {
        super(category, color, class_2960.method_60655("tmw", "changchun_gong"), 0);
    }
}
