/*
 * Carries a block position and a face from client to server as a placement request.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SpaceRingPlacePacketC2S(class_2338 pos, class_2350 side) implements class_8710 
{
    public static final class_8710.class_9154<SpaceRingPlacePacketC2S> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "space_ring_place"));

    public static final class_9139<class_2540, SpaceRingPlacePacketC2S> CODEC = class_9139.method_56437
    (
        (buf, packet) ->
        {
            buf.method_10807(packet.pos);
            // The side travels as its enum ordinal and is rebuilt with values()[index], so both
            // ends must declare the class_2350 constants in the same order; for example, ordinal 2
            // written here is read back as the third constant.
            buf.method_53002(packet.side.ordinal());
        },
        buf -> new SpaceRingPlacePacketC2S
        (
            buf.method_10811(),
            class_2350.values()[buf.readInt()]
        )
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }

    public static void register()
    {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
    }
}
