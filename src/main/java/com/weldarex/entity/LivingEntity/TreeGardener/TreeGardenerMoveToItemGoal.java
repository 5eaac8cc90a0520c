/*
 * Walks the gardener to the targetPos chosen for a targetItem, requesting a path at speed 1.0 on
 * start and again each step while method_6266 holds. It continues while isAtPosition says it is
 * beyond 2.0 and navigation reports method_23966. If isMoving stays false in one block for more
 * than 20 counted steps, it drops the item job and halts navigation so the idle scan can choose
 * again.
 */
package com.weldarex.entity.LivingEntity.TreeGardener;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_2338;

public class TreeGardenerMoveToItemGoal extends class_1352 {
    private final TreeGardenerEntity gardener;

    private class_2338 lastPos;
    private int stuckTicks;

    public TreeGardenerMoveToItemGoal(TreeGardenerEntity gardener) {
        this.gardener = gardener;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        boolean tf = gardener.targetItem != null && gardener.targetPos != null;
        return tf;
    }

    @Override
    public boolean method_6266() {
        boolean tf = method_6264() && !gardener.isAtPosition(gardener.targetPos, 2.0) && gardener.method_5942().method_23966();
        return tf;
    }

    @Override
    public void method_6269() {
        gardener.method_5942().method_6337(gardener.targetPos.method_10263(), gardener.targetPos.method_10264(), gardener.targetPos.method_10260(), 1.0);
    }

    @Override
    public void method_6270() {
        super.method_6270();
    }

    @Override
    public void method_6268() {

        if (!gardener.isMoving()) { // 近似判断
            class_2338 pos = gardener.method_24515();
            // lastPos begins as null, so the first still step only records the block and counting
            // starts on the next one. Any movement resets both values, so only an unbroken still
            // run in one block triggers the drop.
            if (pos.equals(lastPos)) {
                stuckTicks++;
                if (stuckTicks > 20) {
                    gardener.targetItem = null;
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

        if (method_6266()) {
            method_6269();
        }
    }
}
