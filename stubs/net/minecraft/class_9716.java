// Stand-in for Minecraft's ApplyMobEffectEnchantmentEffect (class_9716); see README.
package net.minecraft;

import java.util.List;

/**
 * Gives the affected living entity one of the listed status effects (chosen at random), with a
 * duration in seconds and an amplifier each picked between their level-based min and max.
 */
public record class_9716(class_6885<class_1291> toApply, class_9704 minDuration, class_9704 maxDuration,
                         class_9704 minAmplifier, class_9704 maxAmplifier) implements class_9721 {
    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        if (!(user instanceof class_1309 living)) {
            return;
        }
        List<class_6880<class_1291>> effects = toApply.method_40239().toList();
        if (effects.isEmpty()) {
            return;
        }
        class_5819 random = living.method_59922();
        class_6880<class_1291> effect = effects.get(random.method_43048(effects.size()));
        float seconds = between(random, minDuration.method_60188(level), maxDuration.method_60188(level));
        int amplifier = Math.max(0, Math.round(between(random, minAmplifier.method_60188(level), maxAmplifier.method_60188(level))));
        living.method_6092(new class_1293(effect, Math.round(seconds * 20), amplifier));
    }

    private static float between(class_5819 random, float min, float max) {
        return min + random.method_43057() * Math.max(0, max - min);
    }
}
