package com.weldarex.block.blockentity.FuLuBlock;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.FuluManaData;
import com.weldarex.component.Talismans.ApplySpeedEffect;
import com.weldarex.component.Talismans.CaptureEntity;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.FuluListPacketC2S;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** J43: the talisman desk draws a chain onto paper with the player's mana. */
class FuLuDeskTest {
    @Test
    void deskDrawsTalismanFromChainPaperInkAndMana() {
        class_3222 p = TestHost.player();
        var world = TestHost.world();
        class_2338 pos = new class_2338(200, 70, 200);
        world.method_8652(pos, tmwBlocks.FULU_BLOCK.method_9564(), 3);
        FuLuEntity desk = (FuLuEntity) world.method_8321(pos);
        p.method_5814(200.5, 70, 201.5);
        TestHost.useBlock(pos, new class_1799(tmwItems.FAN_LING_PAPER, 2));
        TestHost.useBlock(pos, new class_1799(tmwItems.FAN_LINGINK, 2));
        TestHost.useBlock(pos, class_1799.field_8037);
        assertEquals(2, desk.method_5438(0).method_7947());
        assertSame(p, desk.player);

        List<TalismanAction> chain = List.of(new CaptureEntity(), new ApplySpeedEffect(0, 20));
        ClientPlayNetworking.send(new FuluListPacketC2S(chain, pos, 1, 0, 2, 3, 0));
        assertEquals(27, desk.Ormetal);
        EntityManaData mana = p.getAttached(tmwComponent.ENTITY_MANA_DATA);
        mana.SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, p);
        mana.addMutipleMana(300, 300, 300, 300, 300, p);
        int metalBefore = mana.getmetal_mana(), waterBefore = mana.getwater_mana();

        world.method_8652(pos.method_10093(class_2350.field_11034), TestHost.POWER.method_9564(), 3);
        TestHost.ticks(27);
        class_1542 drop = world.method_8390(class_1542.class, new net.minecraft.class_238(pos).method_1009(1, 2, 1),
                e -> e.method_6983().method_31574(tmwItems.FULU)).getFirst();
        assertEquals(chain, drop.method_6983().method_57824(tmwComponent.TALISMAN_ACTION));
        assertEquals(new FuluManaData(9, 0, 18, 27, 0), drop.method_6983().method_57824(tmwComponent.FULUMANA_DATA));
        assertEquals(27, metalBefore - mana.getmetal_mana() + mana.getwater_mana() - waterBefore);
        assertEquals(1, desk.method_5438(0).method_7947());
        assertEquals(1, desk.method_5438(1).method_7947());
        drop.method_31472();
        world.method_8652(pos.method_10093(class_2350.field_11034), net.minecraft.class_2246.field_10124.method_9564(), 3);
        world.method_8652(pos, net.minecraft.class_2246.field_10124.method_9564(), 3);
    }
}
