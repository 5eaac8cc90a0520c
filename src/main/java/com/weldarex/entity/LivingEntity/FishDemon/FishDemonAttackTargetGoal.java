/*
 * A target-finding goal for FishDemonEntity that only accepts targets with less health than two
 * thirds of the fish's own. While hostile, the fish keeps an existing target or takes the closest
 * visible player within 16 blocks. If no player qualifies, it drops hostility and falls through to
 * the prey search. That search picks the nearest visible creature of the seven types listed in
 * isAquaticPrey within 12 blocks and passes it to method_5980.
 */
package com.weldarex.entity.LivingEntity.FishDemon;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1405;
import net.minecraft.class_1422;
import net.minecraft.class_1433;
import net.minecraft.class_1477;
import net.minecraft.class_1481;
import net.minecraft.class_1551;
import net.minecraft.class_1657;
import net.minecraft.class_5762;
import net.minecraft.class_5776;

/**
 * 寻找攻击目标：1.敌对时攻击附近的玩家 2.攻击附近的水生生物
 * - 目标要求血量低于鱼妖的2/3
 */
public class FishDemonAttackTargetGoal extends class_1405 {
    private final FishDemonEntity fish;

    public FishDemonAttackTargetGoal(FishDemonEntity fish) {
        super(fish, false);
        this.fish = fish;
    }

    @Override
    public boolean method_6264() {
        // 敌对状态下优先寻找玩家，找不到则解除敌对
        if (fish.isHostile()) {
            // An existing target keeps the goal active without rechecking its health or sight.
            if (fish.method_5968() != null) {
                return true;
            }
            class_1657 player = fish.method_37908().method_18460(fish, 16.0D);
            // Example: a fish at 30 health accepts a player below 20 (30 * 2.0 / 3.0), computed in
            // double arithmetic.
            if (player != null && player.method_6032() < fish.method_6032() * 2.0 / 3.0 && fish.method_6057(player)) {
                fish.method_5980(player);
                return true;
            }
            fish.setHostile(false);
        }

        // 扫描附近的水生猎物，选取最近且可见的
        List<class_1309> fishPrey = fish.method_37908().method_8390(class_1309.class,
                fish.method_5829().method_1014(12D),                // 寻找的范围12格远
                this::isAquaticPrey
        );

        class_1309 nearestPrey = null;
        double nearestDistance = Double.MAX_VALUE;
        for (class_1309 prey : fishPrey) {
            if (prey == fish || !fish.method_6057(prey)) continue;

            // Only a strictly smaller distance replaces the current pick, so on a tie the entity
            // that comes earlier in the list is kept.
            double distance = fish.method_5858(prey);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearestPrey = prey;
            }
        }

        if (nearestPrey != null) {
            fish.method_5980(nearestPrey);
            return true;
        }

        return false;
    }

    private boolean isAquaticPrey(class_1309 entity) {
        return (entity instanceof class_1422 ||
                entity instanceof class_1477 ||
                entity instanceof class_5776 ||
                entity instanceof class_5762 ||
                entity instanceof class_1433 ||
                entity instanceof class_1481 ||
                entity instanceof class_1551)
                && (entity.method_6032() < fish.method_6032() * 2.0 / 3.0); // 血量条件
    }
}
