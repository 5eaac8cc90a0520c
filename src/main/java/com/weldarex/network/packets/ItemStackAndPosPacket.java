/*
 * Encodes an item stack and a block position, and uses a leading boolean so that empty stacks skip
 * the stack codec. Both play directions are registered with the same ID and codec. The reader
 * checks the flag to choose between decoding a stack and using the shared empty stack.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ItemStackAndPosPacket(class_1799 stack, class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<ItemStackAndPosPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "itemstackandpos_packet"));

    /**
     * Here the writer lambda receives the value before the buffer, the reverse of the other codecs
     * in these files.
     */
    public static final class_9139<class_9129,ItemStackAndPosPacket> CODEC = class_9139.method_56438(
            (value, buf) -> {
                // An empty stack sends only false and the position, and decodes to
                // class_1799.field_8037 instead of going through class_1799.field_48349.
                if (value.stack().method_7960()) {
                    buf.method_52964(false);
                    buf.method_10807(value.pos());
                } else {
                    buf.method_52964(true);
                    class_1799.field_48349.encode(buf,value.stack());
                    // The position is written after the stack in both branches, so the reader can
                    // always take it last.
                    buf.method_10807(value.pos());
                }
            },
            buf -> {
                // The flag must match what the writer wrote, or the stack codec would read
                // position bytes or leave stack bytes unread.
                if (buf.readBoolean()) {
                    return new ItemStackAndPosPacket(
                            class_1799.field_48349.decode(buf),
                            buf.method_10811());
                } else {
                    return new ItemStackAndPosPacket(
                            class_1799.field_8037,
                            buf.method_10811());
                }
            }
    );


    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void registerS2C() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }


    public static void registerC2S() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
    }

}
