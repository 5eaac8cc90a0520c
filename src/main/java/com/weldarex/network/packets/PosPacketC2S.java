/*
 * Carries one block position from client to server under ID, encoded by CODEC once register has
 * bound them in the client-to-server registry.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PosPacketC2S(class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<PosPacketC2S> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "pospacket_id"));
    /**
     * The position is the whole payload, so the codec writes and reads only that.
     */
    public static final class_9139<class_2540, PosPacketC2S> CODEC = class_9139.method_56437(
            (buf, value) -> buf.method_10807(value.pos()),
            (buf) -> new PosPacketC2S(buf.method_10811())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
    }
}
