/*
 * Status effect that hands its per-tick work to FlameBreathSkill.tickEffect and returns that
 * call's result as its own.
 */
package com.weldarex.effect;

import com.weldarex.Cast.MartialArt.FlameBreathSkill;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class FlameBreathEffect extends class_1291 {
    protected FlameBreathEffect() {
        super(class_4081.field_18273, 0xFF4500);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Always true, so the skill sees every tick.
        return true;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        return FlameBreathSkill.tickEffect(entity);
    }
}
