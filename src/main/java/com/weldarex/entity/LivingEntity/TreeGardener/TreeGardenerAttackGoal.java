/*
 * Adds a timed skill cast to the inherited class_1366 behaviour for TreeGardenerEntity. When
 * method_8608 is false, the gardener has a method_5968 target and the world's method_8510 value is
 * a multiple of 60, it turns toward the target's position and casts CastList.VINEWHIP_SKILL
 * through CastList.castByMob. method_6269 also triggers the "attack" clip on the "treegardener"
 * controller.
 */
package com.weldarex.entity.LivingEntity.TreeGardener;

import com.weldarex.Cast.CastList;

import net.minecraft.class_1309;
import net.minecraft.class_1366;
import net.minecraft.class_2183;

public class TreeGardenerAttackGoal extends class_1366 {
    private final TreeGardenerEntity gardener;

    public TreeGardenerAttackGoal(TreeGardenerEntity entity, double speed, boolean pauseWhenMobIdle) {
        super(entity, speed, pauseWhenMobIdle);
        this.gardener = entity;
    }

    /**
     * 每tick调用，按间隔面向目标并发射攻击
     */
    @Override
    public void method_6268() {
        super.method_6268();
        if (gardener.method_37908().method_8608()) return;

        // 获取攻击目标
        class_1309 target = gardener.method_5968();
        // The cadence uses the world-wide method_8510 value rather than a per-goal counter. Every
        // gardener therefore casts on the same multiples of 60, and the wait after picking a
        // target depends on where that value stands.
        if (target == null) return;

        // 攻击间隔控制（每60 tick发射一次）
        if (gardener.method_37908().method_8510() % 60 == 0) {
            // 面向目标
            gardener.method_5702(class_2183.class_2184.field_9851, target.method_19538());
            // 发射攻击
            CastList.castByMob(CastList.VINEWHIP_SKILL, gardener, target);
        }
    }

    /**
     * 在攻击开始时触发动画
     */
    @Override
    public void method_6269() {
        super.method_6269();
        // 触发攻击动画
        gardener.triggerAnim("treegardener", "attack");
    }

    /**
     * 所有间隔统一固定为 30 tick
     */
    protected int method_38847(int ticks) {
        return 30;
    }
}
