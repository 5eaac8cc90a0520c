/*
 * Sends a single int from server to client under the "tmw:player_age_packet" id. After `register`
 * has run, each received value is stored through `PlayerAgeClientData`'s shared instance.
 */
package com.weldarex.network.packets;

import com.weldarex.client.player.PlayerAgeClientData;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PlayerAgePacketS2C(int age) implements class_8710 {
    public static final class_8710.class_9154<PlayerAgePacketS2C> PLAYER_AGE_PACKET = new class_8710.class_9154<>(class_2960.method_60655("tmw", "player_age_packet"));
    /**
     * The encoder and decoder each handle exactly one int, so adding a field means changing both
     * sides in the same order.
     */
    public static final class_9139<class_9129, PlayerAgePacketS2C> CODEC = class_9139.method_56437(
            (buf, packet) -> buf.method_53002(packet.age()),
            (buf) -> new PlayerAgePacketS2C(
                    buf.readInt()
            )
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return PLAYER_AGE_PACKET;
    }
    public static void register(){
        PayloadTypeRegistry.playS2C().register(PLAYER_AGE_PACKET,CODEC);

        // No range check happens here, so a negative or zero age is forwarded to `update`
        // unchanged.
        ClientPlayNetworking.registerGlobalReceiver(PLAYER_AGE_PACKET,((payload, context) -> {
            int Age=payload.age();
            PlayerAgeClientData.getInstance().update(Age);
        }));
    }
}
