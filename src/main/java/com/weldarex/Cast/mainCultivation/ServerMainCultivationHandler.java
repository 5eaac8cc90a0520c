package com.weldarex.Cast.mainCultivation;

import com.weldarex.component.PlayerMainCultivationData;

import java.util.Objects;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * Server-side bridge between the equip packet and MainCultivationList, the twin of
 * ServerXinFaHandler.applyEquippedXinFas. Only one main cultivation can be equipped.
 */
public class ServerMainCultivationHandler {

    /**
     * equipped null unequips. An id that is unregistered or not owned by the player is ignored,
     * and the current state stays as it is.
     */
    public static void applyEquipped(class_3222 player, @Nullable class_2960 openedEquipped, @Nullable class_2960 equipped) {
        if (player == null) {
            return;
        }
        PlayerMainCultivationData data = PlayerMainCultivationData.of(player);
        if (equipped != null && (!MainCultivationList.isRegistered(equipped) || !data.hasMethod(equipped))) {
            return;
        }

        // 先卸下旧功法（服务端记录的与界面打开时的）
        class_2960 previous = data.getEquipped();
        if (previous != null && !previous.equals(equipped)) {
            MainCultivationList.unequip(previous, player);
        }
        if (openedEquipped != null && !openedEquipped.equals(equipped) && !Objects.equals(openedEquipped, previous)) {
            MainCultivationList.unequip(openedEquipped, player);
        }

        data.setEquipped(player, equipped);
        if (equipped != null) {
            MainCultivationList.equip(equipped, player, data.getLevel(equipped));
        }
    }
}
