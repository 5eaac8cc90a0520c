/*
 * Walks the gardener to targetPos for its currentTree, requesting a path with method_6337 at speed
 * 1.0 on start and again each step while method_6266 holds. It continues while navigation reports
 * method_23966 and isAtPosition says it is beyond 4.0. Staying in one block too long clears
 * currentTree and targetPos and stops navigation, so TreeGardenerIdleGoal can scan again.
 */
package com.weldarex.entity.LivingEntity.TreeGardener;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_2338;

public class TreeGardenerMoveToTreeGoal extends class_1352 {
    private final TreeGardenerEntity gardener;

    // 移动卡住恢复检测字段
    private class_2338 lastPos;
    private int stuckTicks;

    public TreeGardenerMoveToTreeGoal(TreeGardenerEntity gardener) {
        this.gardener = gardener;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        boolean hasTree = gardener.currentTree != null;
        boolean hasPos = gardener.targetPos != null;
        boolean res = hasTree && hasPos;
        return res;
    }

    @Override
    public boolean method_6266() {
        boolean canSt = method_6264();
        // This 4.0 is smaller than the 5.0 that TreeGardenerDestroyTreeGoal checks before it
        // starts.
        boolean atPos = gardener.targetPos != null && gardener.isAtPosition(gardener.targetPos, 4.0);
        boolean following = gardener.method_5942().method_23966();
        double dist = gardener.targetPos != null ? Math.sqrt(gardener.method_5649(gardener.targetPos.method_10263() + 0.5, gardener.targetPos.method_10264(), gardener.targetPos.method_10260() + 0.5)) : -1;
        boolean cont = canSt && !atPos && following;
        return cont;
    }

    @Override
    public void method_6269() {
        gardener.method_5942().method_6337(gardener.targetPos.method_10263(), gardener.targetPos.method_10264(), gardener.targetPos.method_10260(), 1.0);
    }



    /**
     * Unlike the item goal, the stuck count only advances while method_23966 holds or the gardener
     * is still outside the destroy goal's 5.0 range. More than 20 ticks in the same block drops the
     * tree and its position.
     */
    @Override
    public void method_6268() {

        // 检测卡住
        if (gardener.method_5942().method_23966() || (gardener.targetPos != null && !gardener.isAtPosition(gardener.targetPos, 5.0))) {
            class_2338 pos = gardener.method_24515();
            if (pos.equals(lastPos)) {
                stuckTicks++;
                if (stuckTicks > 20) {
                    gardener.currentTree = null;
                    gardener.targetPos = null;
                    gardener.method_5942().method_6340();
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

        // Requesting the path again on each running step refreshes navigation toward targetPos.
        // The stuck branch returns before this, so a path is never requested to the targetPos it
        // just cleared.
        if (method_6266()) {
            method_6269();
        }
    }
}
