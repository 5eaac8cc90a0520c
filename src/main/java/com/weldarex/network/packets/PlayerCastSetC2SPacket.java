/*
 * Carries a client's request to bind a spell, named by identifier, to one key bind slot. The slot
 * enum is written before the identifier and read back in the same order. register binds
 * BIND_SPELL_ID to the codec for client-to-server use.
 */
package com.weldarex.network.packets;

import com.weldarex.component.PlayerCastData;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PlayerCastSetC2SPacket(
    PlayerCastData.KeyBindSlot slot,
    class_2960 spellId

)implements class_8710 {

    public static final class_9154<PlayerCastSetC2SPacket> BIND_SPELL_ID = new class_9154<>(class_2960.method_60655("tmw", "player_cast_set_c2s"));

    public static final class_9139<class_2540, PlayerCastSetC2SPacket> CODEC = class_9139.method_56437(
        (buf, packet) -> {
            // The enum is sent as its ordinal, so both sides need the same constant order in
            // KeyBindSlot.
            buf.method_10817(packet.slot);
            buf.method_10812(packet.spellId);
        },
        buf -> {
            return new PlayerCastSetC2SPacket(buf.method_10818(PlayerCastData.KeyBindSlot.class),buf.method_10810());
        }
    );


    @Override
    public class_9154<? extends class_8710> method_56479() {
        return BIND_SPELL_ID;
    }

    public static void register(){
        PayloadTypeRegistry.playC2S().register(BIND_SPELL_ID,CODEC);
    }
}
