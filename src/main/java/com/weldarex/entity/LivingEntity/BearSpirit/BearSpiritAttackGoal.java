/*
 * Adds a ranged cast to a BearSpiritEntity's class_1366 goal: starting the goal plays the attack
 * animation, and each tick runs the parent logic, then may face the target and cast
 * EARTHSTAR_SKILL through CastList.
 */
package com.weldarex.entity.LivingEntity.BearSpirit;

import com.weldarex.Cast.CastList;

import net.minecraft.class_1309;
import net.minecraft.class_1366;
import net.minecraft.class_2183;

public class BearSpiritAttackGoal extends class_1366 {
    private final BearSpiritEntity bear;

    public BearSpiritAttackGoal(BearSpiritEntity entity, double speed, boolean pauseWhenMobIdle) {
        super(entity, speed, pauseWhenMobIdle);
        this.bear = entity;
    }

    @Override
    public void method_6269() {
        super.method_6269();
        bear.triggerAnim("bearspirit", "attack");
    }

    @Override
    public void method_6268() {
        super.method_6268();
        if (bear.method_37908().method_8608()) {
            return;
        }

        class_1309 target = bear.method_5968();
        if (target == null) {
            return;
        }

        // Every 3 seconds, cast at targets farther than 10 blocks
        if (bear.method_37908().method_8510() % 60L == 0L && bear.method_5858(target) > 100.0) {
            bear.method_5702(class_2183.class_2184.field_9851, target.method_19538());
            // The cast animation plays only when castByMob reports success.
            if (CastList.castByMob(CastList.EARTHSTAR_SKILL, bear, target)) {
                bear.triggerAnim("bearspirit", "cast");
            }
        }
    }

    @Override
    protected int method_38847(int ticks) {
        // Ignores ticks and always returns 30.
        return 30;
    }
}
