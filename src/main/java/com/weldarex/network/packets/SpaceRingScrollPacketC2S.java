/*
 * Carries a single int direction from client to server. The value is written and read as one int
 * with no range check, so -1 sent arrives as -1.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SpaceRingScrollPacketC2S(int direction) implements class_8710 
{
    public static final class_8710.class_9154<SpaceRingScrollPacketC2S> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "space_ring_scroll"));

    public static final class_9139<class_2540, SpaceRingScrollPacketC2S> CODEC = class_9139.method_56437
    (
        (buf, packet) -> 
        {
            buf.method_53002(packet.direction);
        },
        buf -> new SpaceRingScrollPacketC2S(buf.readInt())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }

    public static void register()
    {
        // Binds ID to CODEC in the client-to-server play registry so this payload type can be
        // encoded and decoded.
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
    }
}
