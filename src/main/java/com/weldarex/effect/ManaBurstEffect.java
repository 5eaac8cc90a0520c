/*
 * Status effect that hands its per-tick work to ManaBurstSkill.tickEffect and returns that call's
 * result as its own.
 */
package com.weldarex.effect;

import com.weldarex.Cast.MartialArt.ManaBurstSkill;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class ManaBurstEffect extends class_1291 {
    protected ManaBurstEffect() {
        super(class_4081.field_18273, 0xE8C46A);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Always true, so the skill sees every tick.
        return true;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        return ManaBurstSkill.tickEffect(entity);
    }
}
