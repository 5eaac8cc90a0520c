/*
 * Defines a server-to-client payload that holds an identifier and a float progress value. The
 * codec writes the identifier and then the float, and decodes them in that order. Only the S2C
 * direction is registered, so the ID is known for server-to-client sending only.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record CastChargeHudPacketS2C(class_2960 spellId, float progress) implements class_8710 {
    public static final class_8710.class_9154<CastChargeHudPacketS2C> CASTCHARGEHUD_PACKET =
            new class_8710.class_9154<>(class_2960.method_60655("tmw", "castchargehud_packet"));

    /**
     * The identifier is written before the float; the reader must keep that order or the float
     * would be read from identifier bytes.
     */
    public static final class_9139<class_9129, CastChargeHudPacketS2C> CODEC = class_9139.method_56437((buf, payload) -> {
        buf.method_10812(payload.spellId());
        buf.method_52941(payload.progress());
    }, (buf) -> new CastChargeHudPacketS2C(
            buf.method_10810(),
            buf.readFloat()
    ));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return CASTCHARGEHUD_PACKET;
    }

    /**
     * Must be called before the first send of this payload.
     */
    public static void register() {
        PayloadTypeRegistry.playS2C().register(CASTCHARGEHUD_PACKET, CODEC);
    }
}
