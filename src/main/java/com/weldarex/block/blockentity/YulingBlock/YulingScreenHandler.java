/*
 * Menu for the Yuling block that holds three item slots, the block position, a list of creature
 * tasks and five synced integer properties. On the client it is built from a packet with an empty
 * local inventory. The other constructor receives the real inventory and player, and both paths
 * end in the same setup.
 */
package com.weldarex.block.blockentity.YulingBlock;

import com.weldarex.client.tmwScreens;
import com.weldarex.component.CreatureTasks.CreatureTask;
import com.weldarex.network.packets.YulingListPacketC2S;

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

public class YulingScreenHandler extends class_1703 {
    /**
     * This count sets both the client's placeholder inventory size and how many slots the
     * constructor adds, so any inventory passed in needs at least this many.
     */
    public  static final int INVENTORY_SLOT_COUNT = 3;
    public static final int SLOT_SPACING = 20;
    private class_1657 player;
    public class_2338 pos;
    public class_3913 propertyDelegate;
    public List<CreatureTask> chain;
    public class_1263 inventory;
    // 客户端ScreenHandler 打开界面ScreenHandler
    public YulingScreenHandler(int syncId, class_1661 playerInventory, YulingListPacketC2S buf) {
        // The client gets a fresh empty three-slot inventory and a five-value property holder.
        // Only the position and task list come from the packet.
        this(syncId, playerInventory, new class_1277(INVENTORY_SLOT_COUNT), playerInventory.field_7546,
                buf.pos(), buf.taskList(), new class_3919(5));
    }

    public YulingScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_1657 player, class_2338 pos, List<CreatureTask> taskList, class_3913 propertyDelegate) {
        super(tmwScreens.YULING_SCREENHANDLER, syncId);
        this.propertyDelegate = propertyDelegate;
        // Registering the delegate is what keeps its five values synced from server to client.
        this.method_17360(propertyDelegate);
        chain = taskList;
        this.player = player;
        this.pos = pos;
        this.inventory = inventory;
        // The slots sit in one row at x = 0, 20 and 40 with y = 0; no player inventory slots are
        // added.
        for (int i = 0; i < INVENTORY_SLOT_COUNT; i++) {
            this.method_7621(new class_1735(inventory, i, i * SLOT_SPACING, 0));
        }
    }
    /**
     * Slot clicks are ignored, so items can't be moved in or out through this menu.
     */
    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
    }
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return null;
    }

    /**
     * Any player may keep the menu open, with no distance check.
     */
    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
