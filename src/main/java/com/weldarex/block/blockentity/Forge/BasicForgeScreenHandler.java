/*
 * Forge menu that lays out 28 block slots and the player's 36, syncs six integer properties and
 * moves stacks between the two ranges on shift-click. The server constructor gets the real block
 * inventory. The client one builds an empty 28-slot inventory and a six-value property holder for
 * the server's sync to fill.
 */
package com.weldarex.block.blockentity.Forge;

import com.weldarex.client.tmwScreens;
import com.weldarex.network.packets.ItemStackAndPosPacket;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * Slot order: block slots 0-27 (0-8 main, 9-17 auxiliary, 18-26 output, 27 fuel), then player
 * inventory 28-54 and hotbar 55-63.
 */
public class BasicForgeScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final class_2338 pos;
    /**
     * Stack from the opening packet on the client, or passed in by the server.
     */
    public final class_1799 weapon;
    public final class_3913 propertyDelegate;

    //客户端
    public BasicForgeScreenHandler(int syncId, class_1661 playerInventory, ItemStackAndPosPacket packet) {
        // The block entity is looked up in the client's own world at the packet position.
        this(syncId, playerInventory, new class_1277(28),
                (BasicForgeBlockEntity) playerInventory.field_7546.method_37908().method_8321(packet.pos()),
                packet.pos(), packet.stack(), new class_3919(6));
    }

    //服务端
    public BasicForgeScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, BasicForgeBlockEntity entity,
                                   class_2338 pos, class_1799 weapon, class_3913 propertyDelegate) {
        super(tmwScreens.BASICFORGE_SCREENHANDLER, syncId);
        // Throws if the inventory has fewer than 28 slots.
        method_17359(inventory, 28);
        this.inventory = inventory;
        this.pos = pos;
        this.weapon = weapon;
        this.propertyDelegate = propertyDelegate;
        // Tells the inventory that this player opened it.
        inventory.method_5435(playerInventory.field_7546);

        // 主材 0-8 / 辅材 9-17 / 产出 18-26，各为3x3
        for (int i = 0; i < 27; i++) {
            // i/9 picks which 3x3 grid (54 pixels apart), i%3 the column and (i%9)/3 the row; slot
            // 13 gives x = 8 + 54 + 18 = 80 and y = 5 + 18 = 23.
            int x = 8 + (i / 9) * 54 + (i % 3) * 18;
            int y = 5 + (i % 9 / 3) * 18;
            // Slots up to AUX_MATERIAL_SLOT accept placed items; later ones are output slots that
            // refuse any insertion, by hand or by shift-click.
            if (i <= BasicForgeBlockEntity.AUX_MATERIAL_SLOT) {
                this.method_7621(new class_1735(inventory, i, x, y));
            } else {
                this.method_7621(new class_1735(inventory, i, x, y) {
                    @Override
                    public boolean method_7680(class_1799 stack) {
                        return false;
                    }
                });
            }
        }
        //火灵原料
        this.method_7621(new class_1735(inventory, BasicForgeBlockEntity.FUEL_SLOT, 54, 64));

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player slots 9-35 form the three main rows at y 84, 102 and 120.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            // Hotbar slots 0-8 sit on their own row at y 142.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
        // Registers the six properties so their values sync to the client.
        this.method_17360(propertyDelegate);
    }

    public class_2338 getPos() {
        return pos;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slotObject = this.field_7761.get(slot);
        if (slotObject != null && slotObject.method_7681()) {
            class_1799 originalStack = slotObject.method_7677();
            newStack = originalStack.method_7972();
            // 方块槽位 -> 玩家；玩家 -> 方块槽位（产出槽不接受放入）
            if (slot < this.inventory.method_5439()) {
                // From a block slot into the player range, filling from the hotbar end first
                // because the last flag is true.
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    // Returning empty ends the shift-click when nothing could move.
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                return class_1799.field_8037;
            }

            if (originalStack.method_7960()) {
                // An emptied source slot is reset, and a partly moved one is just marked changed.
                slotObject.method_53512(class_1799.field_8037);
            } else {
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
