/*
 * Each client tick start, finds what the local player is riding and offers that mount to each
 * chain entity in the client world in turn. The first chain whose pullRiddenEndpoint returns true
 * ends the search. With no player, no world or no mount, nothing happens.
 */
package com.weldarex.client.chain;

import com.weldarex.entity.Airship.LingGangChainEntity;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * 链钩客户端约束：坐骑末端被链钩束缚时的客户端位置修正。
 * 每个客户端 tick 交给链钩实体处理本地玩家所骑的末端。
 */
public final class ChainClientConstraint {

    private ChainClientConstraint() {}

    public static void register() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            class_638 world = client.field_1687;
            if (player == null || world == null) return;

            class_1297 vehicle = player.method_5854();
            if (vehicle == null) return;

            for (class_1297 e : world.method_18112()) {
                if (e instanceof LingGangChainEntity chain && chain.pullRiddenEndpoint(vehicle)) {
                    // 某条链已处理该坐骑，不再检查其余链
                    return;
                }
            }
        });
    }
}
