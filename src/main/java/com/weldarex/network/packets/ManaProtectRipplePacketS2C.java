/*
 * Sends a mana protection ripple, given by a center and a hit position, from a server world to its
 * players so clients can show it. RenderRipple does nothing outside a server world. Otherwise it
 * walks the world's player list and sends the ripple to players near the hit point. registerS2C
 * must run before any send so that ID is bound to CODEC.
 */
package com.weldarex.network.packets;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ManaProtectRipplePacketS2C(
    class_243 center,class_243 hitPos
) implements class_8710 {

    public static final class_8710.class_9154<ManaProtectRipplePacketS2C> ID =
        new class_8710.class_9154<>(class_2960.method_60655("tmw", "mana_protect_ripple_packet_id"));

    /**
     * Center is written before hitPos and read back in the same order, matching the order of the
     * record's constructor arguments.
     */
    public static final class_9139<class_2540, ManaProtectRipplePacketS2C> CODEC = class_9139.method_56437((buf, value) -> {
        buf.method_52955(value.center());
        buf.method_52955(value.hitPos());

    }, (buf) -> {
        return new ManaProtectRipplePacketS2C(buf.method_52996(), buf.method_52996());
    });

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void RenderRipple(class_1937 world, class_243 center, class_243 hitPos) {
        if (world instanceof class_3218 serverWorld) {
            List<class_3222> players = serverWorld.method_18456();
            for (int i = 0; i < players.size(); i++) {
                class_3222 serverPlayerEntity = players.get(i);
                ManaProtectRipplePacketS2C packet = new ManaProtectRipplePacketS2C(center, hitPos);
                if (serverPlayerEntity.method_37908() != serverWorld) return;
                class_2338 playerPos = serverPlayerEntity.method_24515();

                // 只发送给附近玩家
                if (playerPos.method_19769(hitPos, 32)) {
                    ServerPlayNetworking.send(serverPlayerEntity, packet);
                }
            }

        }
    }

    public static void registerS2C() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
}
