/*
 * Asks the server to start a cast named by an identifier, optionally tied to a UUID.
 */
package com.weldarex.network.packets;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record StartCastPacketC2S(class_2960 cast, UUID uuid) implements class_8710 {
    public static final class_8710.class_9154<StartCastPacketC2S> START_CAST = new class_8710.class_9154<>(class_2960.method_60655("tmw", "start_cast"));
    public static final class_9139<class_2540, StartCastPacketC2S> CODEC = class_9139.method_56437
    (
        (buf, value) ->
        {
            buf.method_10812(value.cast);
            // A boolean presence flag comes before the UUID so that null can be sent: a null uuid
            // writes only false, and the decoder then reads nothing more and rebuilds the record
            // with null.
            if (value.uuid() != null)
            {
                buf.method_52964(true);
                buf.method_10797(value.uuid());
            }
            else buf.method_52964(false);
        },
        buf ->
        {
            // Reads are split into locals so the identifier, the flag and the UUID are consumed in
            // exactly the order the encoder wrote them.
            class_2960 identifier = buf.method_10810();
            boolean hasUuid = buf.readBoolean();
            UUID uuid = hasUuid ? buf.method_10790() : null;
            return new StartCastPacketC2S(identifier, uuid);
        }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return START_CAST;
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(StartCastPacketC2S.START_CAST, StartCastPacketC2S.CODEC);
    }
}
