/*
 * Carries a map from block positions to integer mana outputs under one payload ID. The same ID and
 * codec are registered for both directions. Whichever side sends it, the receiver decodes it with
 * this one codec, and each direction's register method must run before that side sends.
 */
package com.weldarex.network.packets;

import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ManaOutsPacket(Map<class_2338, Integer> manaOuts) implements class_8710 {
    public static final class_8710.class_9154<ManaOutsPacket> SYNC_MANA_OUTS = new class_8710.class_9154<>(class_2960.method_60655("tmw", "sync_mana_outs"));

    /**
     * The map is written as an entry count followed by each position and its int. The decoder
     * builds a new map from that stream, so an empty map costs only the count.
     */
    public static final class_9139<class_2540, ManaOutsPacket> CODEC = class_9139.method_56437(
        (buf, packet) -> buf.method_34063(
            packet.manaOuts(),
            class_2338.field_48404,
            class_2540::method_53002
        ),
        buf -> new ManaOutsPacket(
            buf.method_34067(
                class_2338.field_48404,
                class_2540::readInt
            )
        )
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return SYNC_MANA_OUTS;
    }

    public static void registerS2C(){
        PayloadTypeRegistry.playS2C().register(SYNC_MANA_OUTS,CODEC);
    }

    public static void registerC2S(){
        PayloadTypeRegistry.playC2S().register(SYNC_MANA_OUTS,CODEC);
    }
}
