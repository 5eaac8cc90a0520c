/*
 * Melee goal with its own cooldown. Each tick lowers attackInterval toward zero before the parent
 * tick runs. An attack is tried only at zero and when method_53715 accepts the target. The
 * interval resets to zero on start and becomes 40 ticks only after golem.attackTarget reports
 * success, so a failed attempt leaves no cooldown.
 */
package com.weldarex.entity.LivingEntity.LowTierGolem;

import net.minecraft.class_1309;
import net.minecraft.class_1366;

public class LowTierGolemAttackGoal extends class_1366 {
    private static final int ATTACK_INTERVAL_TICKS = 40;

    private final LowTierGolemEntity golem;
    private int attackInterval;

    public LowTierGolemAttackGoal(LowTierGolemEntity golem, double speed, boolean pauseWhenMobIdle) {
        super(golem, speed, pauseWhenMobIdle);
        this.golem = golem;
    }

    @Override
    public void method_6269() {
        super.method_6269();
        attackInterval = 0;
    }

    @Override
    public void method_6268() {
        if (attackInterval > 0) {
            attackInterval--;
        }
        super.method_6268();
    }

    @Override
    protected void method_6288(class_1309 target) {
        if (attackInterval > 0 || !this.method_53715(target)) {
            return;
        }
        // Runs before the attack result is known, so it happens even when attackTarget then fails.
        method_28346();
        if (golem.attackTarget(target)) {
            attackInterval = ATTACK_INTERVAL_TICKS;
        }
    }
}
