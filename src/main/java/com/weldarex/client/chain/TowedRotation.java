/*
 * Turns chain endpoints that no player controls to face the way they are being dragged. At each
 * client tick end it visits every chain entity's endpoints and compares each position with last
 * tick's sample. It blends the horizontal move into a filtered direction and steps the yaw toward
 * that heading by a capped amount. LAST_POS and TOW_DIRECTION are keyed by UUID and pruned each
 * tick to the endpoints sampled, so a removed or player-controlled endpoint starts over with no
 * stored state.
 */
package com.weldarex.client.chain;

import com.weldarex.entity.Airship.LingGangChainEntity;
import com.weldarex.util.TurnSmoothing;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_638;

/**
 * 链钩被牵引时让末端的被骑实体朝移动方向转。每客户端 tick 采样位置差，
 * 阈值 + 滤波方向向量以抑制边界抖动，目标角每 tick ≤ {@link #TURN_SPEED} 度。
 */
public final class TowedRotation {

    private TowedRotation() {}

    /** 每 tick 末端 yaw 最多追到 Δ°。 */
    private static final float TURN_SPEED = 9.0F;
    /** 方向向量 lerp 系数 0..1，越小边界越稳。 */
    private static final float DIR_SMOOTH = 0.2F;
    /** 最小判定有效运动平方距离——低于此视为没动，避免 jitter 污染方向向量。 */
    private static final double MIN_MOVE_SQ = 1e-4;

    /**
     * Holds the previous tick's position per endpoint. The first sample only seeds this map, so
     * turning starts on the second tick an endpoint is seen.
     */
    private static final Map<UUID, class_243> LAST_POS = new HashMap<>();
    /** 滤波后的拖动方向，每次新运动时混入并归一化。 */
    private static final Map<UUID, class_243> TOW_DIRECTION = new HashMap<>();

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_638 world = client.field_1687;
            if (world == null) return;

            // Only endpoints that reach sampling are added here. Any endpoint not added this tick
            // loses both stored entries at the prune below.
            Set<UUID> aliveEndpoints = new HashSet<>();
            for (class_1297 e : world.method_18112()) {
                if (!(e instanceof LingGangChainEntity chain)) continue;
                for (class_1297 endpoint : chain.getEndpointEntities()) {
                    if (endpoint == null || endpoint.method_31481()) continue;
                    rotateTowardMotion(endpoint, aliveEndpoints);
                }
            }
            LAST_POS.keySet().retainAll(aliveEndpoints);
            TOW_DIRECTION.keySet().retainAll(aliveEndpoints);
        });
    }

    private static void rotateTowardMotion(class_1297 endpoint, Set<UUID> aliveEndpoints) {
        // 玩家操控不干预；玩家下马之后重新采样会从 null 直接出发，不会跳变
        if (endpoint.method_5642() instanceof class_1657) {
            LAST_POS.remove(endpoint.method_5667());
            TOW_DIRECTION.remove(endpoint.method_5667());
            return;
        }
        UUID uuid = endpoint.method_5667();
        aliveEndpoints.add(uuid);

        class_243 cur = endpoint.method_19538();
        class_243 last = LAST_POS.put(uuid, cur);
        if (last == null) return;

        double dx = cur.field_1352 - last.field_1352;
        double dz = cur.field_1350 - last.field_1350;
        // A horizontal move under 0.01 blocks (squared, 1e-4) is ignored. The stored position was
        // already replaced, so slow creep never adds up into a turn.
        if (dx * dx + dz * dz < MIN_MOVE_SQ) return;

        class_243 raw = new class_243(dx, 0, dz);
        class_243 prevDir = TOW_DIRECTION.getOrDefault(uuid, class_243.field_1353);
        class_243 dir = TurnSmoothing.filterDirection(prevDir, raw, DIR_SMOOTH);
        TOW_DIRECTION.put(uuid, dir);

        // MC yaw 0 = +Z，顺时针正向，方向=(-sin(yaw), cos(yaw))
        float targetYaw = (float) Math.toDegrees(Math.atan2(-dir.field_1352, dir.field_1350));

        float stepDiff = TurnSmoothing.stepToward(endpoint.method_36454(), targetYaw, 0.18F, TURN_SPEED);
        if (stepDiff == 0) return;

        float newYaw = endpoint.method_36454() + stepDiff;
        endpoint.method_36456(newYaw);
        // Living entities get the same value in two further rotation fields, so those do not lag
        // behind the new yaw.
        if (endpoint instanceof class_1309 living) {
            living.field_6283 = newYaw;
            living.field_6241 = newYaw;
        }
    }
}
