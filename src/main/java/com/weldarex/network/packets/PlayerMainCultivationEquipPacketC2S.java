/*
 * Sends the client's opened and equipped main cultivation choices to the server, and either one
 * may be absent. Each identifier follows a presence flag. register binds the payload ID to this
 * codec for client-to-server traffic.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record PlayerMainCultivationEquipPacketC2S(
        @Nullable class_2960 openedEquipped,
        @Nullable class_2960 equipped
) implements class_8710 {


    public static final class_8710.class_9154<PlayerMainCultivationEquipPacketC2S> EQUIP_MAIN_CULTIVATION_ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "player_main_cultivation_equip_c2s"));

    public static final class_9139<class_2540, PlayerMainCultivationEquipPacketC2S> CODEC = class_9139.method_56437(
            (buf, packet) -> {
                // 写入 openedEquipped，先写入一个布尔值标志是否存在
                boolean hasOpened = packet.openedEquipped != null;
                // On the wire this gives flag, identifier if present, flag, identifier if present.
                // For example, a null opened and a set equipped write false, true, then the
                // identifier.
                buf.method_52964(hasOpened);
                if (hasOpened) {
                    buf.method_10812(packet.openedEquipped);
                }
                // 写入 equipped，先写入一个布尔值标志是否存在
                boolean hasEquipped = packet.equipped != null;
                buf.method_52964(hasEquipped);
                if (hasEquipped) {
                    buf.method_10812(packet.equipped);
                }
            },
            buf -> {
                // 读取 openedEquipped，先读取布尔值标志
                class_2960 opened = buf.readBoolean() ? buf.method_10810() : null;
                // 读取 equipped，先读取布尔值标志
                class_2960 equipped = buf.readBoolean() ? buf.method_10810() : null;
                return new PlayerMainCultivationEquipPacketC2S(opened, equipped);
            }
    );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return EQUIP_MAIN_CULTIVATION_ID;
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(EQUIP_MAIN_CULTIVATION_ID, CODEC);
    }
}
