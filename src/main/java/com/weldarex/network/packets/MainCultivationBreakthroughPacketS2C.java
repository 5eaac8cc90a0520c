/*
 * Tells players in one server world about a main cultivation breakthrough at a position, and that
 * position is all the packet carries. sendToNearby sends a packet to each player within the given
 * range. register must run first so the codec is bound to BREAKTHROUGH_ID.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record MainCultivationBreakthroughPacketS2C(
    class_243 pos
) implements class_8710 {

    public static final class_8710.class_9154<MainCultivationBreakthroughPacketS2C> BREAKTHROUGH_ID =
        new class_8710.class_9154<>(class_2960.method_60655("tmw", "main_cultivation_breakthrough_s2c"));

    public static final class_9139<class_2540, MainCultivationBreakthroughPacketS2C> CODEC =
        class_9139.method_56437(
                (buf, value) -> buf.method_52955(value.pos()),
                buf -> new MainCultivationBreakthroughPacketS2C(buf.method_52996())
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return BREAKTHROUGH_ID;
    }

    public static void sendToNearby(class_3218 world, class_243 center, double range) {
        // A null world or null center sends nothing instead of throwing.
        if (world == null || center == null) return;

        // Squared distances are compared so that no square root is needed. With range 10, rangeSq
        // is 100, so a player 8 blocks away (64) gets the packet and one 11 away (121) does not. A
        // negative range squares to the same positive value.
        double rangeSq = range * range;
        for (class_3222 player : world.method_18456()) {
            // The test is inclusive, so a player exactly range away is included.
            if (player.method_5707(center) <= rangeSq) {
                ServerPlayNetworking.send(player, new MainCultivationBreakthroughPacketS2C(center));
            }
        }
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(BREAKTHROUGH_ID, CODEC);
    }
}
