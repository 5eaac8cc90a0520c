/*
 * Makes the cultivator cast one owned spell at its target after a countdown of CAST_INTERVAL_TICKS
 * start checks, then re-arms the countdown.
 */
package com.weldarex.entity.LivingEntity.SwordCultivator;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class SwordCultivatorCastGoal extends class_1352 {
    private final SwordCultivatorEntity cultivator;
    private int cooldown = SwordCultivatorEntity.CAST_INTERVAL_TICKS;

    public SwordCultivatorCastGoal(SwordCultivatorEntity cultivator) {
        this.cultivator = cultivator;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = cultivator.method_5968();
        // Resetting here means that a newly found target always waits the full countdown, and that
        // the client side never casts.
        if (target == null || cultivator.method_37908().method_8608()) {
            cooldown = SwordCultivatorEntity.CAST_INTERVAL_TICKS;
            return false;
        }

        cooldown--;
        return cooldown <= 0;
    }

    @Override
    public void method_6269() {
        class_1309 target = cultivator.method_5968();
        cooldown = SwordCultivatorEntity.CAST_INTERVAL_TICKS;
        if (target != null) {
            cultivator.castRandomOwnedSpell(target);
        }
    }

    @Override
    public boolean method_6266() {
        // Returning false makes each start a single cast, and a fresh countdown begins on the next
        // checks.
        return false;
    }
}
