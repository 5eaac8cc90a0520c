/*
 * Places an array eye, a mana chest two blocks east holding 100 mana, and a FuLu desk two blocks
 * south with a ling transformer on top. It then sends 10 mana from the chest to the transformer
 * through the array eye distributor. The desk's wooden and earth pools are expected to get 5 each
 * and fire none, while the chest keeps 90. The static conversion is checked separately, and all
 * four blocks are set back to air at the end.
 */
package com.weldarex.block.blocks;

import com.weldarex.Array.ManaDistributor;
import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.FuLuBlock.FuLuEntity;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.Talismans.ApplySpeedEffect;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.FuluListPacketC2S;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Mana sent to a ling transformer is split into the element pools of the block below it. */
class LingTransfBlockTest {
    @Test
    void transformerSplitsPlainManaIntoElementPoolsBelow() {
        var world = TestHost.world();
        class_2338 eye = new class_2338(460, 70, 200), chest = eye.method_10069(2, 0, 0), desk = eye.method_10069(0, 0, 2);
        world.method_8652(eye, tmwBlocks.SECOND_ARRAYEYE_BLOCK.method_9564(), 3);
        world.method_8652(chest, tmwBlocks.MANACHEST_BLOCK.method_9564(), 3);
        world.method_8652(desk, tmwBlocks.FULU_BLOCK.method_9564(), 3);
        world.method_8652(desk.method_10084(), tmwBlocks.LINGTRANSF.method_9564(), 3);
        ManaChestBlockEntity source = (ManaChestBlockEntity) world.method_8321(chest);
        source.setMana(100);
        FuLuEntity target = (FuLuEntity) world.method_8321(desk);
        // Paper and ink fill slots 0 and 1, and a one-talisman list with a speed effect is sent
        // for the desk before any mana moves.
        target.method_5447(0, new class_1799(tmwItems.FAN_LING_PAPER));
        target.method_5447(1, new class_1799(tmwItems.FAN_LINGINK));
        ClientPlayNetworking.send(new FuluListPacketC2S(List.of(new ApplySpeedEffect(0, 20)), desk, 1, 0, 2, 0, 0));

        // The map's target is the transformer above the desk, not the desk itself, with 10 as its
        // share. The chest loses exactly that 10.
        ManaDistributor.transferMana(world, chest, Map.of(desk.method_10084(), 10), (BaseArrayEyeBlockEntity) world.method_8321(eye), 10);
        assertEquals(5, target.getWoodenMana());
        assertEquals(5, target.getEarthMana());
        assertEquals(0, target.getFireMana());
        assertEquals(90, source.getMana());
        // 7 converts to 3 and 1 converts to 0, so an amount of one yields nothing.
        assertEquals(3, LingTransfBlock.transfStatic(7));
        assertEquals(0, LingTransfBlock.transfStatic(1));
        for (class_2338 p : new class_2338[]{eye, chest, desk, desk.method_10084()}) world.method_8652(p, class_2246.field_10124.method_9564(), 3);
    }
}
