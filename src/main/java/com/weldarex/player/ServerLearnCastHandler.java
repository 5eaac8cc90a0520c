/*
 * Drives a per-item absorption loop. onUseJadeTalisman adds a random amount of energy, scaled by
 * the player's learning multiplier, to the held item's progress and marks that item key as being
 * absorbed. On every server tick, tick drains 0.2 energy from each tracked key of a joined player.
 * While the energy before that drain lies between the key's low and high bounds, it also adds 1 to
 * 10 learn progress, gated by a wait of 10 world ticks since the last recorded gain. Energy
 * reaching 100 applies a penalty and wipes the key, and full learn progress ends absorption. Two
 * static maps hold the state: each player's last gain time and the set of tracked keys. initialize
 * must run to hook the events.
 */
package com.weldarex.player;

import com.weldarex.component.EntityKarmaData;
import com.weldarex.component.PlayerLearnCastData;
import com.weldarex.component.tmwComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ServerLearnCastHandler {
    /**
     * Handles every tracked key of one player. lastProgressTime is read once by the caller and is
     * not refreshed inside the loop, so several in-range keys can all gain in the same tick. The
     * penalty and saturation branches return early, which leaves any later keys until the next
     * tick.
     */
    public static void tick(class_3222 player,Long lastProgressTime){
        UUID uuid=player.method_5667();
        PlayerLearnCastData data = player.getAttached(tmwComponent.PLAYER_LEARN_DATA);
        if (data==null) return;
        Set<String> strings = getPlayerStrings(uuid);
        // Iterates over a copy because removeStringFromPlayer may remove from the same set during
        // the loop; when nothing is tracked, getPlayerStrings yields an empty set and nothing
        // runs.
        for (String itemKey:new ArrayList<>(strings)) {
            PlayerLearnCastData.ItemData itemData = data.getItemData(itemKey);
            if (itemData==null) continue;
            float progress = itemData.progress();
            float learnProgress = itemData.learnProgress();
            float newLearnProgress = learnProgress;
            // Starts at 0 so that the saturation branch below stores zero energy.
            float newProgress=0;
            if (progress >= 100){//如果达到100就走火入魔
                // Whatever stack is in the main hand at this moment has its learn value reset; the
                // item data and tracking are then dropped, the gain timer is reset, and two
                // effects (600 and 100 ticks, amplifier 1) are applied.
                class_1799 stack = player.method_5998(class_1268.field_5808);
                stack.method_57379(tmwComponent.LEARN_PROCESS,0f);
                data.removeItemData(itemKey,player);
                removeStringFromPlayer(uuid,itemKey);
                playerLearnCastMap.replace(uuid,0L);
                player.method_43496(class_2561.method_43470("你走火入魔了"));
                player.method_37222(new class_1293(class_1294.field_5920,600,1), player);
                player.method_37222(new class_1293(class_1294.field_5916,100,1), player);
                return;
            }
            // A later talisman use on a saturated key removes its item data entirely, because
            // onUseJadeTalisman checks learn progress before adding energy.
            if (learnProgress>=100 && progress>0){//如果饱和的话就把能量清零并停止吸收
                // replace only changes an existing entry, so this relies on the entry that JOIN
                // created.
                playerLearnCastMap.replace(uuid,0L);
                data.setItemData(itemKey, newProgress, newLearnProgress,itemData.low(),itemData.high(),player);
                removeStringFromPlayer(uuid,itemKey);
                return;
            }

            // Example: energy 0.1 becomes max(0, -0.1) = 0, and on the next tick the else branch
            // stops tracking that key.
            if (progress>0){
                //能量减去0.2f
                newProgress = Math.max(0, progress - 0.2f);
            }else {
                // With no energy left, the key stops being tracked and nothing is written.
                removeStringFromPlayer(uuid,itemKey);
                continue;
            }
            // The window test uses the energy before this tick's drain, and both bounds are
            // inclusive. Example: low 40, high 60, energy 50, world time 1000 and last gain at
            // 985: 15 >= 10, so learn progress rises by 1 to 10, capped at 100, and the timer
            // becomes 1000.
            if (progress>=itemData.low() && progress <= itemData.high()) {
                long currentTime = player.method_37908().method_8510();
                if (currentTime - lastProgressTime >= 10) {
                    playerLearnCastMap.replace(uuid,currentTime);
                    float progressGain = 1 + player.method_59922().method_43048(10);
                    newLearnProgress = Math.min(100, learnProgress + progressGain);
                }
            }
            // Written on every tick for tracked keys that still have energy; the stored low and
            // high bounds are carried through unchanged.
            data.setItemData(itemKey, newProgress, newLearnProgress,itemData.low(),itemData.high(),player);
        }
    }
    //使用了玉符或者仙玉符
    public static boolean onUseJadeTalisman(class_3222 player, float low, float high){
        //如果玩家没有这个数据就添加一个数据并且清零
        String itemKey = player.method_5998(class_1268.field_5808).method_7909().toString();
        UUID id = player.method_5667();
        PlayerLearnCastData data = player.getAttached(tmwComponent.PLAYER_LEARN_DATA);
        // A missing attachment is created and then read back, so the rest of the method works on
        // the stored instance.
        if (data==null){
            player.setAttached(tmwComponent.PLAYER_LEARN_DATA,new PlayerLearnCastData());
            data = player.getAttached(tmwComponent.PLAYER_LEARN_DATA);
        }
        PlayerLearnCastData.ItemData itemData = data.getItemData(itemKey);
        if (itemData==null){
            // A first use creates the entry with zero energy, zero learn progress and the given
            // bounds.
            data.setItemData(itemKey,0,0,low,high,player);
            itemData= data.getItemData(itemKey);
        }
        //让能量增加1~15乘以功法倍率
        float energyGain = (1 + player.method_59922().method_43048(15)) * (float)EntityKarmaData.getLearningMultiplier(player);
        float newProgress = Math.min(100, itemData.progress() + energyGain);
        float LearnProgress = itemData.learnProgress();
        //是否已清除玩家的数据
        boolean shouldRemove = false;
        if (LearnProgress >= 100){//达到100后，就把玩家数据置空
            data.removeItemData(itemKey,player);
            shouldRemove=true;
            removeStringFromPlayer(id,itemKey);
        }else {
            data.setItemData(itemKey,newProgress,LearnProgress,low,high,player);
            // addStringToPlayer creates the set on demand and the set ignores duplicates, so after
            // these checks the key appears once.
            if (!playerStrings.containsKey(id)){
                addStringToPlayer(id,itemKey);
            }
            if (!playerStrings.get(id).contains(itemKey)){
                addStringToPlayer(id,itemKey);
            }
        }
        return shouldRemove;
    }
    //存放玩家最后修炼时间
    private static final Map<UUID, Long> playerLearnCastMap = new HashMap<>();
    //存放正在吸收的灵力类型
    private static final Map<UUID, Set<String>> playerStrings = new ConcurrentHashMap<>();
    //存放灵力类型
    public static void addStringToPlayer(UUID playerId, String str) {
        // Each player's set is a concurrent set, created on first use.
        playerStrings.computeIfAbsent(playerId, k -> ConcurrentHashMap.newKeySet())
                .add(str);
    }
    //移除灵力类型
    public static void removeStringFromPlayer(UUID playerId, String str) {
        // Unknown players are ignored, and a set that becomes empty stays in the map.
        if (playerStrings.containsKey(playerId)) {
            playerStrings.get(playerId).remove(str);
        }
    }
    //获取正在吸收的类型
    public static Set<String> getPlayerStrings(UUID playerId) {
        // Returns the live set, or an immutable empty set when the player has none, so callers
        // must not add to the result.
        return playerStrings.getOrDefault(playerId, Collections.emptySet());
    }

    public static void clearPlayerData(UUID playerId) {
        // Drops every tracked key for the player; the learn data attachment and the gain timer are
        // left as they are.
        playerStrings.remove(playerId);
    }
    //注册事件
    public static void initialize() {
        //玩家加入游戏，就在Map中存储玩家 最后运转能量的事件
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            // A last gain time of 0 lets the first in-window tick gain at once, because world time
            // minus 0 is at least 10 once the world passes tick 10. The entry must exist because
            // the tick code only uses replace.
            playerLearnCastMap.put(player.method_5667(), 0L);
            //同步数据
            PlayerLearnCastData data = player.getAttached(tmwComponent.PLAYER_LEARN_DATA);
            // Existing learn data is synced on join; a player without it gets nothing until a
            // talisman is used.
            if (data!=null) data.sync(player);
        });
        //玩家断开连接
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> playerLearnCastMap.remove(handler.field_14140.method_5667()));

        // A player is processed only with a timer entry, which is set on join and removed on
        // disconnect, and with non-empty item data.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                Long lasttick = playerLearnCastMap.get(player.method_5667());
                PlayerLearnCastData data = player.getAttached(tmwComponent.PLAYER_LEARN_DATA);
                if (lasttick!=null && data!=null && !data.getItemDataMap().isEmpty())
                    tick(player, lasttick);
            }
        });
    }
}
