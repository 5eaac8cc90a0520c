/*
 * Pairs the caller's settings with one shared static component: a snack with method_19237(20.0F)
 * and three one-minute effects at amplifier 0.
 */
package com.weldarex.item.DanYao;

import com.weldarex.effect.tmwEffect;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_4174;

public class SiJunZiDan extends BaseDanYao {
    public SiJunZiDan(class_1792.class_1793 settings) {
        super(settings, SIJUNZIDAN);
    }
    /**
     * 20 * 60 is 1200 ticks, one minute at 20 ticks per second. The field is declared after the
     * constructor but is set during class initialization, before any instance exists.
     */
    public static final class_4174 SIJUNZIDAN = new class_4174.class_4175()
            .method_19240()
            .method_19241()
            .method_19237(20.0F)
            .method_19239(new class_1293(class_1294.field_5910, 20 * 60, 0), 1.0F)
            .method_19239(new class_1293(class_1294.field_5904, 20 * 60, 0), 1.0F)
            .method_19239(new class_1293(tmwEffect.JUQI, 20 * 60, 0), 1.0F)
            .method_19242();
}
