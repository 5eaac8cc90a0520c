/*
 * Wander goal for the hawk that runs only while it is not flying, deferring otherwise to the
 * parent goal's checks; destinations come from class_5532.method_31510 with a 20-block horizontal
 * and 7-block vertical range.
 */
package com.weldarex.entity.LivingEntity.Hawk;

import net.minecraft.class_1379;
import net.minecraft.class_243;
import net.minecraft.class_5532;

import org.jetbrains.annotations.Nullable;

public class HawkNightWanderGoal extends class_1379 {
    private static final int WANDER_RANGE_HORIZONTAL = 20;
    private static final int WANDER_RANGE_VERTICAL = 7;

    private final HawkEntity hawk;

    public HawkNightWanderGoal(HawkEntity hawk, double speed) {
        super(hawk, speed);
        this.hawk = hawk;
    }

    @Override
    public boolean method_6264() {
        // Flight check first, so the parent's check is skipped entirely while airborne.
        return !hawk.isFlying() && super.method_6264();
    }

    @Override
    public boolean method_6266() {
        return !hawk.isFlying() && super.method_6266();
    }

    @Nullable
    @Override
    protected class_243 method_6302() {
        return class_5532.method_31510(hawk, WANDER_RANGE_HORIZONTAL, WANDER_RANGE_VERTICAL);
    }
}
