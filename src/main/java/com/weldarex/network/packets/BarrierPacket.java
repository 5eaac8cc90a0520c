/*
 * Defines a play payload carrying an int radius and a list of strings, with one ID and codec
 * shared by both directions. Registration is split into separate S2C, C2S and client receiver
 * calls, each of which a side calls for the directions it uses.
 */
package com.weldarex.network.packets;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record BarrierPacket(int radius, List<String> whitelist) implements class_8710 {

    public static final class_8710.class_9154<BarrierPacket> SYNC_BARRIER =
            new class_8710.class_9154<>(class_2960.method_60655("tmw", "sync_barrier"));

    /**
     * The writer puts the radius first and the list after it; the reader must consume them in that
     * same order, or the list bytes are read as the radius.
     */
    public static final class_9139<class_2540, BarrierPacket> CODEC = class_9139.method_56437((buf, payload) -> {
        buf.method_53002(payload.radius());
        // Each list element is written as a string and read back with the matching string reader.
        buf.method_34062(payload.whitelist(), (b, s) -> b.method_10814(s));
    }, (buf) -> new BarrierPacket(
            buf.readInt(),
            buf.method_34066(b -> b.method_19772())
    ));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return SYNC_BARRIER;
    }

    /**
     * Must run before this payload is sent from server to client, because the ID gets its codec
     * only here.
     */
    public static void registerS2C() {
        PayloadTypeRegistry.playS2C().register(SYNC_BARRIER, CODEC);
    }

    public static void registerReceiverS2C() {
        ClientPlayNetworking.registerGlobalReceiver(SYNC_BARRIER, (payload, context) -> {

        });
    }

    /**
     * Uses the same ID and codec as the S2C registration, so both directions share one wire
     * format.
     */
    public static void registerC2S() {
        PayloadTypeRegistry.playC2S().register(SYNC_BARRIER, CODEC);
    }
}
