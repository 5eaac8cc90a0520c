/*
 * Builds trail updates for an entity on the server and sends them only to players in the same
 * world within VIEW_RADIUS blocks of it. action is ACTION_UPDATE or ACTION_STOP. The style and
 * anchor offsets are flattened into plain numbers, so the client needs only entityId to find the
 * entity. CODEC writes the eight fields in declaration order and reads them back in that same
 * order.
 */
package com.weldarex.network.packets;

import com.weldarex.network.Trail.TrailAnchor;
import com.weldarex.network.Trail.TrailStyle;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record TrailPacketS2C(
        int entityId,
        byte action,
        int color,
        float width,
        float length,
        float anchorForward,
        float anchorUp,
        float anchorRight
) implements class_8710
{
    public static final byte ACTION_UPDATE = 0;
    public static final byte ACTION_STOP = 1;

    // 可见范围半径：超出此距离的玩家接收不到我的包（50格）
    public static final double VIEW_RADIUS = 50.0;

    public static final class_8710.class_9154<TrailPacketS2C> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "trail_packet_id"));

    public static final class_9139<class_2540, TrailPacketS2C> CODEC = class_9139.method_56437(
            (buf, value) ->
            {
                buf.method_10804(value.entityId());
                buf.method_52997(value.action());
                buf.method_53002(value.color());
                buf.method_52941(value.width());
                buf.method_52941(value.length());
                buf.method_52941(value.anchorForward());
                buf.method_52941(value.anchorUp());
                buf.method_52941(value.anchorRight());
            },
            buf -> new TrailPacketS2C(
                    buf.method_10816(),
                    buf.readByte(),
                    buf.readInt(),
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readFloat()
            )
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479()
    {
        return ID;
    }

    // 发送拖影数据到范围内的客户端（仅限可见范围的玩家）
    public static void send(class_1937 world, class_1297 entity, byte action, @Nullable TrailStyle appearance, @Nullable TrailAnchor anchor)
    {
        if (!(world instanceof class_3218 serverWorld)) return;

        // 已移除的实体不发送拖影包
        if (entity.method_31481()) return;

        // A null appearance, as a caller may pass when stopping a trail, falls back to white with
        // zero width and length, so the packet still has values to encode.
        int color = (appearance == null) ? 0xFFFFFF : appearance.color();
        float width = (appearance == null) ? 0.0f : appearance.width();
        float length = (appearance == null) ? 0.0f : appearance.length();

        // A null anchor is replaced by TrailAnchor.NONE so the three offset reads below never hit
        // null; the offsets are narrowed to float to fit the wire format.
        TrailAnchor safeAnchor = (anchor == null) ? TrailAnchor.NONE : anchor;

        TrailPacketS2C packet = new TrailPacketS2C(
                entity.method_5628(),
                action,
                color,
                width,
                length,
                (float) safeAnchor.forward(),
                (float) safeAnchor.up(),
                (float) safeAnchor.right()
        );

        class_243 source = entity.method_19538();
        // Distances are compared as squares to avoid a square root, so 50 becomes 2500. A player
        // offset by 30 and 40 blocks has 900 + 1600 = 2500 and still receives the packet, because
        // the test below is inclusive.
        double maxDistSq = VIEW_RADIUS * VIEW_RADIUS;
        
        // 遍历世界中的所有玩家，仅发送给范围内的玩家
        for (class_3222 player : serverWorld.method_18456())
        {
            if (player.method_37908() != serverWorld) continue;
            
            double distSq = player.method_5707(source);
            if (distSq <= maxDistSq)
            {
                ServerPlayNetworking.send(player, packet);
            }
        }
    }

    public static void registerS2C()
    {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
}
