/*
 * Builds the menu for LianDanLuEntity: 36 player slots followed by the 38 block slots, plus two
 * synced integers for progress and its maximum. The client constructor supplies a blank 38-slot
 * inventory and a two-value delegate that syncing fills in, while the server passes the entity and
 * its own delegate. Recipe and herb slots refuse removal while progress is non-zero, the output
 * slot refuses placement, and shift-click moves stacks between the player and block groups.
 */
package com.weldarex.block.blockentity.LianDanLu;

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

public class LianDanLuScreenHandler extends class_1703 {
    private final class_1263 inventory;
    class_3913 propertyDelegate;
    //客户端ScreHandler - 一般用于信息容器的传输与显示，以及一些前端交互数据的写入
    public LianDanLuScreenHandler(int syncId, class_1661 playerInventory){
        this(syncId,playerInventory,new class_1277(38),new class_3919(2));
    }
    //服务端Screen - 用于管理整个界面的信息存储，以及数据处理&改变后的更新打包
    public LianDanLuScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory , class_3913 property) {
        super(tmwScreens.LIANDANLU_SCREENHANDLER, syncId);
        // Throws when the inventory has fewer than 3 slots; the 38 slots added below are not
        // checked against its size.
        method_17359(inventory, 3);
        this.inventory = inventory;
        //进度数据
        this.propertyDelegate = property;
        // Registers both values for syncing, so the client delegate receives progress and
        // maxprogress as they change on the server.
        this.method_17360(property);
        //--通知方块背包被打开--//
        inventory.method_5435(playerInventory.field_7546);
        class_1657 player = playerInventory.field_7546;
        // This order fixes the screen indices: player inventory 0-26, hotbar 27-35, then block
        // slots 36 (recipe), 37 (output) and 38-73 (herbs); method_7601 relies on these ranges.
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
        addBlockSlot(inventory);
    }
    //添加 方块背包槽位(界面槽位: 36~73)
    private void addBlockSlot(class_1263 inventory) {
        //丹方槽位
        this.method_7621(new class_1735(inventory, 0, 8, 73) {
            //炼制进度为0时才允许取出
            @Override
            public boolean method_7674(class_1657 playerEntity) {
                // Reads progress through the delegate, so the client uses the synced value; any
                // non-zero progress keeps the recipe in place.
                if (propertyDelegate.method_17390(0) == 0){
                    return true;
                } else return false;
            }
        });
        //丹药槽位
        this.method_7621(new class_1735(inventory, 1,152, 73) {
           //检验物品是否可以放入
           public boolean method_7680(class_1799 stack) {
               // No stack can be placed here by hand or by shift-click; products arrive only from
               // the block entity.
               return false;
           }
           //始终允许取出
           @Override
           public boolean method_7674(class_1657 playerEntity) {
               return true;
           }
        });
        //药草槽位
        for(int i = 0;i < 4;i++){
            for (int j = 0;j < 9;j++){
                // Herb rows start at block slot 2, e.g. row 1, column 3 maps to slot 2 + 3 + 9 =
                // 14.
                this.method_7621(new class_1735(inventory,2 + j + i*9,8+ j*18,-2+i*18){
                    @Override
                    public boolean method_7674(class_1657 playerEntity) {
                        if (propertyDelegate.method_17390(0) == 0){
                            return true;
                        } else return false;
                    }
                });
            }
        }
    }
    //添加 玩家快捷栏(槽位 0~8)
    private void addPlayerHotbar(class_1661 playerInventory) {
        for(int i = 0; i < 9; i++) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 152));
        }
    }
    //添加 玩家库存(槽位 9~35)
    private void addPlayerInventory(class_1661 playerInventory) {
        for(int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Player inventory indices 9-35 are the main rows; 0-8 are the hotbar, added
                // separately.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18+10));
            }
        }
    }
    // 实现shift点击快速移动物品的方法
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 itemStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);

        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            // Returning this copy tells the caller a move happened; returning EMPTY ends the
            // repeated shift-click loop.
            itemStack = slotStack.method_7972();

            // 如果在玩家库存(界面槽位0-35)中点击 -> 移动到方块容器
            if (slotIndex <= 35) {
                // Moves into screen slots 36 and up, past the output slot 37, which refuses
                // insertion, so items go to the recipe and herb slots.
                if (!(this.method_7616(slotStack, 36, 37, false) | this.method_7616(slotStack, 38, this.field_7761.size(), false))) {
                    return class_1799.field_8037;
                }
            }
            // 如果在方块容器中点击 -> 移动到玩家库存
            else {
                // Block slots move to screen slots 0-35; the end index 36 is exclusive.
                if (!this.method_7616(slotStack, 0, 36, false)) {
                    return class_1799.field_8037;
                }
            }

            if (slotStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        return itemStack;
    }

    // 检查是否仍在范围内(玩家打开界面)
    @Override
    public boolean method_7597(class_1657 playerEntity) {
        // Delegates to the inventory passed in: the entity on the server, the blank inventory on
        // the client.
        return this.inventory.method_5443(playerEntity);
    }

    //获取丹药进度
    public int getProgress() {
        // On the client this is the last progress value synced from the server.
        return this.propertyDelegate.method_17390(0);
    }
    //获取最大丹药进度
    public int getMaxProgress() {
        return this.propertyDelegate.method_17390(1);
    }
}
