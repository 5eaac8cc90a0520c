/*
 * Keeps each server player's equipped xinfa slots consistent with the attached PlayerXinFaData. On
 * join it either attaches fresh data or re-syncs existing data. applyEquippedXinFas filters a
 * submitted slot map, deactivates xinfas leaving their slots, stores the new map and activates
 * what the store returns. Slot capacity comes from the entity's mana level, and activation goes
 * through XinFaList's handler registry.
 */
package com.weldarex.xinfa;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.PlayerXinFaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.tmw;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ServerXinFaHandler {

    // 初始化玩家心法列表
    public static void initPlayerXinFaList(class_3222 player) {
        try {
            tmw.LOGGER.info("initPlayerXinFaList:"+"玩家心法开始初始化");
            PlayerXinFaData data = new PlayerXinFaData();
            player.setAttached(tmwComponent.PLAYER_XINFA_DATA, data);
            tmw.LOGGER.info("成功");
        } catch (Exception e) {
            tmw.LOGGER.info("初始化心法列表失败：" + e);
        }
    }
    // 进入游戏
    public static void onJoin(class_3222 player) {
        PlayerXinFaData data = player.getAttached(tmwComponent.PLAYER_XINFA_DATA);
        if (data == null) {
            // On first join there is no attachment, so an empty data object is attached instead of
            // syncing.
            initPlayerXinFaList(player);
        } else {
            data.sync(player);
        }
    }

    /**
     * 心法数据经同步附件下发，这里只是重新附加。
     */
    public static void sendS2CPacket(class_3222 player, PlayerXinFaData data) {
        data.sync(player);
    }

    public static void applyEquippedXinFas(
            class_3222 player,
            Map<Integer, class_2960> openedEquipped,
            Map<Integer, class_2960> submitted
    ) {
        if (player == null) {
            return;
        }

        int maxSlot = getMaxSlotCount(player);
        Map<Integer, class_2960> valid = filter(submitted, maxSlot);
        PlayerXinFaData data = PlayerXinFaData.of(player);

        Map<Integer, class_2960> previous = new LinkedHashMap<>(data.getAllEquippedXinFas());
        if (openedEquipped != null) {
            // Opened entries replace stored ones in the same slot, so for a shared slot only the
            // opened id is compared and possibly deactivated.
            previous.putAll(openedEquipped);
        }

        previous.forEach((slot, xinFaId) -> {
            // Only a changed or emptied slot deactivates: with previous {0:A, 1:B} and valid {0:A,
            // 1:C}, B is deactivated and A keeps running.
            if (!xinFaId.equals(valid.get(slot))) {
                XinFaList.deactivate(xinFaId, player);
            }
        });

        Map<Integer, class_2960> applied = data.setEquippedXinFas(player, valid);
        // Each entry the data store reports as applied is activated at the level stored for it.
        applied.forEach((slot, xinFaId) -> XinFaList.activate(xinFaId, player, data.getLevel(xinFaId)));
    }

    private static Map<Integer, class_2960> filter(Map<Integer, class_2960> submitted, int maxSlot) {
        Map<Integer, class_2960> valid = new LinkedHashMap<>();
        if (submitted == null) {
            return valid;
        }
        submitted.forEach((slot, xinFaId) -> {
            // A kept entry needs a non-null slot in [0, maxSlot) and a registered id; with maxSlot
            // 2, {0:A, 2:B} keeps only 0:A.
            if (slot == null || xinFaId == null || slot < 0 || slot >= maxSlot) {
                return;
            }
            if (!XinFaList.isRegistered(xinFaId)) {
                return;
            }
            valid.put(slot, xinFaId);
        });
        return valid;
    }

    public static int getMaxSlotCount(class_3222 player) {
        EntityManaData mana = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (mana == null || mana.getLevel() == null) {
            return 1;
        }
        // A missing level or a level below 1 still yields one slot; level 3 allows slots 0 to 2.
        return Math.max(1, mana.getLevel());
    }

    public static void S2Cregister(){
        //进入世界的注册
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // The join work is queued onto the server thread with execute instead of running
            // inside the connection callback.
            server.execute(() -> onJoin(handler.field_14140));
        });
    }
}
