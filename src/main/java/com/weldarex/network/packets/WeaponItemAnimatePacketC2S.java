/*
 * Sends an item stack together with a weapon action type from client to server.
 */
package com.weldarex.network.packets;

import com.weldarex.item.Weapon.WeaponActionType;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record WeaponItemAnimatePacketC2S(class_1799 itemStack, WeaponActionType actionType) implements class_8710 {
    /**
     * The path string must match exactly between the client and server registrations, so it has to
     * be kept as written.
     */
    public static final class_8710.class_9154<WeaponItemAnimatePacketC2S> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "weapon_item_packe"));
    public static final class_9139<class_9129, WeaponItemAnimatePacketC2S> CODEC = class_9139.method_56438
    (
            (value, buf) ->
            {
                class_1799.field_48349.encode(buf, value.itemStack());
                // The action travels as its ordinal and is turned back through
                // WeaponActionType.fromOrdinal, so the enum's constant order is part of the wire
                // format. The stack is decoded first, matching the write order.
                buf.method_53002(value.actionType().ordinal());
            },
            buf -> new WeaponItemAnimatePacketC2S(class_1799.field_48349.decode(buf), WeaponActionType.fromOrdinal(buf.readInt()))
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void registerC2S() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
    }
}
