/*
 * Sends a lock-target packet when the local player has an empty main hand, holds the use key, and
 * the 30-block crosshair ray hits a living entity. It sends only if that entity's id differs from
 * the last one sent for this player.
 */
package com.weldarex.client.effect;

import com.weldarex.client.player.EntityRaycastHelper;
import com.weldarex.network.packets.XinFengLockTargetPacketC2S;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * 剑阵客户端处理器
 * 处理 client-only 的输入并发送到网络层
 */
@Environment(EnvType.CLIENT)
public class SwordArrayClientHandler {

    /**
     * Maps player UUID to the entity id last sent. It is cleared when the hand holds something or
     * the key is up, so a new press resends even the same target. A miss leaves it as is, so
     * aiming away and back at the same target sends nothing.
     */
    private static final Map<UUID, Integer> LAST_LOCK_TARGET = new HashMap<>();

    /**
     * 准星瞄着的实体变化时发送锁定目标包。
     * 触发条件：玩家主手为空 + 使用键按下 + 准星射线命中实体。
     */
    public static void handleClientInput(class_1309 entity) {
        if (!(entity instanceof class_746 player)) return;
        if (!player.method_6047().method_7960()) {
            LAST_LOCK_TARGET.remove(player.method_5667());
            return;
        }
        if (!class_310.method_1551().field_1690.field_1904.method_1434()) {
            LAST_LOCK_TARGET.remove(player.method_5667());
            return;
        }

        class_1309 target = EntityRaycastHelper.getTargetedEntity(player, 30.0);
        if (target == null) return;

        Integer lastTarget = LAST_LOCK_TARGET.get(player.method_5667());
        if (lastTarget != null && lastTarget == target.method_5628()) return;
        LAST_LOCK_TARGET.put(player.method_5667(), target.method_5628());

        ClientPlayNetworking.send(new XinFengLockTargetPacketC2S(target.method_5628()));
    }
}
