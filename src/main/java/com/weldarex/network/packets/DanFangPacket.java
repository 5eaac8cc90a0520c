/*
 * Carries a map from string keys to int values, with one ID and codec registered for both play
 * directions. The codec writes the map with a string writer for keys and an int writer for values.
 * The reader rebuilds a map with the matching string and int readers.
 */
package com.weldarex.network.packets;

import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record DanFangPacket(Map<String, Integer> map) implements class_8710 {

    public static final class_8710.class_9154<DanFangPacket> UPDATE_DAN_FANG =
            new class_8710.class_9154<>(class_2960.method_60655("tmw", "update_dan_fang"));

    /**
     * The key and value readers must mirror the writers in order: key as string first, then value
     * as int. Swapping either pair would misread every entry.
     */
    public static final class_9139<class_2540, DanFangPacket> CODEC =
            class_9139.method_56437((buf, value) -> buf
                            .method_34063(
                                    value.map(),
                                    (b, k) -> b.method_10814(k),
                                    (b, v) -> b.method_53002(v)
                            ),
                    buf -> new DanFangPacket(
                            buf.method_34067(
                                    b -> b.method_19772(),
                                    b -> b.readInt()
                            )
                    ));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return UPDATE_DAN_FANG;
    }

    /**
     * The same ID and codec serve both directions, so each side calls whichever of these
     * registrations it needs.
     */
    public static void registerC2S() {
        PayloadTypeRegistry.playC2S().register(UPDATE_DAN_FANG, CODEC);
    }

    public static void registerS2C() {
        PayloadTypeRegistry.playS2C().register(UPDATE_DAN_FANG, CODEC);
    }
}
