/*
 * Melee attack goal for the fish demon that plays its attack animation when it starts and also
 * casts a spell while fighting. On the server, on any tick where world time is a multiple of 60
 * (every 3 seconds), it turns toward its current target and casts ICESPICKE_SKILL through
 * CastList.castByMob.
 */
package com.weldarex.entity.LivingEntity.FishDemon;

import com.weldarex.Cast.CastList;

import net.minecraft.class_1309;
import net.minecraft.class_1366;
import net.minecraft.class_2183;

public class FishDemonMeleeAttackGoal extends class_1366 {
    private final FishDemonEntity fish;

    public FishDemonMeleeAttackGoal(FishDemonEntity fish, double speed, boolean pauseWhenMobIdle) {
        super(fish, speed, pauseWhenMobIdle);
        this.fish = fish;
    }

    @Override
    public void method_6269() {
        super.method_6269();
        fish.triggerAnim("fishdemon", "attack");
    }

    @Override
    public void method_6268() {
        super.method_6268();
        if (fish.method_37908().method_8608()) return;

        class_1309 target = fish.method_5968();
        if (target == null) return;

        // The check uses the world clock, so all attacking fish demons cast on the same ticks.
        if (fish.method_37908().method_8510() % 60L == 0) {
            fish.method_5702(class_2183.class_2184.field_9851, target.method_19538());
            CastList.castByMob(CastList.ICESPICKE_SKILL, fish, target);
        }
    }

    @Override
    protected int method_38847(int ticks) {
        return 10 + 15;
    }
}
