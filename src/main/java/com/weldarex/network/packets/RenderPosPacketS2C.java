/*
 * Carries a world key, block position, action code and radius from server to clients, and
 * broadcasts one such payload to players. processParticlePos builds a single record and sends that
 * same instance to each qualifying player. CODEC defines the wire layout, and registerS2C binds it
 * to POS_PACKET_ID for the server-to-client direction.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public record RenderPosPacketS2C(class_5321<class_1937> world, class_2338 pos, int index, int radius) implements class_8710
{
    public static final class_8710.class_9154<RenderPosPacketS2C> POS_PACKET_ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "renderpos_packet_id"));

    public static final class_9139<class_2540, RenderPosPacketS2C> CODEC = class_9139.method_56437
    (
        (buf, value) ->
        {
            // Fields are written in the order world, pos, index, radius, and the reader below
            // consumes them in that same order; changing one side without the other shifts every
            // later field.
            buf.method_44116(value.world);
            buf.method_10807(value.pos);
            buf.method_53002(value.index);
            buf.method_53002(value.radius);
        },
        buf -> new RenderPosPacketS2C
        (
            buf.method_44112(class_7924.field_41223),
            buf.method_10811(),
            buf.readInt(),
            buf.readInt()
        )
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479()
    {
        return POS_PACKET_ID;
    }

    //ParticlePacketLocation
    public static final int ADD_LASER_POS = 1;
    public static final int ADD_UP_END_ROD_POS = 2;
    public static final int ADD_ROTATION_POS = 3;
    public static final int REMOVE_LASER_POS = 4;
    public static final int REMOVE_UP_END_ROD_POS = 5;
    public static final int REMOVE_ROTATION_POS = 6;
    public static final int ADD_BARRIER_POS = 7;
    public static final int REMOVE_BARRIER_POS = 8;

    /**
     * index is expected to be one of the codes above, which pair up per effect (1 with 4, 2 with
     * 5, 3 with 6, 7 with 8); nothing here checks the value, and pos and radius are forwarded
     * unchanged.
     */
    public static void processParticlePos(class_3218 world, class_2338 pos, int index, int radius)
    {
        if (world == null || world.method_8608()) return;
        MinecraftServer server = world.method_8503();
        class_5321<class_1937> worldKey = world.method_27983();

        RenderPosPacketS2C data = new RenderPosPacketS2C(worldKey, pos, index, radius);

        for (class_3222 player : server.method_3760().method_14571())
        {
            // Players whose field_13987 is null or for whom method_14239 is true are skipped.
            // Every other player on the server's list gets the packet whatever world they are in,
            // since worldKey travels inside the payload.
            if (player.field_13987 != null && !player.method_14239())
            {
                ServerPlayNetworking.send(player, data);
            }
        }
    }

    public static void registerS2C()
    {
        PayloadTypeRegistry.playS2C().register(POS_PACKET_ID, CODEC);
    }
}
