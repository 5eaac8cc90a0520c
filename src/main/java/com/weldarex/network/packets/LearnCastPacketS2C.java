/*
 * Carries a server-to-client message with one string and four floats. `register` adds its
 * "tmw:learncast_packet" id and codec to server-to-client play traffic and installs a client
 * receiver that hands every field to `ClientLearnCastData.setPlayerData`. Both must be in place
 * before such a packet arrives, so `register` has to run first.
 */
package com.weldarex.network.packets;

import com.weldarex.client.player.learnCast.ClientLearnCastData;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record LearnCastPacketS2C(String stack, float progress, float learnprogress, float low, float high) implements class_8710 {
    public static final class_8710.class_9154<LearnCastPacketS2C> LEARNCAST_PACKET = new class_8710.class_9154<>(class_2960.method_60655("tmw", "learncast_packet"));
    public static final class_9139<class_9129, LearnCastPacketS2C> CODEC = class_9139.method_56437(
            (buf, packet) -> {
                buf.method_10814(packet.stack);
                buf.method_52941(packet.progress);
                buf.method_52941(packet.learnprogress);
                buf.method_52941(packet.low);
                buf.method_52941(packet.high);
            },
            (buf) -> new LearnCastPacketS2C(
                    buf.method_19772(),
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readFloat()
            )
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return LEARNCAST_PACKET;
    }

    public static void register(){
        PayloadTypeRegistry.playS2C().register(LEARNCAST_PACKET,CODEC);

        // Each field is unpacked and passed on without checks, so a NaN or out-of-range float
        // reaches the client data exactly as sent.
        ClientPlayNetworking.registerGlobalReceiver(LEARNCAST_PACKET,(payload,context)->{
            float progress = payload.progress();
            float learnprogress = payload.learnprogress();
            float low = payload.low();
            float high = payload.high();
            String stack = payload.stack();

            ClientLearnCastData.setPlayerData(stack,progress,learnprogress,low,high);

        });
    }
}
