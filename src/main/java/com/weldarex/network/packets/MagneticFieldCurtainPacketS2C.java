/*
 * Tells clients in one server world where a magnetic field curtain box sits, so they can draw it.
 * RenderCurtain is the server-side entry point. Given any world that is not a server world, it
 * does nothing; otherwise it sends one packet to each player near the box. registerS2C must first
 * bind ID to CODEC in the server-to-client payload registry, or nothing can be sent.
 */
package com.weldarex.network.packets;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * S2C 包：服务端 -> 客户端
 * 告诉附近玩家：某个世界在某个区域生成了磁场帷幕
 *
 */
public record MagneticFieldCurtainPacketS2C(
    class_243 min,class_243 max
) implements class_8710 {

    public static final class_8710.class_9154<MagneticFieldCurtainPacketS2C> ID =
        new class_8710.class_9154<>(class_2960.method_60655("tmw", "magnetic_field_curtain_packet_id"));

    /**
     * The encoder writes min and then max, and the decoder reads two vectors back in that same
     * order; changing the order on only one side would swap the corners.
     */
    public static final class_9139<class_2540, MagneticFieldCurtainPacketS2C> CODEC = class_9139.method_56437((buf, value) -> {
        buf.method_52955(value.min());
        buf.method_52955(value.max());

    }, (buf) -> {
        return new MagneticFieldCurtainPacketS2C(buf.method_52996(), buf.method_52996());
    });

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void RenderCurtain(class_1937 world, class_238 box) {
        if (world instanceof class_3218 serverWorld) {
            // Distance is measured from the box's center, not its edges, so a large box can reach
            // within 96 blocks of a player who still gets no packet.
            class_243 particleCenterPos = box.method_1005();
            List<class_3222> players = serverWorld.method_18456();
            for (class_3222 serverPlayerEntity : players) {
                if (serverPlayerEntity.method_37908() != serverWorld) continue;
                // 检查玩家是否在渲染范围内 (96格内)
                if (serverPlayerEntity.method_24515().method_19769(particleCenterPos, 96)) {
                    // Each recipient gets a new packet built from the box's six coordinate fields,
                    // three per vector.
                    ServerPlayNetworking.send(serverPlayerEntity,
                        new MagneticFieldCurtainPacketS2C(
                                new class_243(box.field_1323,box.field_1322,box.field_1321),
                                new class_243(box.field_1320,box.field_1325,box.field_1324))
                    ); // 发送请求渲染的包
                }
            }
        }
    }

    public static void registerS2C() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
}
