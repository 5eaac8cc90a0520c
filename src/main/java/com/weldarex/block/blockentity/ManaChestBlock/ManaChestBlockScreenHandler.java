/*
 * Menu for the chest: two machine slots followed by 27 player inventory slots and 9 hotbar slots,
 * plus three synced integers. On the server it wraps the block entity and its propertyDelegate. On
 * the client the short constructor supplies a fresh 2-slot inventory and a 3-value array, which
 * syncing fills. getEnergyStorage, getProgress and getMaxProgress read indices 2, 0 and 1 for
 * ManaChestScreen, and method_7601 moves stacks between the machine range and the player range.
 */
package com.weldarex.block.blockentity.ManaChestBlock;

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

public class ManaChestBlockScreenHandler extends class_1703 {
    public final class_1263 inventory;

    class_3913 propertyDelegate;

    public ManaChestBlockScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(2), new class_3919(3));
    }

    public ManaChestBlockScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(tmwScreens.ENERGYBLOCK_SCREENHANDLER, syncId);
        method_17359(inventory, 2);
        this.inventory = inventory;

        //some inventories do custom logic when a player opens it.
        inventory.method_5435(playerInventory.field_7546);

        //The slots exist on both server and client!
        //This will not render the background of the slots however, this is the Screens job
        this.propertyDelegate = propertyDelegate;
        this.method_17360(propertyDelegate);
        class_1657 player = playerInventory.field_7546;
        // Input slot, drawn at (79, 25).
        this.method_7621(new class_1735(inventory, 0, 79, 25) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // On the server the slot's inventory is the block entity, so the cast holds and
                // canInsert applies. On the client it is the plain inventory from the short
                // constructor, which the cast would not fit, so the check is skipped there.
                if (!player.method_37908().field_9236) {
                    ManaChestBlockEntity energyBlockEntity = (ManaChestBlockEntity) field_7871;
                    return energyBlockEntity.canInsert(stack, 0);
                } else
                    return true;
            }
        });
        // The output slot refuses every insertion but allows taking, so crafted items leave only
        // by hand or by shift-click.
        this.method_7621(new class_1735(inventory, 1, 79, 54) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public boolean method_7674(class_1657 playerEntity) {
                return true;
            }
        });

        //The player Inventory
        this.addPlayerInventory(playerInventory);

        //The player Hotbar
        this.addPlayerHotbar(playerInventory);
        this.method_17360(propertyDelegate);
    }

    public int getEnergyStorage() {
        // Index 2 of propertyDelegate is energyStorage, following the block entity's index map.
        return this.propertyDelegate.method_17390(2);
    }

    public int getProgress() {
        return this.propertyDelegate.method_17390(0);
    }

    public int getMaxProgress() {
        return this.propertyDelegate.method_17390(1);
    }

    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar slots 0 to 8 run along y 142, 18 pixels apart starting at x 8.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory indices 9 to 35 in three rows of nine. For row 1, column 2 the index
                // is 2 + 9 + 9 = 20, drawn at (44, 102).
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1799 newStack = class_1799.field_8037;
        // Menu slots 0 and 1 are the machine, 2 to 28 the player inventory and 29 to 37 the
        // hotbar, following the order of method_7621 calls in the constructor.
        class_1735 slotObject = this.field_7761.get(slot);
        if (slotObject != null && slotObject.method_7681()) {
            class_1799 originalStack = slotObject.method_7677();
            // The copy is what gets returned on success, while method_7616 changes the original in
            // place.
            newStack = originalStack.method_7972();
            // Machine slots move into the player slots, filled from the end. Player slots move
            // only into machine slot 0; slot 1 refuses insertion.
            if(slot < this.inventory.method_5439()){
                if(!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)){
                    return class_1799.field_8037;
                }
            }else if(!this.method_7616(originalStack, 0, 1, false)){
                return class_1799.field_8037;
            }

            // An emptied source slot is set to the empty constant; otherwise method_7668 is called
            // on the slot that was only partly moved.
            if(originalStack.method_7960()){
                slotObject.method_53512(class_1799.field_8037);
            }else{
                slotObject.method_7668();
            }
        }
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }
}
