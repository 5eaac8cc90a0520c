package com.weldarex.block.blockentity.FuLuCopy;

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

/**
 * Slot indices: 0-3 are the block's slots, 4-30 the player's main rows, 31-39 the hotbar.
 * Quick-move depends on this order.
 */
public class FuLuCopyScreenHandler extends class_1703 {
    public final class_1263 inventory;
    public final class_1661 playerInventory;
    class_3913 propertyDelegate;
    class_1657 player;

    public FuLuCopyScreenHandler(int syncId, class_1661 playerInventory) {
        // Client-side constructor. A plain 4-slot inventory and a 10-value delegate are filled by
        // sync from the server.
        this(syncId, playerInventory, new class_1277(4), new class_3919(10));
    }

    public FuLuCopyScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(tmwScreens.FULUCOPY_SCREENHANDLER, syncId);
        // Fails if the inventory has fewer than 4 slots.
        this.method_17359(inventory, 4);
        this.propertyDelegate = propertyDelegate;

        this.inventory = inventory;
        this.playerInventory = playerInventory;
        // Registers the 10 values so they sync to the client.
        this.method_17360(propertyDelegate);

        //some inventories do custom logic when a player opens it.
        inventory.method_5435(playerInventory.field_7546);
        this.player = playerInventory.field_7546;

        initSlot();
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }

    private void initSlot() {
        //three input slots in a column and one output slot. The slots exist on both server and client!
        //this will not render the background of the slots however, this is the Screens job

        this.method_7621(new class_1735(this.inventory, 0, 10, 10 + 18 * 0 + 1) {
            @Override
            public boolean method_7680(class_1799 stack) {
                if (stack == null)
                    return false;

                // On the server this defers to the entity's filter. The client accepts everything
                // and the server decides. The cast assumes the server-side inventory is a
                // FuLuCopyEntity.
                if (!player.method_37908().field_9236) {
                    FuLuCopyEntity entity = (FuLuCopyEntity) this.field_7871;
                    return entity.canInsert(stack, 0);
                }
                return true;
            }
        });

        this.method_7621(new class_1735(this.inventory, 1, 10, 10 + 18 * 1 + 1) {
            @Override
            public boolean method_7680(class_1799 stack) {
                if (stack == null)
                    return false;

                if (!player.method_37908().field_9236) {
                    FuLuCopyEntity entity = (FuLuCopyEntity) this.field_7871;
                    return entity.canInsert(stack, 1);
                }
                return true;
            }
        });

        this.method_7621(new class_1735(this.inventory, 2, 10, 10 + 18 * 2 + 1) {
            @Override
            public boolean method_7680(class_1799 stack) {
                if (stack == null)
                    return false;

                if (!player.method_37908().field_9236) {
                    FuLuCopyEntity entity = (FuLuCopyEntity) this.field_7871;
                    return entity.canInsert(stack, 2);
                }
                return true;
            }
        });

        // Output slot: nothing can be placed into it, but it can always be taken from.
        this.method_7621(new class_1735(this.inventory, 3, 151, 29) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public boolean method_7674(class_1657 playerEntity) {
                return true;
            }
        });//output
    }

    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; ++i) {
            //hotbar
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                //9 is the length of each row
                //8 is the x padding
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        //this function is called when a Player Shift Clicks a slot
        class_1799 stack = class_1799.field_8037;
        //get the slot object using the slot index
        class_1735 slotObject = this.field_7761.get(slot);
        //check if there's anything in the slot
        if (slotObject != null && slotObject.method_7681()) {
            //if yes, get the stack and assign it to stack
            class_1799 originalStack = slotObject.method_7677();
            // The copy is returned to the caller. originalStack is the one actually moved.
            stack = originalStack.method_7972();//stack is now a copy of the item in the slot

            //if the slot is in the block inventory,
            if (slot < this.inventory.method_5439()) {
                //try to move to the player inventory
                //method_7616(stack, startingIndex, endingIndex, bool: fromLast)
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    //if cannot be moved, return empty stack object
                    return class_1799.field_8037;
                }
                //if slot is in the player inventory,
            } else {
                //try to move to the input slots
                if (!this.method_7616(originalStack, 0, this.inventory.method_5439() - 1, false)) {
                    return class_1799.field_8037;
                }
            }
            if (originalStack.method_7960()) {
                //if the original stack is totally moved, set to empty stack object
                slotObject.method_53512(class_1799.field_8037);
            } else {
                //mark the slot as updated
                slotObject.method_7668();
            }
        }
        //return the copied stack
        return stack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }
}
