/*
 * Builds the refinery block's menu. It adds 18 block slots, a row of 9 inputs above a row of 9
 * outputs, then the 27 main player slots and the 9 hotbar slots, so menu indices 0–17 are the
 * block and 18–53 the player. Seven synced integers carry progress, water, LingWater and
 * activation values, which the getters read by fixed index. On the server, input slots defer to
 * the block entity, and every slot click marks that entity changed. Shift-clicks move block stacks
 * to the player and player stacks into the input row.
 */
package com.weldarex.block.blockentity.ManaPlantRefinery;

import com.weldarex.client.tmwScreens;
import com.weldarex.network.packets.PosPacketC2S;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class ManaPlantRefineryScreenHandler extends class_1703 {

    /**
     * Block-side inventory; the player may keep the menu open only while it says so.
     */
    final public class_1263 inventory;

    /**
     * Null when the position holds no refinery block entity; both places that use it check for
     * null first.
     */
    private final ManaPlantRefineryEntity entity;

    private final class_2338 pos;

    private final class_3913 propertyDelegate ;

    /**
     * Starts with an empty 18-slot inventory and a 7-value property array, and finds the block
     * entity at the packet's position in the player's own world.
     */
    public ManaPlantRefineryScreenHandler(int syncId, class_1661 playerInventory, PosPacketC2S posPacket) {
        this(syncId, playerInventory, new class_1277(18), lookupEntity(playerInventory,posPacket.pos()), posPacket.pos(),new class_3919(7));
    }

    public ManaPlantRefineryScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, ManaPlantRefineryEntity entity, class_2338 pos,class_3913 propertyDelegate) {
        super(tmwScreens.MANAPLANTREFINERY_SCREENHANDLER, syncId);
        // Throws if the inventory has fewer than 18 slots, since indices up to 17 are used below.
        method_17359(inventory, 18);
        this.inventory = inventory;
        this.entity = entity;
        this.pos = pos;
        this.propertyDelegate = propertyDelegate;
        inventory.method_5435(playerInventory.field_7546);
        // Index order of the 7 values must match the getters below.
        this.method_17360(propertyDelegate);
        class_1657 player = playerInventory.field_7546;
        // 上方输入 9 格
        for (int i = 0; i < 9; i++) {
            // Input slot i sits at x = 8 + 18i, y = 8; e.g. i = 4 gives x = 80.
            this.method_7621(new class_1735(inventory, i, 8 + i * 18, 8) {
                @Override public boolean method_7680(class_1799 stack) {
                    if (!player.method_37908().field_9236 && entity != null) return entity.canInsert(stack);
                    return true; // 客户端或无方块实体时放行
                }
            });
        }
        // 下方输出 9 格
        for (int i = 0; i < 9; i++) {
            // Output slots use inventory indices 9–17 on a row at y = 56; items can still be taken
            // out.
            this.method_7621(new class_1735(inventory, 9 + i, 8 + i * 18, 56) {
                @Override public boolean method_7680(class_1799 stack) { return false; } // 禁止玩家往输出格放
                @Override public boolean method_7674(class_1657 p) { return true; }
            });
        }

        // Must come after the block slots, because quick move treats menu indices below 18 as
        // block slots.
        this.addPlayerInventory(playerInventory);
        this.addPlayerHotbar(playerInventory);
    }
    /**
     * Returns null if the position has no block entity or one of another type.
     */
    private static ManaPlantRefineryEntity lookupEntity(class_1661 playerInventory, class_2338 pos) {
        class_2586 be = playerInventory.field_7546.method_37908().method_8321(pos);
        return (be instanceof ManaPlantRefineryEntity f) ? f : null;
    }
    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0–8 become menu indices 45–53, along y = 142.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player indices 9–35 form three rows at y = 84, 102 and 120; e.g. i = 2, j = 8
                // maps index 35 to (152, 120).
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
    }
    public class_2338 getPos() {
        return pos;
    }
    /**
     * Index 0; indices 1–6 follow in the order of these getters.
     */
    public int getProgress() { return propertyDelegate.method_17390(0); }
    public int getMaxProgress() { return propertyDelegate.method_17390(1); }
    public int getWater() { return propertyDelegate.method_17390(2); }
    public int getMaxWater() { return propertyDelegate.method_17390(3); }
    public int getLingWater() { return propertyDelegate.method_17390(4); }
    public int getMaxLingWater() { return propertyDelegate.method_17390(5); }
    public int getActivation() { return propertyDelegate.method_17390(6); }
    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        super.method_7593(slotIndex, button, actionType, player);
        // 每次操作槽位后，立刻同步数据到方块实体
        if (this.entity != null) {
            this.entity.method_5431(); // 标记方块实体需要保存和同步
        }
    }

    /**
     * 处理 Shift-点击物品的移动逻辑。
     *
     * @param player   玩家
     * @param slot 被点击的槽位索引
     * @return 移动后的物品堆栈（ItemStack），如果无法移动则返回 EMPTY
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1799 stack = class_1799.field_8037;
        // 获取被点击的槽位
        class_1735 slotObject = (class_1735)this.field_7761.get(slot);

        // 检查槽位是否存在且有物品
        if (slotObject != null && slotObject.method_7681()) {
            class_1799 originalStack = slotObject.method_7677();
            // The copy records what the slot held before the move and is what gets returned.
            stack = originalStack.method_7972();

            // 将TE内部库存大小设置为常量
            final int BLOCK_INVENTORY_SIZE = 18;

            // 从TE到背包 (TE的18个槽位 -> 玩家的36个槽位)
            if (slot < BLOCK_INVENTORY_SIZE) {
                // 尝试将物品堆叠到玩家背包或空槽
                if (!this.method_7616(originalStack, BLOCK_INVENTORY_SIZE, this.field_7761.size(), true)) {
                    // Block stacks try the player slots from the last one down, so the hotbar
                    // fills before the main rows.
                    return class_1799.field_8037; // 移动失败
                }
            } else {
                // From a player slot, stacks may go only to menu indices 0–8, the input row; the
                // end index 9 is exclusive.
                if (!this.method_7616(originalStack, 0, 9, false)) {
                    return class_1799.field_8037; // 移动失败
                }
            }

            // 更新槽位
            if (originalStack.method_7960()) {
                // An emptied slot is cleared directly; after a partial move the slot is only
                // marked changed.
                slotObject.method_53512(class_1799.field_8037);
            } else {
                slotObject.method_7668();
            }
        }

        return stack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // 使用 Inventory 的 canPlayerUse 方法来检查玩家是否仍然可以使用此 GUI
        return this.inventory.method_5443(player);
    }
}
