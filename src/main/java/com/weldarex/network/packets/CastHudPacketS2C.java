/*
 * Sends a single identifier from the server to one given player. StartCastHud wraps the identifier
 * in a new payload and sends it straight to that player. registerS2C must have run before that
 * call, because it is where the ID is bound to the codec.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record CastHudPacketS2C (class_2960 cast) implements class_8710{
    public static final class_8710.class_9154<CastHudPacketS2C> ID =
            new class_8710.class_9154<>(class_2960.method_60655("tmw", "cast_hud_packet_id"));

    /**
     * The payload is just the identifier, so the codec writes and reads that one field.
     */
    public static final class_9139<class_2540, CastHudPacketS2C> CODEC = class_9139.method_56437((b, a) -> {
                b.method_10812(a.cast());
            },
            (b) -> new CastHudPacketS2C(                    b.method_10810()
            ));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * No range or world check is made here; the caller chooses the player.
     */
    public static void StartCastHud (class_3222 player, class_2960 cast) {

        CastHudPacketS2C packet = new CastHudPacketS2C(cast);
        ServerPlayNetworking.send(player, packet);
    }

    public static void registerS2C() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }

}
