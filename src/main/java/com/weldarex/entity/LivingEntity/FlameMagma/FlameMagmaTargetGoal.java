/*
 * Target-selection goal for FlameMagmaEntity, decided in its start check. While the mob is
 * hostile, it keeps any existing target. Otherwise it takes the nearest player within 16 blocks
 * who is visible and whose health is below two thirds of its own; if there is none, hostility is
 * cleared. It then falls back to hostile mobs within 8 blocks that match an entity-type tag and
 * the same health rule, and picks the nearest visible one.
 */
package com.weldarex.entity.LivingEntity.FlameMagma;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1405;
import net.minecraft.class_1588;
import net.minecraft.class_3483;

/**
 * 目标选择AI：
 * 1. 处于敌对状态时，保持当前目标；否则选择16格内血量低于自身2/3且可见的最近玩家，找不到则取消敌对状态。
 * 2. 检测8格内血量低于自身2/3的亡灵系敌对生物，可见则选为目标。
 * 3. 若没有符合条件的目标，则不主动攻击。
 */
public class FlameMagmaTargetGoal extends class_1405 {
    private final FlameMagmaEntity mob;

    public FlameMagmaTargetGoal(FlameMagmaEntity mob) {
        super(mob, false);
        this.mob = mob;
    }

    @Override
    public boolean method_6264() {
        if(mob.isHostile()){
            if (mob.method_5968() != null) return true;
            // 从最近玩家检查血量
            class_1309 player = mob.method_37908().method_18460(mob, 16.0);
            // The health limit is two thirds of the mob's current health. With 30 health the limit
            // is 20, so a player at 19 qualifies and one at 20 does not.
            if (player != null && player.method_6032() < mob.method_6032() * 2.0 / 3.0 && mob.method_6057(player)) {
                mob.method_5980(player);
                return true;
            }
            else {
                mob.setHostile(false);
            }
        }
        // 检测敌对生物
        List<class_1588> enemies = mob.method_37908().method_8390(
                class_1588.class,
                mob.method_5829().method_1014(8.0),
                e -> e.method_5864().method_20210(class_3483.field_46232) && e.method_6032() < mob.method_6032() * 2.0 / 3.0
        );

        if (!enemies.isEmpty()) {
            // 尝试选取目标
            class_1588 target = null;
            for (class_1588 candidate : enemies) {
                // Only visible candidates can win, so a nearer hidden mob is skipped instead of
                // blocking a farther visible one.
                if ((target == null || mob.method_5858(candidate) < mob.method_5858(target)) && mob.method_6057(candidate)) {
                    target = candidate;
                }
            }
            if (target != null) {
                mob.method_5980(target);
                return true;
            }
        }

        return false;
    }
}
