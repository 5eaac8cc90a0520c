/*
 * Adds to the class_1366 behavior: starting the goal triggers the "attack" animation, and on the
 * side where method_8608 is false, each method_6268 call that has a method_5968 target casts
 * CastList.FIREBALL_SKILL at it whenever method_8510 is an exact multiple of 60.
 */
package com.weldarex.entity.LivingEntity.FlameMagma;

import com.weldarex.Cast.CastList;

import net.minecraft.class_1309;
import net.minecraft.class_1366;
import net.minecraft.class_2183;

public class FlameMagmaAttackGoal extends class_1366 {
    private final FlameMagmaEntity magma;
    public FlameMagmaAttackGoal(FlameMagmaEntity entity, double speed, boolean pauseWhenMobIdle) {
        super(entity, speed, pauseWhenMobIdle);
        this.magma = entity;
    }

    @Override
    public void method_6269() {
        super.method_6269();
        magma.triggerAnim("flamemagma", "attack");
    }

    @Override
    public void method_6268() {
        super.method_6268();
        if (magma.method_37908().method_8608()) return;
        class_1309 target = magma.method_5968();
        if (target == null) return;
        // Cast a fireball every 60 ticks
        if (magma.method_37908().method_8510() % 60 == 0) {
            magma.method_5702(class_2183.class_2184.field_9851, target.method_19538());
            CastList.castByMob(CastList.FIREBALL_SKILL, magma, target);
        }
    }

    /**
     * Ignores ticks and returns 30 for every input, so any base-class timing built from this
     * method uses 30.
     */
    @Override
    protected int method_38847(int ticks) {
        return 30;
    }
}
