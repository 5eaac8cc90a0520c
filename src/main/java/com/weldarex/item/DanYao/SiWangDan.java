/*
 * Builds a snack with method_19237(20.0F) and three timed effects, creating a new component per
 * instance from the given settings.
 */
package com.weldarex.item.DanYao;

import com.weldarex.effect.tmwEffect;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_4174;

public class SiWangDan extends BaseDanYao{
    public SiWangDan(class_1792.class_1793 settings) {
        // 20 * 180 is 3600 ticks, three minutes, for the first two effects at amplifier 1; the
        // third lasts 20 * 120, two minutes.
        super(settings, new class_4174.class_4175()
                .method_19240()
                .method_19241()
                .method_19237(20.0F)
                .method_19239(new class_1293(class_1294.field_5910, 20 * 180, 1), 1.0F)
                .method_19239(new class_1293(class_1294.field_5904, 20 * 180, 1), 1.0F)
                .method_19239(new class_1293(tmwEffect.JUQI, 20 * 120, 0), 1.0F)
                .method_19242());
    }
}
