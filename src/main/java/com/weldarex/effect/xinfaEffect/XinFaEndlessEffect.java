/*
 * A status effect that drives XinFaEndless on every tick while it is active. When the removal hook
 * fires, it clears that system's per-entity state, which is keyed by the entity's UUID. The static
 * apply and remove methods add or strip the effect instance.
 */
package com.weldarex.effect.xinfaEffect;

import com.weldarex.effect.tmwEffect;
import com.weldarex.xinfa.XinFaEndless;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class XinFaEndlessEffect extends class_1291 {
    public XinFaEndlessEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Always true, so the update runs every tick rather than on an interval.
        return true;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // There is no side check here, so this runs on both client and server and passes the
        // current world time.
        XinFaEndless.tick(entity, entity.method_37908().method_8510(), amplifier);
        return super.method_5572(entity, amplifier);
    }

    @Override
    public void method_58617(class_1309 entity, int amplifier, class_1297.class_5529 reason) {
        super.method_58617(entity, amplifier, reason);
        XinFaEndless.clear(entity.method_5667());
    }

    public static void apply(class_1309 entity, int amplifier, int duration) {
        // The amplifier is clamped to 0 or more, so -1 becomes 0. The three false flags make the
        // instance non-ambient, with no particles and no icon.
        entity.method_6092(new class_1293(
                tmwEffect.XINFAENDLESS_EFFECT,
                duration,
                Math.max(0, amplifier),
                false, false, false));
    }

    public static void remove(class_1309 entity) {
        entity.method_6016(tmwEffect.XINFAENDLESS_EFFECT);
    }
}
