/*
 * Status effect with no tick or apply behaviour of its own.
 */
package com.weldarex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class EarthProtectionEffect extends class_1291 {
    protected EarthProtectionEffect(class_4081 category, int color) {
        super(category, color);
    }
}
