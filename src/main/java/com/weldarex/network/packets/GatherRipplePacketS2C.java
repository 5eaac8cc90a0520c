/*
 * Broadcasts a center point and an int radius from the server to nearby players. sendRipple does
 * nothing unless the world is a server world. It then walks that world's player list and sends a
 * new payload to each player who passes the world and distance checks. The codec writes the
 * center, then the radius, and reads them in the same order.
 */
package com.weldarex.network.packets;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * 服务端 → 客户端：在 {@link #center} 处、半径 {@link #radius} 的涟漪。
 */
public record GatherRipplePacketS2C(class_243 center, int radius) implements class_8710 {
    public static final class_8710.class_9154<GatherRipplePacketS2C> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "gather_ripple_packet_id"));

    public static final class_9139<class_2540, GatherRipplePacketS2C> CODEC = class_9139.method_56437(
            (b, v) -> {
                b.method_52955(v.center());
                b.method_53002(v.radius());
            },
            b -> new GatherRipplePacketS2C(b.method_52996(), b.readInt()));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /** 服务端接口：发给同维度内距 center 64 格以内的玩家 */
    public static void sendRipple(class_1937 world, class_243 center, int radius) {
        // A world that is not a server world falls through with no packet sent.
        if (world instanceof class_3218 serverWorld) {
            List<class_3222> players = serverWorld.method_18456();
            for (class_3222 player : players) {
                // A player whose world differs from this one is skipped even though it came from
                // this world's list.
                if (player.method_37908() != serverWorld) continue;
                // The cutoff is fixed at 64 and does not depend on radius, so a ripple with radius
                // 100 still reaches only players within 64 of the center.
                if (!player.method_24515().method_19769(center, 64.0)) continue;
                // A fresh payload is made per recipient, though the contents are identical each
                // time.
                ServerPlayNetworking.send(player, new GatherRipplePacketS2C(center, radius));
            }
        }
    }

    public static void registerS2C() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
}
