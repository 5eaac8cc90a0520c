/*
 * Builds the menu for the primary array eye: the 27 main player slots, then the 9 hotbar slots,
 * then the entity's three slots, in that order, giving indices 0–26, 27–35 and 36–38. On the
 * server it wraps the entity's own slots; on the client the packet constructor uses a fresh
 * three-slot inventory and finds the entity from the sent position. Clicks and takes call the
 * entity's method_5431, and method_7601 moves stacks between the player's slots and the entity's
 * slots by those index ranges.
 */
package com.weldarex.block.blockentity.ArrayEye.primary;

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
import net.minecraft.class_2540;

public class ArrayEyeScreenHandler extends class_1703{
    private final class_1263 inventory;
    private final ArrayEyeEntity entity;
    private final class_2338 pos;

    public ArrayEyeScreenHandler(int syncId, class_1661 playerInventory, PosPacketC2S packet) {
        // The cast fails with a ClassCastException if the block entity at packet.pos() is of
        // another type.
        this(syncId, playerInventory, new class_1277(3), (ArrayEyeEntity)playerInventory.field_7546.method_37908().method_8321(packet.pos()), packet.pos());
    }

    public ArrayEyeScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, ArrayEyeEntity entity, class_2338 pos) {
        super(tmwScreens.ARRAYEYE_SCREENHANDLER, syncId);
        this.entity = entity;
        this.pos = pos;
        method_17359(inventory, 3);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);

        final var player = playerInventory.field_7546;
        //定义在屏幕中的位置坐标
        this.addPlayerInventory(playerInventory);
        this.addPlayerHotbar(playerInventory);       

        // Only the server asks entity.canInsert, so only stacks tagged ARRAY_GRAPH pass there; the
        // client accepts any stack.
        this.method_7621(new class_1735(inventory,0,42,17){
            @Override
            public boolean method_7680(class_1799 stack) {
            if(!player.method_37908().field_9236){
                return entity.canInsert(stack, 0);
             }else return true;

        }});  //增加阵图栏位
        this.method_7621(new class_1735(inventory,1,80,17){
            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // After a stack is taken from slot 1, entity.method_5431 runs so that the change
                // is sent out from the server.
                super.method_7667(player, stack);
                entity.method_5431();
            }
        });  //执行物品栏位
        // Nothing may be placed in the output slot, but a player may always take from it.
        this.method_7621(new class_1735(inventory,2,119,20){
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
                 }
            @Override
            public boolean method_7674(class_1657 playerEntity) {
                return true;
            }
        });  //结果物品栏位



    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        super.method_7593(slotIndex, button, actionType, player);
        // Every click, of any type and on any slot, ends with entity.method_5431 so that the
        // block's state is pushed out.
        entity.method_5431();
    }

    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; i++) {
            // Hotbar slot i sits at x = 8 + i*18, so slot 8 is at x 152, on the row at y 142.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Player indices start at 9 because 0–8 are the hotbar; row 2, column 0 is index
                // 27, drawn at x 8, y 120.
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    public class_2338 getPos() {
        return pos;
    }


    public static void writeScreenOpeningData(ArrayEyeEntity entity, class_2540 buf) {
        // 写入方块实体的位置
        buf.method_10807(entity.method_11016()); // 将方块位置写入缓冲区
    }


@Override 
public class_1799 method_7601(class_1657 player, int slot){
    var stack = class_1799.field_8037;
    var slotObject = this.field_7761.get(slot);

    // The returned copy is the slot's stack from before the move; returning empty tells the caller
    // that nothing more can move.
    if (slotObject != null && slotObject.method_7681()) {
        var originalStack = slotObject.method_7677();
        stack = originalStack.method_7972();
        
        // With 39 slots, the player's indices 0–35 move into 36–37. The end is exclusive, so they
        // never go into the output slot. Indices 36 and above move into 0–35.
        if (slot < this.field_7761.size() - 3) {
            if (!this.method_7616(originalStack, this.field_7761.size() - 3, this.field_7761.size() - 1, false)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(originalStack, 0, this.field_7761.size() - 3, false)) {
            return class_1799.field_8037;
        }

        // If the whole stack moved, the slot is set to empty; otherwise method_7668 is called on
        // it.
        if (originalStack.method_7960()) {
            slotObject.method_53512(class_1799.field_8037);
        } else {
            slotObject.method_7668();
        }
    }
    
    return stack;
}

@Override
public boolean method_7597(class_1657 playerEntity){
    // Whether the player may keep the menu open is left to the inventory's method_5443.
    return this.inventory.method_5443(playerEntity);
}
}
