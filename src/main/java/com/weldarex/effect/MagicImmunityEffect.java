/*
 * Status effect with category field_18271 and color 0; its tick hook runs on durations divisible
 * by 20 and only defers to the base method.
 */
package com.weldarex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class MagicImmunityEffect extends class_1291 {
    public MagicImmunityEffect() {
        super(class_4081.field_18271, 0);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // A duration of 60 passes at 60, 40 and 20.
        return duration % 20 == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (entity.method_37908().method_8608()) {

        }
        return super.method_5572(entity, amplifier);
    }
}
