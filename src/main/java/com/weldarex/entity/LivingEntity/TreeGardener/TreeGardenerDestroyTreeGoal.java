/*
 * Works once the gardener holds a currentTree and isAtPosition reports it within 5.0 of targetPos.
 * It waits 100 countdown steps, then calls destroyTree and counts it in treesProcessedToday,
 * unless the 3 + level cap is reached. Either way it clears currentTree and targetPos and stops
 * the gardener's controller, which lets TreeGardenerIdleGoal scan again.
 */
package com.weldarex.entity.LivingEntity.TreeGardener;

import net.minecraft.class_1352;
import net.minecraft.class_3218;

public class TreeGardenerDestroyTreeGoal extends class_1352 {
    private final TreeGardenerEntity gardener;
    private int destroyTimer = 0;

    public TreeGardenerDestroyTreeGoal(TreeGardenerEntity gardener) {
        this.gardener = gardener;
    }

    @Override
    public boolean method_6264() {
        return gardener.currentTree != null && gardener.isAtPosition(gardener.targetPos, 5.0);
    }

    @Override
    public void method_6269() {
        this.destroyTimer = 100;
    }

    @Override
    public void method_6268() {
        gardener.triggerAnim("treegardener", "tree");
        if (destroyTimer > 0) {
            destroyTimer--;
            return;
        }

        class_3218 world = (class_3218) gardener.method_37908();
        // Daily cap check. With level 2, trees are handled while treesProcessedToday is 0 to 4,
        // which is five per day.
        if (gardener.currentTree != null && gardener.treesProcessedToday < 3 + gardener.level) {
            gardener.destroyTree(gardener.currentTree);
            gardener.treesProcessedToday++;
        }
        gardener.currentTree = null;
        gardener.targetPos = null;
        gardener.controller.stop();
    }

    @Override
    public boolean method_6266() {
        // The timer keeps the goal running through the whole wait even if the gardener drifts out
        // of range. After the final step nulls currentTree, both clauses are false and the goal
        // ends.
        return destroyTimer > 0 || (gardener.currentTree != null && gardener.isAtPosition(gardener.targetPos, 5.0));
    }
}
