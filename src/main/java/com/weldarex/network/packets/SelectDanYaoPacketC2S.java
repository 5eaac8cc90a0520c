/*
 * Sends a selected item stack and a rate from client to server, encoding an empty stack as a
 * single false flag instead of serializing the stack.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SelectDanYaoPacketC2S(class_1799 danyao, Double rate) implements class_8710
{
    public static final class_8710.class_9154<SelectDanYaoPacketC2S> SELECT_DANYAO_PACKET = new class_8710.class_9154<>(class_2960.method_60655("tmw", "select_danyao_packet"));
    /**
     * This factory's encoder takes the packet first and the buffer second, the reverse of the
     * method_56437 codecs in the other payloads.
     */
    public static final class_9139<class_9129, SelectDanYaoPacketC2S> CODEC = class_9139.method_56438
    (
        (packet, buf) ->
        {
            if (packet.danyao().method_7960())
            {
                // The rate is written after the flag in both branches, so the decoder can always
                // read it last.
                buf.method_52964(false);
                buf.method_52940(packet.rate());
            }
            else
            {
                buf.method_52964(true);
                class_1799.field_48349.encode(buf, packet.danyao());
                buf.method_52940(packet.rate());
            }
        },
        buf ->
        {
            // Java evaluates constructor arguments left to right, so the stack is decoded before
            // the double is read, matching the write order; a false flag yields field_8037 as the
            // stack.
            if (buf.readBoolean()) return new SelectDanYaoPacketC2S(class_1799.field_48349.decode(buf), buf.readDouble());
            else return new SelectDanYaoPacketC2S(class_1799.field_8037, buf.readDouble());
        }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return SELECT_DANYAO_PACKET;
    }

    public static void register()
    {
        PayloadTypeRegistry.playC2S().register(SelectDanYaoPacketC2S.SELECT_DANYAO_PACKET, SelectDanYaoPacketC2S.CODEC);
    }
}
