package com.weldarex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4081;

public class EatSoulEffects extends class_1291 {
    protected EatSoulEffects() {
        super(class_4081.field_18272, 32767);
    }

    /**
     * Runs every tick for the slowdown; the hunger part below runs once every 20 ticks of the
     * player's age (once per second), whatever the amplifier.
     */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (entity instanceof class_1657 player) {
            // 减少饥饿值（一级减1，每级额外减amplifier）
            class_1702 hungerManager = player.method_7344();
            int currentFoodLevel = hungerManager.method_7586();
            boolean hungerSecond = player.field_6012 % 20 == 0;
            if (currentFoodLevel > 0 && hungerSecond) {
                // Amplifier 0 removes 1 point and amplifier 2 removes 3. The clamp to 0..20 means
                // a food level of 2 with amplifier 2 ends at 0, not -1.
                int newFoodLevel = currentFoodLevel - 1 - amplifier;
                hungerManager.method_7580(class_3532.method_15340(newFoodLevel, 0, 20));
            }

            // Once a second too, even when food is already 0. Amplifier 0 passes 0.1f; amplifier 2
            // passes 2.1f.
            if (hungerSecond) hungerManager.method_7583(0.1f + amplifier);
            // 减速效果（每级10%的速度减少）
            class_243 velocity = player.method_18798();
            // Only the horizontal components are scaled. Amplifier 0 leaves them as is, and
            // amplifier 3 keeps 70%.
            player.method_18800(
                    velocity.field_1352 * (1.0 - 0.1 * amplifier),
                    velocity.field_1351,
                    velocity.field_1350 * (1.0 - 0.1 * amplifier)
            );
        }
        return super.method_5572(entity, amplifier);
    }
}
