/*
 * Turns a line of ground blocks into soul stone along each of the four horizontal arms, from ten
 * blocks out in to the center, one arm after another. Each arm is a delayed action that, when it
 * runs, schedules eleven more delayed placements 7 ticks apart, each also spawning a soul particle
 * at its point.
 */
package com.weldarex.Array.GetSoulSword;

import com.weldarex.block.tmwBlocks;
import com.weldarex.client.event.sumonSoulParticle;
import com.weldarex.event.DelayedCrafting;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

public class replaceblock{
    public static void replaceGroundWithSoulStone(class_3218 world, class_2338 center) {
        // 定义方向列表
        List<class_2350> directions = Arrays.asList(
                class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039
        );
        // Arms start at 80, 150, 220 and 290 ticks and each spans 70 ticks of its own, so each arm
        // begins as the previous one places its last block and all end by tick 360.
        int currentDelay = 80;
        int perDirectionDuration = 70;
        for (class_2350 direction : directions) {
            // currentDelay changes every pass, so the lambda captures a final copy of this pass's
            // value.
            final int directionFinalDelay  = currentDelay;
            final class_2350 directionForClosure = direction;
            // 使用 scheduleDelayedAction 排列每个 direction 的执行：
            DelayedCrafting.scheduleDelayedAction(
                    world,
                    center,
                    null,
                    directionFinalDelay,
                    action -> {
                // 1. 计算 slabPos（10 格偏移）
                        class_2338 slabPos = center.method_10079(directionForClosure, 10);

                // 2. 计算从 slabPos 到 center 的直线上 11 个 [计算点] 的浮点坐标和对应 delay
                // i 从 0..10，每个点以 7 tick 作为间隔
                int distance = 10;
                for (int i = 0; i <= distance; i++) {
                    // 计算插值参数 t，t 从 0.0 到 1.0
                    int delayint = i * 7;
                    // With t = i / 10 and the slab exactly 10 blocks away along one axis, each
                    // step moves one block: for north, i = 3 gives z = cz - 10 + 10 * 0.3, three
                    // blocks closer than the slab. The other two coordinates equal the center's,
                    // so y stays at the center's level.
                    double t = (double) i / (double) distance;

                    // 计算精确地面覆盖点坐标（浮点）
                    double rawX = slabPos.method_10263() + (center.method_10263() - slabPos.method_10263()) * t;
                    double rawY = slabPos.method_10264() + (center.method_10264() - slabPos.method_10264()) * t;
                    double rawZ = slabPos.method_10260() + (center.method_10260() - slabPos.method_10260()) * t;

                    // 把该坐标按 X、Y、Z 向下取整（floor），用于放置地面方块
                    int blockX = class_3532.method_15357(rawX);
                    int blockY = class_3532.method_15357(rawY);
                    int blockZ = class_3532.method_15357(rawZ);

                    // Copies for the inner lambda: the raw values place the particle, the floored
                    // ones the block.
                    final double posX = rawX;
                    final double posY = rawY;
                    final double posZ = rawZ;
                    final int finalblockX = blockX;
                    final int finalblockY = blockY;
                    final int finalblockZ = blockZ;

                    // 调度：把该点下方一格的地面方块修改为 SOUL_STONE
                    DelayedCrafting.scheduleDelayedAction(
                            world,
                            center,
                            null ,
                            delayint,
                            action2 -> {

                        // One below the interpolated point, so the blocks replaced lie at the
                        // level under the center block.
                        class_2338 groundPos = new class_2338(finalblockX, finalblockY-1, finalblockZ);

                        // Flag 2 sends the change to clients without a neighbour block update.
                        world.method_8652(groundPos, tmwBlocks.SOUL_STONE.method_9564(), 2);

                        sumonSoulParticle.SoulParticle(1, world, posX, posY, posZ);
                    });
                } // end for i
                    } // end action lambda
            ); // end scheduleDelayedAction(direction)
            currentDelay += perDirectionDuration;
        } // end for directions
    }
}
