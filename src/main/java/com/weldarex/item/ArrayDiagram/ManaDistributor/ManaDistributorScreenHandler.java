/*
 * Menu handler that carries a map from positions to amounts and, when its player is a class_3222,
 * sends that map to the player in a ManaOutsPacket. One constructor unpacks a received packet, and
 * the other takes the map and player directly.
 */
package com.weldarex.item.ArrayDiagram.ManaDistributor;

import com.weldarex.client.tmwScreens;
import com.weldarex.network.packets.ManaOutsPacket;

import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

public class ManaDistributorScreenHandler extends class_1703 {
    public class_1657 player;
    public Map<class_2338, Integer> manaOuts;

    public ManaDistributorScreenHandler(int syncId, class_1661 playerInventory, ManaOutsPacket packet) {
        this(syncId, packet.manaOuts(), playerInventory.field_7546);
    }

    public ManaDistributorScreenHandler(int syncId, Map<class_2338, Integer> manaOuts, class_1657 player) {
        super(tmwScreens.MANA_DISTRIBUTOR_SCREEN_HANDLER_SCREEN_HANDLER_TYPE, syncId);
        this.player = player;
        this.manaOuts = manaOuts;
        syncToClient();
    }

    /**
     * Called from the constructor, so each handler built with a class_3222 player sends the map
     * once when it is created. Any other player type sends nothing.
     */
    public void syncToClient() {
        if (player instanceof class_3222 serverPlayer) {
            ServerPlayNetworking.send(serverPlayer, new ManaOutsPacket(manaOuts));
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return null;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
