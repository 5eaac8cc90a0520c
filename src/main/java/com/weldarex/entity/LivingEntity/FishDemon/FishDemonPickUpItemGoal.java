/*
 * Collects a targeted kelp item once the fish demon is within 2 blocks of targetPos. It waits 10
 * ticks, then gathers every kelp item entity around that block into the entity's inventory and
 * clears the harvest task. It declares no control flags, so it can run alongside the move goal.
 */
package com.weldarex.entity.LivingEntity.FishDemon;

import net.minecraft.class_1352;
import net.minecraft.class_3218;

public class FishDemonPickUpItemGoal extends class_1352 {
    private final FishDemonEntity fish;
    private int pickupTimer = 0;

    public FishDemonPickUpItemGoal(FishDemonEntity fish) {
        this.fish = fish;
    }

    @Override
    public boolean method_6264() {
        return fish.targetItem != null && fish.targetPos != null && fish.isAtPosition(fish.targetPos, 2.0);
    }

    @Override
    public void method_6269() {
        pickupTimer = 10;
    }

    @Override
    public void method_6268() {
        if (pickupTimer > 0) {
            pickupTimer--;
            return;
        }

        class_3218 world = (class_3218) fish.method_37908();
        fish.pickupItemAt(world, fish.targetPos);
        fish.clearHarvestTask();
    }

    @Override
    public boolean method_6266() {
        // After the wait, the goal keeps running only while the target item entity is still
        // present; collecting it or clearing the task ends the goal.
        return pickupTimer > 0 || (fish.targetItem != null && !fish.targetItem.method_31481());
    }
}
