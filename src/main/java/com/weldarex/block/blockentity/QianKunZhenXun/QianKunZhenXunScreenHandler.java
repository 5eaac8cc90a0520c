/*
 * Builds this block's menu. It adds three block slots, where only slot 0 accepts insertion, then
 * the 27 main player slots and the hotbar, giving menu indices 0–2, 3–29 and 30–38. Four synced
 * integers carry day progress, night progress, their shared maximum and a working flag, all read
 * by the screen. Shift-clicks move block stacks to the player and player stacks into slot 0.
 */
package com.weldarex.block.blockentity.QianKunZhenXun;

import com.weldarex.client.tmwScreens;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class QianKunZhenXunScreenHandler  extends class_1703 {
    private final class_1263 inventory;
    class_3913 propertyDelegate;
    public QianKunZhenXunScreenHandler(int syncId, class_1661 playerInventory) {
        // Since this plain 3-slot inventory is not the block entity, slot 0's server-side check
        // refuses every stack with it.
        this(syncId, playerInventory, new class_1277(3),new class_3919(4));
    }
    public QianKunZhenXunScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(tmwScreens.QIANKUNZHENXUN_SCREENHENDLER, syncId);
        // Throws if the inventory has fewer than 3 slots.
        method_17359(inventory, 3);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);
        this.propertyDelegate = propertyDelegate;
        // Order of the 4 values must match the getters: 0 day, 1 night, 2 maximum, 3 working flag.
        this.method_17360(propertyDelegate);
        this.addBlockInventory(playerInventory);
        this.addPlayerInventory(playerInventory);
        this.addPlayerHotbar(playerInventory);
        this.method_17360(propertyDelegate);
    }
    public int getDayProcess() {
        return propertyDelegate.method_17390(0);
    }
    public int getNightProgress() {
        return propertyDelegate.method_17390(1);
    }
    public int getMaxProgress() {
        return propertyDelegate.method_17390(2);
    }
    /**
     * Reads as working only when index 3 is exactly 1; any other value means idle.
     */
    public boolean isWorking(){return propertyDelegate.method_17390(3) == 1;}
    private void addBlockInventory(class_1661 playerInventory) {
        class_1657 player = playerInventory.field_7546;

        this.method_7621(new class_1735(this.inventory, 0, 26, 17) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // On the server, the slot's own inventory must be the block entity, whose
                // CheckStack for index 0 decides; on the client every stack is accepted.
                if (!player.method_37908().method_8608()) {
                    // 只允许插入灵流桶
                    if (this.field_7871 instanceof QianKunZhenXunEntity) {
                        return ((QianKunZhenXunEntity) this.field_7871).CheckStack(0, stack);
                    }
                    return false;
                }
                return true;
            }
        });
        // Slots 1 and 2 refuse all insertion, but items can still be taken out.
        this.method_7621(new class_1735(this.inventory, 1, 133, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // 禁止手动放入输出槽
                return false;
            }
        });

        this.method_7621(new class_1735(this.inventory, 2, 26, 53) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // 禁止手动放入输出槽
                return false;
            }
        });
    }

    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0–8 along y = 142, added after the main rows as menu indices 30–38.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player indices 9–35 in three rows of 9 from y = 84; e.g. i = 1, j = 0 maps index
                // 18 to (8, 102).
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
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
            final int BLOCK_INVENTORY_SIZE = this.inventory.method_5439();

            // 从TE到背包 (TE的槽位 -> 玩家的36个槽位)
            if (slot < BLOCK_INVENTORY_SIZE) {
                // 尝试将物品堆叠到玩家背包或空槽
                if (!this.method_7616(originalStack, BLOCK_INVENTORY_SIZE, this.field_7761.size(), true)) {
                    return class_1799.field_8037; // 移动失败
                }
            } else {
                // Player stacks target only block slot 0; slots 1 and 2 refuse manual insertion.
                if (!this.method_7616(originalStack, 0, 1, false)) {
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
        // The block inventory decides whether the player may still use the menu.
        return this.inventory.method_5443(player);
    }
}
