/*
 * Backs a ring item's 27-slot storage screen, laid out as three rows of nine ring slots followed
 * by the player's main inventory and hotbar. The ring item itself cannot be placed in ring slots.
 * The selected hotbar slot cannot be taken from or number-key swapped while the screen is open.
 * Shift-click moves stacks between the ring range and the player range. On close, every non-empty
 * ring slot is written, keyed by its slot index, into a component on the main-hand stack.
 */
package com.weldarex.item.tool.SpaceRing;

import com.weldarex.client.tmwScreens;
import com.weldarex.component.ItemInventoryData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class SpaceRingScreenHandler extends class_1703 {
    /**
     * Holds the ring contents while the screen is open; the short constructor supplies a fresh
     * empty inventory of SLOT_SIZE slots.
     */
    private final class_1263 inventory;
    private static final int ROWS = 3;
    private static final int COLUMNS = 9;

    public SpaceRingScreenHandler(int syn, class_1661 inv) {
        this(syn, inv,new class_1277(SLOT_SIZE));
    }

    public SpaceRingScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(tmwScreens.SPACE_RING_SCREEN_HANDLER, syncId);
        this.inventory = inventory;

        // Registration order fixes the handler slot indices: 0–26 are ring slots, 27–53 the main
        // inventory and 54–62 the hotbar. The quick-move ranges below depend on the ring slots
        // coming first.
        addSlot(inventory);
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }

    //将ringinventory中的物品添加至screen
    public void addSlot(class_1263 ringinventory) {
        // Each slot maps to inventory index col + row * 9 on an 18-pixel grid; for example row 2,
        // col 3 gives index 21 at x 62, y 43.
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                this.method_7621(
                        new class_1735(ringinventory, col + row * COLUMNS,
                                8 + col * 18,
                                7 + row * 18) {
                            @Override
                            public boolean method_7680(class_1799 stack) {
                                // Keeps the ring item from being stored inside a ring.
                                if (stack.method_31574(tmwItems.SPACE_RING)) return false;
                                return true;
                            }
                        }
                );
            }
        }
    }

    public static final int SLOT_SIZE = ROWS * COLUMNS;

    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int i = 0; i < 9; i++) {
            // Evaluated once at construction, so the lock stays on the slot that was selected when
            // the screen opened.
            final boolean held = i == playerInventory.field_7545;
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142) {
                @Override
                public boolean method_7674(class_1657 player) {
                    // The held ring cannot be taken out of its hotbar slot while the screen is open.
                    return !held && super.method_7674(player);
                }
            });
        }
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Player inventory indices 9–35 are the main rows (0–8 are the hotbar); for
                // example i = 1, j = 0 gives index 18, drawn at y 102.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Only occupied slots are kept, with their original indices, so empty gaps between stacks
        // survive the round trip.
        Map<Integer, class_1799> nonEmptySlots = new HashMap<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                nonEmptySlots.put(i, stack);
            }
        }
        //将nonEmptySlot的相关数据直接存储至DataComponent
        class_1799 stack = player.method_5998(class_1268.field_5808);
        stack.method_57379(tmwComponent.ITEM_INVENTORY, new ItemInventoryData(nonEmptySlots));
    }


    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);

        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();

            // 如果点击的槽位在容器内
            if (slotIndex < inventory.method_5439()) {
                // 尝试将物品移动到玩家背包
                if (!this.method_7616(originalStack, inventory.method_5439(), this.field_7761.size(), false)) {
                    // Returning an empty stack tells the caller nothing moved, which ends repeated
                    // shift-click transfers.
                    return class_1799.field_8037;
                }
            } else {
                // 尝试将物品移动到容器内
                if (!this.method_7616(originalStack, 0, inventory.method_5439(), false)) {
                    return class_1799.field_8037;
                }
            }

            // A fully moved stack clears the slot; a partial move only marks the slot changed.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        return newStack;
    }


    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Number-key swaps cannot move the held ring out of its hotbar slot.
        if (actionType == class_1713.field_7791 && button == player.method_31548().field_7545) return;
        super.method_7593(slotIndex, button, actionType, player);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Closing follows the backing inventory's own use check.
        return this.inventory.method_5443(player);
    }

}
