/*
 * A goal for FishDemonEntity that starts when targetBlock is set and the fish is within 5 of
 * targetPos. It counts down 30 ticks, then breaks the block only if it is still kelp and
 * kelpProcessedToday is below getMaxKelpPerDay(). Either way it then calls clearHarvestTask. While
 * the timer runs, method_6266 keeps the goal active no matter where the fish is.
 */
package com.weldarex.entity.LivingEntity.FishDemon;

import net.minecraft.class_1352;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * 破坏海带目标
 * - 到达目标位置附近后等待一段时间，再破坏目标海带
 * - 每天处理的海带数量有上限
 */
public class FishDemonBreakKelpGoal extends class_1352 {
    private final FishDemonEntity fish;
    private int breakTimer = 0;

    public FishDemonBreakKelpGoal(FishDemonEntity fish) {
        this.fish = fish;
    }

    @Override
    public boolean method_6264() {
        return fish.targetBlock != null &&
                fish.targetPos != null &&
                fish.isAtPosition(fish.targetPos, 5.0);
    }

    @Override
    public void method_6269() {
        // 30 ticks is 1.5 seconds at 20 ticks per second. The timer is reset each time the goal
        // starts.
        this.breakTimer = 30; // 1.5秒破坏时间
    }

    @Override
    public void method_6268() {
        if (this.breakTimer > 0) {
            this.breakTimer--;
            return;
        }

        class_3218 world = (class_3218) fish.method_37908();
        class_2680 state = world.method_8320(fish.targetBlock);

        // The block state is read again after the wait, so a block that is no longer kelp, or a
        // reached daily limit, means nothing is broken.
        if (fish.isKelpBlock(state) && fish.kelpProcessedToday < fish.getMaxKelpPerDay()) {
            // 破坏并掉落海带
            world.method_22352(fish.targetBlock, true);
            fish.kelpProcessedToday++;

            // 粒子效果
            world.method_14199(
                    class_2398.field_11247,
                    fish.targetBlock.method_10263() + 0.5,
                    fish.targetBlock.method_10264() + 0.5,
                    fish.targetBlock.method_10260() + 0.5,
                    8, 0.3, 0.3, 0.3, 0.05
            );
        }

        // Called even when nothing was broken, so one attempt ends the harvest task either way.
        fish.clearHarvestTask();
    }

    @Override
    public boolean method_6266() {
        // The timer alone keeps the goal running; after it reaches 0, the goal continues only
        // while targetBlock is set and the fish is still within 5 of targetPos.
        return this.breakTimer > 0 || (fish.targetBlock != null && fish.isAtPosition(fish.targetPos, 5.0));
    }
}
