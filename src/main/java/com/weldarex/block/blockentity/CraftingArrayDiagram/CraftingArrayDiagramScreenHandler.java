/*
 * Shows a menu for a block entity with four block slots: three input slots and one take-only slot,
 * placed below the player's main inventory and hotbar. On the client, the packet constructor finds
 * the block entity at the packet's position and builds the menu on a new local four-slot
 * inventory. The protected constructor takes whatever inventory its caller passes. On the client,
 * the input slots accept any stack; on the server, they ask the entity's canInsert. After every
 * click, the tracked stack is replaced with block slot 2's contents and the inventory is marked
 * changed.
 */
package com.weldarex.block.blockentity.CraftingArrayDiagram;

import com.weldarex.client.tmwScreens;
import com.weldarex.network.packets.ItemStackAndPosPacket;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

public class CraftingArrayDiagramScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private class_1799 stack;
    private CraftingArrayDiagramEntity entity;
    private class_2338 pos;


    public CraftingArrayDiagramScreenHandler(int syncId, class_1661 playerInventory, ItemStackAndPosPacket packet) {
        // The block entity at the packet's position is cast, so it must be of this type; its
        // position is read at once, so it must not be null.
        this(syncId, playerInventory, new class_1277(4), packet.stack(), (CraftingArrayDiagramEntity) playerInventory.field_7546.method_37908().method_8321(packet.pos()));
    }
    protected CraftingArrayDiagramScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_1799 stack, CraftingArrayDiagramEntity entity) {
        super(tmwScreens.CRAFTINGARRAYDIAGRAM_SCREENHANDLER, syncId);
        this.entity=entity;
        this.stack=stack;
        this.pos = entity.method_11016();
        // Requires the inventory to have at least four slots before any slot is bound to it.
        method_17359(inventory, 4);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);
        // Slot order matters: the 27 main-inventory slots come first (handler indices 0-26), then
        // the 9 hotbar slots (27-35), then the four block slots (36-39), and quick-move relies on
        // this order.
        this.addPlayerInventory(playerInventory);
        this.addPlayerHotbar(playerInventory);
        this.addBlockInventory(playerInventory.field_7546);
    }

    private void addBlockInventory(class_1657 player){
        this.method_7621(new class_1735(inventory, 0, 61, 78) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // On the client, every stack is accepted; only the server, where this world flag
                // is false, asks the entity whether the slot takes the stack.
                return (player.method_37908().field_9236) || CraftingArrayDiagramScreenHandler.this.entity.canInsert(0, stack);
            }
        });
        this.method_7621(new class_1735(inventory, 1, 79, 78) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return (player.method_37908().field_9236) || CraftingArrayDiagramScreenHandler.this.entity.canInsert(1, stack);
            }
        });
        this.method_7621(new class_1735(inventory, 2, 97, 78) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return (player.method_37908().field_9236) || CraftingArrayDiagramScreenHandler.this.entity.canInsert(2, stack);
            }
        });
        // Slot 3 refuses all insertion but lets any player take from it.
        this.method_7621(new class_1735(inventory, 3, 133, 78) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
            @Override
            public boolean method_7674(class_1657 playerEntity) {
                return true;
            }
        });
    }
    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; i++) {
            // Hotbar slots 0-8 are placed 18 pixels apart starting at x=7, so slot 8 sits at (151,
            // 159).
            method_7621(new class_1735(playerInventory, i, 7 + i * 18, 159));
        }
    }
    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Row i and column j map to player slot 9 + 9i + j, so the rows cover indices
                // 9-35; for example, i=2, j=8 gives slot 35 at (151, 137).
                method_7621(new class_1735(playerInventory, j + i * 9 + 9, 7 + j * 18, 101 + i * 18));
            }
        }
    }
    public class_1799 getItemSlot(){
        return this.stack;
    }
    public class_2338 getPos(){
        return this.pos;
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        super.method_7593(slotIndex, button, actionType,player);
        // Once any click happens, getItemSlot returns block slot 2's contents instead of the stack
        // from the packet.
        this.stack = this.inventory.method_5438(2);
        this.inventory.method_5431();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Returning the empty stack tells the caller that nothing moved.
        class_1799 stack = class_1799.field_8037;
        class_1735 slotObject = field_7761.get(slot);
        if(slotObject != null && slotObject.method_7681()){
            class_1799 originalStack = slotObject.method_7677();
            stack = originalStack.method_7972();
            // With 40 slots, the player's indices 0-35 move into block slots 36-38; the end is
            // exclusive, so slot 39 never receives. The block slots move into 0-35.
            if(slot < this.field_7761.size() - 4){
                if(!this.method_7616(originalStack,this.field_7761.size()-4,this.field_7761.size()-1,false)){
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack,0,this.field_7761.size()-4,false)) {
                return class_1799.field_8037;
            }
            // An emptied source slot is cleared directly; otherwise it is only marked changed.
            if(originalStack.method_7960()){
                slotObject.method_53512(class_1799.field_8037);
            } else {
                slotObject.method_7668();
            }
        }
        return stack;
    }
    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }
}
