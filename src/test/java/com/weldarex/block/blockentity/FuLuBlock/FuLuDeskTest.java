/*
 * Tests the talisman desk: filling it with paper and ink by use, sending it a chain and mana
 * amounts with FuluListPacketC2S, powering it to draw, emptying it by a sneaking use, and editing
 * the chain on the client screen. deskWithPaperAndInk gives every test the same starting desk.
 * Each test removes what it placed.
 */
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
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_3675;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.*;

/** The talisman desk draws a chain onto paper with the player's mana. */
class FuLuDeskTest {
    /** A desk at pos, the player beside it puts two paper and two ink in by use. */
    private static FuLuEntity deskWithPaperAndInk(class_2338 pos) {
        // The player is placed next to the desk, then uses it twice: once holding two paper and
        // once holding two ink.
        TestHost.world().method_8652(pos, tmwBlocks.FULU_BLOCK.method_9564(), 3);
        TestHost.player().method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 1.5);
        TestHost.useBlock(pos, new class_1799(tmwItems.FAN_LING_PAPER, 2));
        TestHost.useBlock(pos, new class_1799(tmwItems.FAN_LINGINK, 2));
        return (FuLuEntity) TestHost.world().method_8321(pos);
    }

    @Test
    void deskDrawsTalismanFromChainPaperInkAndMana() {
        class_3222 p = TestHost.player();
        var world = TestHost.world();
        class_2338 pos = new class_2338(200, 70, 200);
        FuLuEntity desk = deskWithPaperAndInk(pos);
        // An empty-hand use binds the desk to this player and takes no paper.
        TestHost.useBlock(pos, class_1799.field_8037);
        assertEquals(2, desk.method_5438(0).method_7947());
        assertSame(p, desk.player);

        List<TalismanAction> chain = List.of(new CaptureEntity(), new ApplySpeedEffect(0, 20));
        // The amounts 1, 0, 2, 3 and 0 come out as 9, 0, 18, 27 and 0 on the finished talisman,
        // nine times each. Ormetal holds 27 straight after the packet.
        ClientPlayNetworking.send(new FuluListPacketC2S(chain, pos, 1, 0, 2, 3, 0));
        assertEquals(27, desk.Ormetal);
        EntityManaData mana = p.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // Max mana is raised to 1000 and then 300 of each kind is added.
        mana.SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, p);
        mana.addMutipleMana(300, 300, 300, 300, 300, p);
        int metalBefore = mana.getmetal_mana(), waterBefore = mana.getwater_mana();

        // A power block placed next to the desk starts drawing; 27 ticks are enough for the
        // talisman to drop.
        world.method_8652(pos.method_10093(class_2350.field_11034), TestHost.POWER.method_9564(), 3);
        TestHost.ticks(27);
        // The talisman item is searched for in the desk's box, grown by 1, 2 and 1.
        class_1542 drop = world.method_8390(class_1542.class, new net.minecraft.class_238(pos).method_1009(1, 2, 1),
                e -> e.method_6983().method_31574(tmwItems.FULU)).getFirst();
        assertEquals(chain, drop.method_6983().method_57824(tmwComponent.TALISMAN_ACTION));
        assertEquals(new FuluManaData(9, 0, 18, 27, 0), drop.method_6983().method_57824(tmwComponent.FULUMANA_DATA));
        // Metal spent plus water gained comes to 27.
        assertEquals(27, metalBefore - mana.getmetal_mana() + mana.getwater_mana() - waterBefore);
        // The draw uses one paper and one ink.
        assertEquals(1, desk.method_5438(0).method_7947());
        assertEquals(1, desk.method_5438(1).method_7947());
        drop.method_31472();
        world.method_8652(pos.method_10093(class_2350.field_11034), net.minecraft.class_2246.field_10124.method_9564(), 3);
        world.method_8652(pos, net.minecraft.class_2246.field_10124.method_9564(), 3);
    }

    @Test
    void sneakingWithEmptyHandTakesPaperAndInkAndDropsWhatDoesNotFit() {
        class_3222 p = TestHost.player();
        var world = TestHost.world();
        class_2338 pos = new class_2338(208, 70, 200);
        FuLuEntity desk = deskWithPaperAndInk(pos);
        // Every inventory slot except the selected hotbar slot is filled, so the player has
        // exactly one free slot.
        for (int i = 0; i < 36; i++) {
            if (i != p.method_31548().field_7545) p.method_31548().method_5447(i, new class_1799(net.minecraft.class_1802.field_8600));
        }
        p.method_5660(true);
        // A sneaking use with an empty hand empties both desk slots. The paper takes the free
        // selected slot, and the two ink, with nowhere to go, drop as a single item entity.
        TestHost.useBlock(pos, class_1799.field_8037);
        p.method_5660(false);
        assertTrue(desk.method_5438(0).method_7960());
        assertTrue(desk.method_5438(1).method_7960());
        assertTrue(p.method_6047().method_31574(tmwItems.FAN_LING_PAPER));
        List<class_1542> drops = world.method_8390(class_1542.class, p.method_5829().method_1014(2),
                e -> e.method_6983().method_31574(tmwItems.FAN_LINGINK));
        assertEquals(1, drops.size());
        assertEquals(2, drops.getFirst().method_6983().method_7947());
        drops.getFirst().method_31472();
        p.method_31548().method_5448();
        world.method_8652(pos, net.minecraft.class_2246.field_10124.method_9564(), 3);
    }

    private static long shown(FuLuScreen screen) {
        // Counts the screen's child widgets whose visibility flag is set.
        return screen.method_25396().stream().filter(w -> w.field_22764).count();
    }

    @Test
    void rightClickOnANodeOpensItsEditorAndWithShiftRemovesItFromTheChain() {
        class_3222 p = TestHost.player();
        var world = TestHost.world();
        class_2338 pos = new class_2338(204, 70, 200);
        FuLuEntity desk = deskWithPaperAndInk(pos);
        CaptureEntity capture = new CaptureEntity();
        // The desk is given a two-node chain before the screen opens.
        ClientPlayNetworking.send(new FuluListPacketC2S(List.of(capture, new ApplySpeedEffect(0, 20)), pos, 1, 0, 2, 3, 0));
        TestHost.useBlock(pos, class_1799.field_8037);
        FuLuScreen screen = (FuLuScreen) class_310.method_1551().field_1755;
        long closed = shown(screen);
        // A right click (button 1) at (131, 25) opens a node editor, which shows more widgets; a
        // second right click there closes it again.
        assertTrue(screen.method_25402(131, 25, 1));
        assertTrue(shown(screen) > closed);
        screen.method_25402(131, 25, 1);
        assertEquals(closed, shown(screen));

        // Left shift is marked held through its key binding only for the next click. The test
        // releases it at once so later clicks are not shift-clicks.
        class_3675.class_306 shift = class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_LEFT_SHIFT);
        class_304.method_1416(shift, true);
        // A shift right click at the same point removes that node without opening an editor. The
        // final chain keeps only the capture node, so this point is on the second node.
        screen.method_25402(131, 25, 1);
        class_304.method_1416(shift, false);
        assertEquals(closed, shown(screen));
        for (class_339 w : screen.method_25396()) {
            // Clicking the button with this label sends the edited chain to the desk, which the
            // next assert reads.
            if (w instanceof class_4185 b && b.method_25369().getString().equals("完成")) b.method_25306();
        }
        assertEquals(List.of(capture), desk.chain);
        p.method_7346();
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        world.method_8652(pos, net.minecraft.class_2246.field_10124.method_9564(), 3);
    }
}
