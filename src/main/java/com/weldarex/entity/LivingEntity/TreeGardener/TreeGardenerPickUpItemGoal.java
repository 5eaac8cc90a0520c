/*
 * Works once the gardener has a targetItem and isAtPosition puts it within 2.0 of targetPos. It
 * waits 10 countdown steps, then calls pickupSpecificItemAt on that position and clears targetItem
 * and targetPos, returning the gardener to the idle scan.
 */
package com.weldarex.entity.LivingEntity.TreeGardener;

import net.minecraft.class_1352;
import net.minecraft.class_3218;

public class TreeGardenerPickUpItemGoal extends class_1352 {
    private final TreeGardenerEntity gardener;
    private int pickupTimer = 0;

    public TreeGardenerPickUpItemGoal(TreeGardenerEntity gardener) {
        this.gardener = gardener;
    }

    @Override
    public boolean method_6264() {
        return gardener.targetItem != null && gardener.targetPos != null && gardener.isAtPosition(gardener.targetPos, 2.0);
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
        class_3218 world = (class_3218) gardener.method_37908();
        gardener.pickupSpecificItemAt(world, gardener.targetPos);
        gardener.targetItem = null;
        gardener.targetPos = null;
    }

    @Override
    public boolean method_6266() {

        // Once the pickup step nulls targetItem, both clauses are false and the goal ends. It can
        // also end after the timer if the item's method_31481 turns true first.
        return pickupTimer > 0 || (gardener.targetItem != null && gardener.targetItem.method_31481() == false);

    }
}
