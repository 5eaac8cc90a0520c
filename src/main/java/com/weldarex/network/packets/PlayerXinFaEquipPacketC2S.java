/*
 * Sends two maps from integer slots to xinfa identifiers from client to server, one for the opened
 * slots and one for the equipped ones. Both maps use the same layout. register binds
 * EQUIP_XINFA_ID to the codec for client-to-server use.
 */
package com.weldarex.network.packets;

import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PlayerXinFaEquipPacketC2S(
    Map<Integer, class_2960> openedEquipped,
    Map<Integer, class_2960> equippedXinFas
) implements class_8710 {


    public static final class_9154<PlayerXinFaEquipPacketC2S> EQUIP_XINFA_ID = new class_9154<>(class_2960.method_60655("tmw", "player_xinfa_equip_c2s"));

    public static final class_9139<class_2540, PlayerXinFaEquipPacketC2S> CODEC = class_9139.method_56437(
            (buf, packet) -> {
                // Each map is written as an entry count followed by int key and identifier pairs.
                // Nothing on the wire labels the two maps, so openedEquipped goes first and must
                // also be read first.
                buf.method_34063(
                        packet.openedEquipped,
                        class_2540::method_53002,
                        class_2540::method_10812
                );
                buf.method_34063(
                        packet.equippedXinFas,
                        class_2540::method_53002,
                        class_2540::method_10812
                );
            },
            buf -> new PlayerXinFaEquipPacketC2S(
                    buf.method_34067(
                            class_2540::readInt,
                            class_2540::method_10810
                    ),
                    buf.method_34067(
                            class_2540::readInt,
                            class_2540::method_10810
                    )
            )
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return EQUIP_XINFA_ID;
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(EQUIP_XINFA_ID, CODEC);
    }
}
