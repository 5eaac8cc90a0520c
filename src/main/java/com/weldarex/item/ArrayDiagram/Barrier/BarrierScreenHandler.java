/*
 * Menu that carries a barrier radius and whitelist copy, with no item slots. The client side
 * builds it from the opening BarrierPacket, and the server side builds it from the item's data.
 * When the player is a server player, construction sends the same values back in a BarrierPacket.
 */
package com.weldarex.item.ArrayDiagram.Barrier;

import com.weldarex.client.tmwScreens;
import com.weldarex.network.packets.BarrierPacket;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class BarrierScreenHandler extends class_1703 {

    public class_1657 player;
    public int radius;
    public List<String> whitelist;

    public BarrierScreenHandler(int syncId, class_1661 playerInventory, BarrierPacket packet) {
        this(syncId, packet.radius(), packet.whitelist(), playerInventory.field_7546);
    }

    public BarrierScreenHandler(int syncId, int radius, List<String> whitelist, class_1657 player) {
        super(tmwScreens.BARRIER_SCREEN_HANDLER, syncId);
        this.player = player;
        this.radius = radius;
        // The list is copied, so later changes here do not touch the caller's list.
        this.whitelist = new ArrayList<>(whitelist);
        syncToClient();
    }

    public void syncToClient() {
        // Only a server player is sent the packet, so construction on the client sends nothing.
        if (player instanceof class_3222 serverPlayer) {
            ServerPlayNetworking.send(serverPlayer, new BarrierPacket(radius, whitelist));
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // The menu has no slots, so a quick move always returns the empty stack constant.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
