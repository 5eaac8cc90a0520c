/*
 * Keeps a static map of rotating particle rings stored under random UUIDs. spawnParticleRing adds
 * entries on the server side, and the listener installed by tickAllRings advances, draws and
 * expires each of them at the end of every server tick. Nothing moves until tickAllRings has been
 * called.
 */
package com.weldarex.particles;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class ParticleRingSystem {

    // 存储所有活动的环形粒子
    private static final java.util.Map<UUID, RingParticleData> activeRings = new HashMap<>();

    /**
     * 启动环形粒子效果。
     *
     * @param world 世界对象
     * @param center 中心点
     * @param particleType 粒子类型
     * @param durationTicks 持续时间（以 tick 为单位）
     * @param rotationSpeed 每 tick 旋转的角度（以度为单位）
     * @param radius 环的半径
     * @param shouldExpand 是否逐渐扩大
     */
    public static void spawnParticleRing(class_1937 world, class_243 center, class_2400 particleType, int durationTicks, float rotationSpeed, float radius, boolean shouldExpand) {
        if (world.field_9236) return; // 仅在服务器端执行

        UUID ringId = UUID.randomUUID();
        // The cast relies on the early return above. The spawn time is read from the same
        // method_8510 clock that isExpired later compares against.
        RingParticleData data = new RingParticleData((class_3218) world, center, particleType, durationTicks, rotationSpeed, radius, shouldExpand, world.method_8510());
        activeRings.put(ringId, data);
    }

    /**
     * 每个 tick 更新所有环形粒子。
     */
    public static void tickAllRings() {
        // Each call installs one more listener, and every listener ticks all rings, so two calls
        // advance and draw each ring twice per server tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // A ring is drawn before its expiry check, so even a durationTicks of 0 draws it once
            // before it is removed.
            activeRings.entrySet().removeIf(entry -> {
                RingParticleData data = entry.getValue();
                data.tick();
                if (data.isExpired()) {
                    return true; // 移除过期的环形粒子
                }
                return false;
            });
        });
    }

    /**
     * 存储环形粒子的数据。
     */
    private static class RingParticleData {
        private final class_3218 world;
        private final class_243 center;
        private final class_2400 particleType;
        private final int durationTicks;
        private final float rotationSpeed; // 每 tick 旋转的角度
        private float currentRadius;
        private final boolean shouldExpand;
        private final long spawnTime;
        private float currentAngle; // 当前旋转角度

        public RingParticleData(class_3218 world, class_243 center, class_2400 particleType, int durationTicks, float rotationSpeed, float radius, boolean shouldExpand, long spawnTime) {
            this.world = world;
            this.center = center;
            this.particleType = particleType;
            this.durationTicks = durationTicks;
            this.rotationSpeed = rotationSpeed;
            this.currentRadius = radius;
            this.shouldExpand = shouldExpand;
            this.spawnTime = spawnTime;
            this.currentAngle = 0.0f;
        }

        public void tick() {
            // 更新旋转角度
            currentAngle += rotationSpeed;
            // Only one 360 is subtracted, so the angle stays within 0 to 360 only for speeds up to
            // 360 degrees per tick. For example, 350 plus 10 reaches 360 and wraps to 0.
            if (currentAngle >= 360.0f) {
                currentAngle -= 360.0f;
            }

            // 如果设置为扩大半径
            if (shouldExpand) {
                // At 0.05 blocks per tick, an expanding ring gains one block of radius every 20
                // ticks.
                currentRadius += 0.05f; // 每 tick 扩大 0.05 格
            }

            // 每 tick 添加粒子，调整密度
            int particleCount = 16; // 保持较低的数量
            for (int i = 0; i < particleCount; i++) {
                // The 16 points sit 22.5 degrees apart and are all offset by currentAngle, so the
                // whole ring turns as one.
                float angle = currentAngle + ((360.0f / particleCount) * i);
                double radians = Math.toRadians(angle);

                double x = center.field_1352 + Math.cos(radians) * currentRadius;
                double z = center.field_1350 + Math.sin(radians) * currentRadius;

                // 添加粒子到世界
                world.method_14199(particleType, x, center.field_1351, z, 2, 0.02, 0.02, 0.02, 0.02);
            }
        }

        public boolean isExpired() {
            // 计算是否已经过去了 durationTicks
            return (world.method_8510() - spawnTime) >= durationTicks;
        }
    }
}
