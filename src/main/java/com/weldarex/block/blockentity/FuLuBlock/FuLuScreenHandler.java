/*
 * Menu for the talisman block that only shows its three slots and syncs five integers; clicks and
 * shift-clicks move nothing. The server builds it from the block entity, and the client builds it
 * from the opening packet with a fresh three-slot inventory and a five-value array that the synced
 * values fill.
 */
package com.weldarex.block.blockentity.FuLuBlock;

import com.weldarex.client.tmwScreens;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.network.packets.FuluListPacketC2S;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class FuLuScreenHandler extends class_1703 {
    public static final int INVENTORY_SLOT_COUNT = 3;
    public static final int SLOT_SPACING = 20;
    private class_1657 player;
    public class_2338 pos;
    public class_3913 propertyDelegate;
    public List<TalismanAction> chain;
    public class_1263 inventory;

    public FuLuScreenHandler(int syncId, class_1661 playerInventory, FuluListPacketC2S packet) {
        // Client side: slot contents and the five values arrive later through menu syncing.
        this(syncId, playerInventory, new class_1277(INVENTORY_SLOT_COUNT), playerInventory.field_7546, packet.pos(),packet.actionList(), new class_3919(5));
    }

    public FuLuScreenHandler(int syncId, class_1661 playerInventory, class_1263 inv, class_1657 player,class_2338 pos,List<TalismanAction> actionList, class_3913 propertyDelegate) {
        super(tmwScreens.FULU_SCREENHANDLER, syncId);
        this.propertyDelegate = propertyDelegate;
        // Registers the five values for syncing from server to client.
        this.method_17360(propertyDelegate);
        this.chain = actionList;
        this.player = player;
        this.pos = pos;
        this.inventory = inv;

        // Slots sit in one row at x 0, 20 and 40; no player inventory slots are added.
        for (int i = 0; i < INVENTORY_SLOT_COUNT; i++) {
            this.method_7621(new class_1735(inv, i, 0 + i * SLOT_SPACING, 0));
        }
    }
    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // 禁用点击交互
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Any player may keep the menu open, at any distance.
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // 完全禁用快速移动（shift+点击）
        return null;
    }
}
