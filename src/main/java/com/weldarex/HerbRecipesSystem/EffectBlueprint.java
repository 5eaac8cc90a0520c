/*
 * Describes one effect, duration and amplifier; createInstance builds a new non-ambient instance,
 * with particles and icon shown, on every call.
 */
package com.weldarex.HerbRecipesSystem;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_6880;

public record EffectBlueprint(
        class_6880<class_1291> effect,
        int duration,
        int amplifier
) {
    public class_1293 createInstance() {
        return new class_1293(
                effect,
                duration,
                amplifier,
                false,  // ambient
                true,   // showParticles
                true    // showIcon
        );
    }
}
