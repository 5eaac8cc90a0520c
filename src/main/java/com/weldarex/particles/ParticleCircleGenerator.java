/*
 * Draws a ring that grows outward one block of radius at a time. It schedules one delayed action
 * per radius through DelayedCrafting, and each action traces a full circle of single particles
 * around the block centre.
 */
package com.weldarex.particles;

import com.weldarex.event.DelayedCrafting;

import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Ring r fires after r * (totalTicks / maxRadius) ticks, using integer division. With totalTicks
 * 40 and maxRadius 5, rings fire at 8, 16, 24, 32 and 40. A maxRadius of 0 throws
 * ArithmeticException, and a totalTicks below maxRadius fires every ring at delay 0.
 */
public class ParticleCircleGenerator {

    /**
     * 逐步生成粒子层组成的圆环
     * @param world 服务器世界对象
     * @param center 圆心位置
     * @param particle 粒子类型
     * @param maxRadius 圆环最大半径
     * @param totalTicks 完全总时长
     */
    public static void spawnExpandingParticleRing(class_3218 world, class_2338 center, class_2394 particle, int maxRadius, int totalTicks) {
        // 中心点
        class_243 centerVec = class_243.method_24953(center);

        // 计算每层粒子的生成间隔
        int ticksPerRadius = totalTicks / maxRadius;

        // 循环生成每层圆环
        for (int radius = 1; radius <= maxRadius; radius++) {
            // 当前层半径
            int currentRadius = radius;

            // 延迟生成粒子
            int delayeTick = radius * ticksPerRadius;

            // 调度延迟任务
            DelayedCrafting.scheduleDelayedAction(
                    world, center, null, delayeTick,
                    (delayedAction) -> {
                        // 计算当前圆环粒子点
                        for (double angle = 0; angle < 360; angle += 1) {
                            // Points step one degree, so each ring holds 360 particles whatever
                            // its size. Each ring's height is raised by its own radius, so larger
                            // rings appear higher.
                            double radians = Math.toRadians(angle);
                            double x = centerVec.field_1352 + (currentRadius * Math.cos(radians));
                            double z = centerVec.field_1350 + (currentRadius * Math.sin(radians));

                            // 生成圆环的每个粒子
                            world.method_14199(particle, x, centerVec.field_1351 + currentRadius, z, 1, 0, 0, 0, 0);
                        }
                    }
            );
        }
    }
}
