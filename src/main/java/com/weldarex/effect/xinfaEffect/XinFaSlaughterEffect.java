/*
 * A marker status effect with no per-tick behaviour of its own. apply adds it with a clamped
 * amplifier and with particles and icon hidden; remove strips it.
 */
package com.weldarex.effect.xinfaEffect;

import com.weldarex.effect.tmwEffect;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class XinFaSlaughterEffect extends class_1291 {
    public XinFaSlaughterEffect(class_4081 category, int color) { super(category, color); }
    public static void apply(class_1309 e, int amplifier, int duration) {
        e.method_6092(new class_1293(tmwEffect.XINFAKILL_EFFECT, duration, Math.max(0, amplifier), false, false, false));
    }
    public static void remove(class_1309 e) {
        e.method_6016(tmwEffect.XINFAKILL_EFFECT);
    }
}
