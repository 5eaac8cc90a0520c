/*
 * Screen handler behind the recipe editor: it holds a map from item translation key to count and
 * mirrors it into an 18-slot display inventory whose slots never accept or hand out items. Player
 * inventory slots take indexes 0 to 35 and recipe slots 36 to 53. Putting an item in, shift-moving
 * one across, or taking from a recipe slot changes only the count map. initDanFangDisplaySlots
 * then rebuilds the display and, on the server, sends the map to the client.
 */
package com.weldarex.item.tool.HerbRecipe;

import com.weldarex.client.tmwScreens;
import com.weldarex.network.packets.DanFangPacket;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class DanFangScreenHandler extends class_1703 {
    private final class_1661 playerInventory;
    /**
     * This map is shared by reference with the caller and with getDanFangRecipe users such as
     * DanFangScreen, which edit it directly.
     */
    private Map<String, Integer> danFangRecipe;

    // 丹方展示槽位
    private final class_1263 danFangSlots = new class_1277(18);

    // 槽位范围定义
    private static final int PLAYER_INVENTORY_START = 0;
    /**
     * Indexes into this handler's slot list: 27 main slots and then 9 hotbar slots fill 0 to 35.
     */
    private static final int PLAYER_INVENTORY_END = 35;

    /**
     * The 18 recipe slots follow, so the end index is 36 + 17 = 53.
     */
    public static final int DAN_FANG_SLOTS_START = 36;
    private static final int DAN_FANG_SLOTS_END = 53;

    // 构造函数：客户端调用
    public DanFangScreenHandler(int syncId, class_1661 playerInventory, DanFangPacket packet) {
        this(syncId, playerInventory, packet.map());
    }

    // 构造函数：服务端调用
    public DanFangScreenHandler(int syncId, class_1661 playerInventory, Map<String, Integer> map) {
        super(tmwScreens.HERBRECIPE_SCREEN_HANDLER, syncId);
        this.playerInventory = playerInventory;
        this.danFangRecipe = map;
        // The slot index constants above depend on this order.
        addPlayerSlots();     // 必须最先添加玩家槽位
        addDanFangSlots();    // 然后添加丹方槽位
        initDanFangDisplaySlots();
    }

    public void syncRecipeToClient() {
        // Only the server side holds a server player here, so on the client this sends nothing.
        if (playerInventory.field_7546 instanceof class_3222) {
            class_3222 serverPlayer = (class_3222) playerInventory.field_7546;
            ServerPlayNetworking.send(serverPlayer, new DanFangPacket(danFangRecipe));
        }
    }

    // 按丹方数据刷新展示槽位
    public void initDanFangDisplaySlots() {
        // The display is cleared and refilled in map iteration order, so slot positions can shift
        // after any edit. Keys that resolve to no item use no slot, and entries past 18 are not
        // shown.
        danFangSlots.method_5448();
        int slotIndex = 0;
        for (Map.Entry<String, Integer> entry : danFangRecipe.entrySet()) {
            if (slotIndex >= danFangSlots.method_5439()) break;
            String itemKey = entry.getKey();
            class_1799 stack = getItemStackFromTranslationKey(itemKey);

            if (!stack.method_7960()) {
                danFangSlots.method_5447(slotIndex, stack);
                slotIndex++;
            }
        }
        syncRecipeToClient(); // 同步到客户端
    }

    // 翻译键格式为 类型.命名空间.物品名
    private class_1799 getItemStackFromTranslationKey(String translationKey) {
        try {
            String[] parts = translationKey.split("\\.");
            if (parts.length >= 3) {
                String type = parts[0];
                String modId = parts[1];
                String itemId = parts[2];
                class_2960 id = class_2960.method_60655(modId, itemId);
                class_1792 item = class_7923.field_41178.method_10223(id);
                if (item != class_1802.field_8162) return new class_1799(item, danFangRecipe.get(translationKey));
            }
        } catch (Exception e) {
            tmw.LOGGER.info(String.valueOf(e));
        }
        return class_1799.field_8037;
    }

    // 添加玩家背包槽位
    private void addPlayerSlots() {
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                this.method_7621(new class_1735(playerInventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }
        // 快捷栏
        for (int x = 0; x < 9; x++) {
            this.method_7621(new class_1735(playerInventory, x, 8 + x * 18, 142));
        }
    }

    // 添加丹方展示槽位
    private void addDanFangSlots() {
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 9; x++) {
                final int i = x + y * 9;
                // Each recipe slot refuses real insertion and pickup and turns both into a count
                // change on the recipe map.
                this.method_7621(new class_1735(danFangSlots, i, 3 + x * 19, 18 + y * 25) {
                    @Override
                    public boolean method_7680(class_1799 stack) {
                        // Placing an item adds one to its key's count; returning false keeps the
                        // item from being inserted.
                        handleDanFangSlotClick(stack);
                        return false;
                    }

                    @Override
                    public boolean method_7674(class_1657 playerEntity) {
                        // A pickup attempt takes one off this slot's ingredient count instead of
                        // handing over the stack.
                        removeItemFromDanFang(i);
                        return false;
                    }

                    @Override
                    public class_1799 method_7671(int amount) {
                        // 取出物品时从丹方中减少一个
                        class_1799 stack = super.method_7671(amount);
                        if (!stack.method_7960()) {
                            removeItemFromDanFang(i);
                        }
                        return stack;
                    }
                });
            }
        }
    }

    // shift点击：从背包到丹方槽位
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Shift-clicking a player slot adds one of that item to the recipe if any recipe slot is
        // empty. The player's stack itself is never moved, and an empty stack is returned in every
        // case.
        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) return class_1799.field_8037;

        class_1799 stack = slot.method_7677();

        // 从背包转移到丹方槽位
        if (index >= PLAYER_INVENTORY_START && index <= PLAYER_INVENTORY_END) {
            for (int i = DAN_FANG_SLOTS_START; i <= DAN_FANG_SLOTS_END; i++) {
                if (!this.field_7761.get(i).method_7681()) {
                    // 存在空槽时加入丹方
                    handleDanFangSlotClick(stack);
                    return class_1799.field_8037;
                }
            }
        }
        return class_1799.field_8037;
    }

    private void handleDanFangSlotClick(class_1799 stack) {
        // 往丹方数据结构中添加物品
        String itemKey = stack.method_7922();
        // 如果已存在则增加数量，否则添加新条目
        danFangRecipe.put(itemKey, danFangRecipe.getOrDefault(itemKey, 0) + 1);
        initDanFangDisplaySlots();
    }

    public void removeItemFromDanFang(int slotIndex) {
        class_1799 stack = danFangSlots.method_5438(slotIndex);
        if (!stack.method_7960()) {
            String itemKey = stack.method_7922();
            // 减少数量
            int count = danFangRecipe.getOrDefault(itemKey, 1) - 1;
            if (count <= 0) {
                danFangRecipe.remove(itemKey);
            } else {
                danFangRecipe.put(itemKey, count);
            }
            initDanFangDisplaySlots();
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    // 获取丹方槽位列表
    public List<class_1735> getDanFangSlots() {
        // Builds a new list of the 18 recipe slots on each call, in the same order as the display
        // inventory.
        List<class_1735> slots = new ArrayList<>();
        for (int i = DAN_FANG_SLOTS_START; i <= DAN_FANG_SLOTS_END; i++) {
            slots.add(this.field_7761.get(i));
        }
        return slots;
    }

    public Map<String, Integer> getDanFangRecipe() {
        return danFangRecipe;
    }

    public class_1661 getInventory() {
        return playerInventory;
    }
}
