/*
 * Menu for the array eye with 39 slots: the main player inventory at indices 0–26, the hotbar at
 * 27–35, then the block's three slots at 36–38. The server builds it over the block entity's own
 * inventory; the client builds it over a blank three-slot inventory plus the entity found at the
 * packet's position, and slot sync fills it. Every click, and every take from slot 1, marks the
 * entity dirty, which on the server also sends a block update to clients.
 */
package com.weldarex.block.blockentity.ArrayEye.second;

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

public class SecondArrayEyeScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final SecondArrayEyeEntity entity;
    private final class_2338 pos;
    //Client Constructor
    public SecondArrayEyeScreenHandler(int syncId, class_1661 playerInventory, PosPacketC2S packet){
        // Client side: the blank inventory only mirrors the server's slots, and the entity is
        // looked up at the position sent by getScreenOpeningData.
        this(syncId,playerInventory,new class_1277(3), (SecondArrayEyeEntity) playerInventory.field_7546.method_37908().method_8321(packet.pos()), packet.pos());
    }
    //Server Constructor
    public SecondArrayEyeScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, SecondArrayEyeEntity entity,class_2338 pos) {
        super(tmwScreens.SECONDARRAYEYE_SCREENHANDLER, syncId);
        this.entity = entity;
        this.pos = pos;
        // Fails if the inventory has fewer than three slots.
        method_17359(inventory, 3);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);
        class_1657 player = playerInventory.field_7546;
        // Player slots are added before the block slots; the index ranges in method_7601 depend on
        // this order.
        this.addPlayerInventory(playerInventory);
        this.addPlayerHotbar(playerInventory);
        this.method_7621(new class_1735(inventory, 0, 42, 17) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Only the server applies the slot 0 filter; the client accepts anything, and the
                // server's result is then synced back.
                if (!player.method_37908().field_9236) {
                    return entity.canInsert(stack, 0);
                }
                return true;
            }
        });
        this.method_7621(new class_1735(inventory, 1, 80, 17) {
            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                super.method_7667(player, stack);
                // Taking from slot 1 marks the entity dirty, so clients see the floating item
                // change.
                entity.method_5431();
            }
        });

        this.method_7621(new class_1735(inventory, 2, 119, 20) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Output slot: nothing can be placed in it, and it can always be taken from.
                return false;
            }
            @Override
            public boolean method_7674(class_1657 playerEntity) {
                return true;
            }
        });
    }
    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        super.method_7593(slotIndex, button, actionType, player);
        // Runs after every click, including clicks on player slots, so each click can send a block
        // update.
        entity.method_5431();
    }
    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; i++) {
            // Hotbar slots 0–8 become menu indices 27–35, in one row at y 142.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }



    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Player inventory slots 9–35 become menu indices 0–26; row 1, column 2 is slot 20
                // at (44, 102).
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
    }
    public class_2338 getPos(){
        return this.pos;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Returns a copy of the stack before the move, or empty to signal that nothing more can
        // move.
        class_1799 stack = class_1799.field_8037;
        class_1735 slotObject = this.field_7761.get(slot);

        if (slotObject != null && slotObject.method_7681()) {
            class_1799 originalStack = slotObject.method_7677();
            stack = originalStack.method_7972();

            // With 39 slots, the player's indices 0–35 are offered to 36 and 37; the end index is
            // exclusive, so output slot 38 is never filled this way.
            if (slot < this.field_7761.size() - 3) {
                if (!this.method_7616(originalStack, this.field_7761.size() - 3, this.field_7761.size() - 1, false)) {
                    return class_1799.field_8037;
                }
            } else {
                // The block slots move into 0–35.
                if (!this.method_7616(originalStack, 0, this.field_7761.size() - 3, false)) {
                    return class_1799.field_8037;
                }
            }
            if (originalStack.method_7960()) {
                // A drained source slot is set to empty without firing slot callbacks; otherwise
                // the slot is marked changed.
                slotObject.method_53512(class_1799.field_8037);
            } else {
                slotObject.method_7668();
            }
        }

        return stack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Delegated to whichever inventory this menu was built over.
        return this.inventory.method_5443(player);
    }
}
