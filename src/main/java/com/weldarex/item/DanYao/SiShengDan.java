/*
 * Builds a snack with method_19237(20.0F) and three timed effects, creating a new component for
 * each instance from the settings passed in.
 */
package com.weldarex.item.DanYao;

import com.weldarex.effect.tmwEffect;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_4174;

public class SiShengDan extends BaseDanYao {
    public SiShengDan(class_1792.class_1793 settings) {
        // 20 * 120 is 2400 ticks, two minutes, for all three effects; the first two use amplifier
        // 1, one level above amplifier 0.
        super(settings, new class_4174.class_4175()
                .method_19240()
                .method_19241()
                .method_19237(20.0F)
                .method_19239(new class_1293(class_1294.field_5910, 20 * 120, 1), 1.0F)
                .method_19239(new class_1293(class_1294.field_5904, 20 * 120, 1), 1.0F)
                .method_19239(new class_1293(tmwEffect.JUQI, 20 * 120, 0), 1.0F)
                .method_19242());
    }
}
