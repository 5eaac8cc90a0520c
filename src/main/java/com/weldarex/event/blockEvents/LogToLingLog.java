/*
 * Turns a block into tmwBlocks.LING_WOODEN_LOG after it has sat next to a level-0 LING_FLUID_STILL
 * block for TRANSFORM_TIME ticks. The UseBlockCallback listener records the cell next to the
 * clicked face in PENDING_CHECKS. At each END_SERVER_TICK, every world runs processPendingChecks
 * and then processTransformations. When a pending delay runs out, checkAndSchedule queues that
 * block, or the field_15475-tagged blocks around it, in TRANSFORM_QUEUE with a count of 0. Both
 * maps are static and shared by all worlds, and their keys are dimension plus position, so each
 * world's pass skips keys from other dimensions.
 */
package com.weldarex.event.blockEvents;

import com.weldarex.block.tmwBlocks;
import com.weldarex.particles.tmwParticle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5321;

public class LogToLingLog {

    // 转化所需时间 (tick): 60秒 * 20 = 1200 ticks
    private static final int TRANSFORM_TIME = 20 * 60;
    // 粒子生成间隔 (tick): 每秒5次 (20/4 = 5)
    private static final int PARTICLE_INTERVAL = 4;
    // 防抖延迟 (tick): 放置后第二个tick检查 (放置即时, 检查延迟1tick)
    private static final int CHECK_DELAY = 1;

    // 仅使用坐标+维度作为Key, 无实体对象引用
    private record PosKey(class_5321<class_1937> dimension, class_2338 pos) {}

    // 待检查的原木: Key -> 剩余延迟ticks
    private static final Map<PosKey, Integer> PENDING_CHECKS = new ConcurrentHashMap<>();

    // 正在转化中的原木: Key -> 已累积时间ticks
    private static final Map<PosKey, Integer> TRANSFORM_QUEUE = new ConcurrentHashMap<>();

    public static void init() {
        // 1. 监听玩家放置事件
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // When world.method_8608() is true, the listener returns without recording anything.
            if (world.method_8608()) return class_1269.field_5811;

            // This is the neighbour of the hit block on the hit side. It is recorded on every use,
            // whatever the held item and whether or not anything is placed, and checkAndSchedule
            // decides later whether it matters.
            class_2338 placedPos = hitResult.method_17777().method_10093(hitResult.method_17780());
            // Using the same spot again resets its delay. With CHECK_DELAY = 1, the first tick end
            // computes 1 - 1 = 0, so the check runs at the end of the tick in which the use
            // happened.
            PENDING_CHECKS.put(new PosKey(world.method_27983(), placedPos.method_10062()), CHECK_DELAY);
            return class_1269.field_5811;
        });

        // 2. 服务器Tick更新 (遍历所有世界)
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 world : server.method_3738()) {
                // Pending checks are resolved first, so a block queued here gains its first tick
                // of progress in this same world pass.
                processPendingChecks(world);
                processTransformations(world);
            }
        });
    }

    // 处理防抖延迟后的检查
    private static void processPendingChecks(class_3218 world) {
        if (PENDING_CHECKS.isEmpty()) return;

        class_5321<class_1937> dim = world.method_27983();

        // Iterating a ConcurrentHashMap lets the loop put or remove the current key without
        // throwing.
        for (var entry : PENDING_CHECKS.entrySet()) {
            PosKey key = entry.getKey();
            if (!key.dimension().equals(dim)) continue;

            // A delay greater than 1 is written back one lower. Reaching 0 falls through to the
            // check.
            int delay = entry.getValue() - 1;
            if (delay > 0) {
                PENDING_CHECKS.put(key, delay);
                continue;
            }

            // 延迟结束, 执行检查 (立即从待检查移除, 防止重复)
            PENDING_CHECKS.remove(key);
            checkAndSchedule(world, key.pos());
        }
    }

    // 核心检查逻辑
    private static void checkAndSchedule(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);

        // 情况A: 新放置的是原版原木 -> 检查是否相邻灵液流体
        if (state.method_26164(class_3481.field_15475)) {
            // A queued entry needs a full (level 0) fluid next to it. putIfAbsent keeps an
            // existing count instead of restarting it.
            if (isFluidNearBy(world, pos)) {
                TRANSFORM_QUEUE.putIfAbsent(new PosKey(world.method_27983(), pos.method_10062()), 0);
            }
            return;
        }

        // 情况B: 新放置的是灵液流体 -> 遍历相邻位置, 找到原木触发转化
        if (isLingFluid(state)) {
            // All six directions are checked, and each matching neighbour is queued as its own
            // entry. This branch doesn't check the fluid's level, but processTransformations drops
            // the entry on its first pass if no level-0 fluid is adjacent.
            for (class_2350 dir : class_2350.values()) {
                class_2338 logPos = pos.method_10093(dir);
                if (world.method_8320(logPos).method_26164(class_3481.field_15475)) {
                    TRANSFORM_QUEUE.putIfAbsent(new PosKey(world.method_27983(), logPos.method_10062()), 0);
                }
            }
        }
    }

    // 处理转化队列中的原木
    private static void processTransformations(class_3218 world) {
        if (TRANSFORM_QUEUE.isEmpty()) return;

        class_5321<class_1937> dim = world.method_27983();

        for (var entry : TRANSFORM_QUEUE.entrySet()) {
            PosKey key = entry.getKey();
            if (!key.dimension().equals(dim)) continue;

            class_2338 pos = key.pos();
            class_2680 current = world.method_8320(pos);

            // 校验: 仍是原木 且 仍相邻灵液
            if (!current.method_26164(class_3481.field_15475) || !isFluidNearBy(world, pos)) {
                TRANSFORM_QUEUE.remove(key);
                continue;
            }

            // The count runs 1, 2, … 1200. With PARTICLE_INTERVAL 4, particles spawn at 4, 8, …
            // 1200, which is 300 bursts.
            int newTime = entry.getValue() + 1;

            // 生成粒子 (每秒5次)
            if (newTime % PARTICLE_INTERVAL == 0) {
                world.method_14199(tmwParticle.LINGWOODEN_PARTICLE,
                        pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        1, 0.3, 0.5, 0.3, 0.02);
            }

            // 检查转化完成
            if (newTime >= TRANSFORM_TIME) {
                // This runs on the 1200th processed tick. The entry is removed whether or not
                // executeTransformation replaced the block.
                executeTransformation(world, pos, current);
                TRANSFORM_QUEUE.remove(key);
            } else {
                TRANSFORM_QUEUE.put(key, newTime);
            }
        }
    }

    // 执行方块替换
    private static void executeTransformation(class_3218 world, class_2338 pos, class_2680 original) {
        // 二次校验 (防止竞态)
        if (!world.method_8320(pos).equals(original)) return;

        // Only the first LING_FLUID_STILL neighbour found, in class_2350.values() order, is
        // replaced by class_2246.field_10124's default state. The loop returns after that single
        // one.
        if (original.method_26164(class_3481.field_15475)) {
            world.method_8501(pos, tmwBlocks.LING_WOODEN_LOG.method_9564());
            world.method_8396(null, pos, class_3417.field_14718, class_3419.field_15245, 1.0f, 1.0f);

            // 找到相邻灵液, 消耗该灵液
            for (class_2350 dir : class_2350.values()) {
                class_2338 fluidPos = pos.method_10093(dir);
                if (isLingFluid(world.method_8320(fluidPos))) {
                    world.method_8501(fluidPos, class_2246.field_10124.method_9564());
                    return;
                }
            }
        }
    }

    // 工具方法: 判断是否为灵液流体方块
    private static boolean isLingFluid(class_2680 state) {
        // This compares only the block, so any fluid level matches here.
        return state.method_27852(tmwBlocks.LING_FLUID_STILL);
    }

    // 工具方法: 检查相邻是否有有效灵液 (level=0表示满格)
    private static boolean isFluidNearBy(class_3218 world, class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            class_2680 state = world.method_8320(pos.method_10093(dir));
            if (isLingFluid(state)) {
                // A neighbour without the field_11278 property, or with a non-zero value, doesn't
                // count.
                if (state.method_28498(class_2404.field_11278) && state.method_11654(class_2404.field_11278) == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
