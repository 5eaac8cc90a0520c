/*
 * Swims the fish demon toward the shared targetPos while a harvest target exists, re-issuing the
 * path each tick. It runs only while the target is more than 2 blocks away and the navigation's
 * method_23966 holds. If the entity stays in one block without horizontal motion for 41 straight
 * checks, the whole harvest task is cleared so the idle goal can pick another.
 */
package com.weldarex.entity.LivingEntity.FishDemon;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_2338;

public class FishDemonMoveToGoal extends class_1352 {
    private final FishDemonEntity fish;
    private class_2338 lastPos;
    private int stuckTicks;

    public FishDemonMoveToGoal(FishDemonEntity fish) {
        this.fish = fish;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return (fish.targetItem != null || fish.targetBlock != null) && fish.targetPos != null;
    }

    @Override
    public boolean method_6266() {
        return method_6264() && !fish.isAtPosition(fish.targetPos, 2.0) && fish.method_5942().method_23966();
    }

    @Override
    public void method_6269() {
        fish.method_5942().method_6337(
                fish.targetPos.method_10263() + 0.5,
                fish.targetPos.method_10264(),
                fish.targetPos.method_10260() + 0.5,
                1.0
        );
    }

    @Override
    public void method_6268() {
        if (!fish.isMoving()) {
            class_2338 pos = fish.method_24515();
            if (pos.equals(lastPos)) {
                // The first still tick in a new block only records that block; each later still
                // tick there adds one, and the task is dropped once the count passes 40.
                if (++stuckTicks > 40) {
                    fish.clearHarvestTask();
                    fish.method_5942().method_6340();
                    stuckTicks = 0;
                    lastPos = null;
                    return;
                }
            } else {
                stuckTicks = 0;
                lastPos = pos;
            }
        } else {
            stuckTicks = 0;
            lastPos = null;
        }

        if (method_6266()) {
            method_6269();
        }
    }

    @Override
    public void method_6270() {
        super.method_6270();
    }
}
