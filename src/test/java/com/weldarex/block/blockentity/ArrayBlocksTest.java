/*
 * Tests the crafting array diagram table, the primary array eye and the second array eye by
 * driving their menus and client packets in the TestHost world. Each test resets the player with
 * player(mana), places and opens a block with open(), and moves stacks in with shift(). It then
 * sends position or item-stack packets, advances ticks and checks slot contents and mana.
 * player(100) can run again partway through a test; it acts on TestHost.player(), and the
 * assertions read that player back through the reference p taken earlier. Each test closes the
 * player's menu at the end.
 */
package com.weldarex.block.blockentity;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeEntity;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntity;
import com.weldarex.block.blockentity.BasicWirelessChargeStation.BasicWirelessChargeStationBlockEntity;
import com.weldarex.block.blockentity.CraftingArrayDiagram.CraftingArrayDiagramEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.OutItemStackPacketC2S;
import com.weldarex.network.packets.PosPacketC2S;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Diagram table, array eyes, and the quick-move bounds of their three menus. */
class ArrayBlocksTest {
    /**
     * These menus list the player's inventory first, at menu indices 0..35, and the block's own
     * slots from 36 on. Inventory slots 9..35 take indices 0..26 and hotbar slots 0..8 take
     * 27..35, so index 35 is hotbar slot 8 (35 - 27 = 8). Inventory slot 9 is index 0 and slot 10
     * is index 1, which is why the tests place items in 8, 9 and 10 and then quick-move 35, 0 and
     * 1.
     */
    private static final int LAST_HOTBAR = 35;

    /**
     * Closes any open menu, clears the inventory, then sets all five max mana values to the same
     * amount and adds that amount, so the player starts full. player(0) leaves the player with no
     * mana at all.
     */
    private static class_3222 player(int mana) {
        class_3222 p = TestHost.player();
        p.method_7346();
        p.method_31548().method_5448();
        EntityManaData d = p.getAttached(tmwComponent.ENTITY_MANA_DATA);
        d.SetMutipleMaxMana(mana, mana, mana, mana, mana, true, p);
        d.addMutipleMana(mana, mana, mana, mana, mana, p);
        return p;
    }

    /**
     * Places the block's default state with flag 3, then uses it with the main-hand item, the way
     * a click would. It returns whatever menu the player has open after that use.
     */
    private static class_1703 open(class_2248 block, class_2338 pos) {
        class_3222 p = TestHost.player();
        TestHost.world().method_8652(pos, block.method_9564(), 3);
        // The hit is at the centre of the block's top face: pos (4000, 64, 3000) gives (4000.5,
        // 65, 3000.5).
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
        p.field_13974.method_14262(p, TestHost.world(), p.method_6047(), class_1268.field_5808, hit);
        return p.field_7512;
    }

    private static void shift(class_1703 h, int... slots) {
        // Quick-moves each given menu index in order, with button 0, as TestHost.player().
        for (int slot : slots) h.method_7593(slot, 0, class_1713.field_7794, TestHost.player());
    }

    @Test
    void diagramTableTracesCoreIntoDiagramForEarthMana() {
        class_3222 p = player(0);
        // Three paper go to menu index 0 and three ink to index 1; the diagram core goes to hotbar
        // slot 8, which is index 35.
        p.method_31548().method_5447(9, new class_1799(tmwItems.FAN_LING_PAPER, 3));
        p.method_31548().method_5447(10, new class_1799(tmwItems.FAN_LINGINK, 3));
        p.method_31548().method_5447(8, new class_1799(tmwItems.SETMASTER_DIAGRAMCORE));
        class_2338 pos = new class_2338(4000, 64, 3000);
        class_1703 h = open(tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK, pos);
        shift(h, 0, 1, LAST_HOTBAR);
        CraftingArrayDiagramEntity table = (CraftingArrayDiagramEntity) TestHost.world().method_8321(pos);
        // After the quick-moves the core sits in table slot 2 and all three paper in slot 0.
        assertTrue(table.method_5438(2).method_31574(tmwItems.SETMASTER_DIAGRAMCORE));
        assertEquals(3, table.method_5438(0).method_7947());

        // The stack to trace is read from the core's PIXEL component, and each send below uses a
        // fresh copy of it.
        class_1799 traced = table.method_5438(2).method_57824(tmwComponent.PIXEL).stack();
        ClientPlayNetworking.send(new OutItemStackPacketC2S(traced.method_7972(), pos));
        // Without mana the trace fails and output slot 3 stays empty.
        assertTrue(table.method_5438(3).method_7960());
        // Re-runs the reset on the same player and gives 100 of each mana; the table keeps its
        // slots.
        player(100);
        // The asserts show that a packet naming an empty stack uses up one paper (3 becomes 2) but
        // leaves the single core in slot 2.
        ClientPlayNetworking.send(new OutItemStackPacketC2S(class_1799.field_8037, pos));
        assertEquals(2, table.method_5438(0).method_7947());
        assertEquals(1, table.method_5438(2).method_7947());
        // Sending the traced stack again now turns the core into the diagram: slot 3 holds it,
        // slot 2 empties and one ink is left. Earth mana falls from 100 to 60.
        ClientPlayNetworking.send(new OutItemStackPacketC2S(traced.method_7972(), pos));
        assertTrue(table.method_5438(3).method_31574(tmwItems.SETMASTER_ARRAYDIAGRAM));
        assertTrue(table.method_5438(2).method_7960());
        assertEquals(1, table.method_5438(1).method_7947());
        assertEquals(60, p.getAttached(tmwComponent.ENTITY_MANA_DATA).getearth_mana());
        // LAST_HOTBAR - 27 = 8 is the hotbar slot behind index 35, so the next quick-move carries
        // this core into the table.
        p.method_31548().method_5447(LAST_HOTBAR - 27, new class_1799(tmwItems.INLAY_SHIP_ACCESSORY_DIAGRAMCORE));
        shift(h, LAST_HOTBAR);
        assertTrue(table.method_5438(2).method_31574(tmwItems.INLAY_SHIP_ACCESSORY_DIAGRAMCORE), "the ship-inlay core is a diagram core");
        p.method_7346();
    }

    @Test
    void diagramTableMakesTheCoresDiagramWhateverItemThePacketNames() {
        // The player starts with full mana, and the same paper, ink and core layout as the first
        // test is used.
        class_3222 p = player(100);
        p.method_31548().method_5447(9, new class_1799(tmwItems.FAN_LING_PAPER));
        p.method_31548().method_5447(10, new class_1799(tmwItems.FAN_LINGINK));
        p.method_31548().method_5447(8, new class_1799(tmwItems.SETMASTER_DIAGRAMCORE));
        class_2338 pos = new class_2338(4010, 64, 3000);
        shift(open(tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK, pos), 0, 1, LAST_HOTBAR);
        CraftingArrayDiagramEntity table = (CraftingArrayDiagramEntity) TestHost.world().method_8321(pos);
        // The packet names 64 of an unrelated item, yet slot 3 receives exactly one
        // SETMASTER_ARRAYDIAGRAM. The result depends on the core in the table, not on the item or
        // count in the packet.
        ClientPlayNetworking.send(new OutItemStackPacketC2S(new class_1799(class_1802.field_8477, 64), pos));
        assertTrue(table.method_5438(3).method_31574(tmwItems.SETMASTER_ARRAYDIAGRAM));
        assertEquals(1, table.method_5438(3).method_7947());
        p.method_7346();
    }

    @Test
    void primaryEyeRunsItsDiagramOncePerStart() {
        class_3222 p = player(100);
        // The diagram goes to hotbar 8 (index 35) and two input items to inventory 9 (index 0).
        p.method_31548().method_5447(8, new class_1799(tmwItems.SETMASTER_ARRAYDIAGRAM));
        p.method_31548().method_5447(9, new class_1799(class_1802.field_8600, 2));
        // The eye is placed five blocks above the player's feet.
        class_2338 pos = p.method_24515().method_10069(0, 5, 0);
        class_1703 h = open(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, pos);
        // The diagram is moved first, then the two items.
        shift(h, LAST_HOTBAR, 0);
        ArrayEyeEntity eye = (ArrayEyeEntity) TestHost.world().method_8321(pos);
        assertTrue(eye.method_5438(0).method_31574(tmwItems.SETMASTER_ARRAYDIAGRAM));

        // The position packet starts one run. After 40 ticks one of the two inputs is left in slot
        // 1, and slot 2 holds a result carrying MASTER_AND_MANA.
        ClientPlayNetworking.send(new PosPacketC2S(pos));
        TestHost.ticks(40);
        assertEquals(1, eye.method_5438(1).method_7947());
        assertTrue(eye.method_5438(2).method_57826(tmwComponent.MASTER_AND_MANA));
        // Index 38 = 36 + 2 is the eye's slot 2, so the result moves back to the player.
        shift(h, 38);
        TestHost.ticks(40);
        // Another 40 ticks without a new start leave slot 2 empty: a run does not repeat by
        // itself.
        assertTrue(eye.method_5438(2).method_7960());
        // A second start, checked with no ticks in between, empties slot 1 and leaves the item in
        // slot 2.
        ClientPlayNetworking.send(new PosPacketC2S(pos));
        assertTrue(eye.method_5438(1).method_7960());
        assertTrue(eye.method_5438(2).method_31574(class_1802.field_8600));
        // Metal mana drops from 100 to 80.
        assertEquals(80, p.getAttached(tmwComponent.ENTITY_MANA_DATA).getmetal_mana());
        p.method_7346();
    }

    @Test
    void secondEyeKeepsItsDiagramRunningUntilRemoved() {
        // The player has no mana; the charge station placed below supplies it.
        class_3222 p = player(0);
        class_1799 sword = new class_1799(tmwItems.PRIMARY_SWORD);
        sword.method_57379(class_9334.field_50072, 200);
        sword.method_7974(100);
        p.method_31548().method_5447(8, new class_1799(tmwItems.REPAIR_ARRAYDIAGRAM));
        p.method_31548().method_5447(9, sword);
        class_2338 pos = new class_2338(4100, 64, 3000);
        // An array pedestal is placed 8 blocks along +x and a charge station 5 blocks along -x.
        TestHost.world().method_8652(pos.method_10069(8, 0, 0), tmwBlocks.ARRAY_SIT_BLOCK.method_9564(), 3);
        TestHost.world().method_8652(pos.method_10069(-5, 0, 0), tmwBlocks.BASIC_WIRELESS_CHARGE_STATION_BLOCK.method_9564(), 3);
        BasicWirelessChargeStationBlockEntity source = (BasicWirelessChargeStationBlockEntity) TestHost.world().method_8321(pos.method_10069(-5, 0, 0));
        // The station starts with 100 mana, the same as the sword's starting damage.
        source.setMana(100);
        class_1703 h = open(tmwBlocks.SECOND_ARRAYEYE_BLOCK, pos);
        shift(h, LAST_HOTBAR, 0);
        SecondArrayEyeEntity eye = (SecondArrayEyeEntity) TestHost.world().method_8321(pos);
        // held is the very stack in eye slot 1. The later damage checks read it directly and see
        // the changes the eye makes to that stack in place.
        class_1799 held = eye.method_5438(1);
        assertTrue(eye.method_5438(0).method_31574(tmwItems.REPAIR_ARRAYDIAGRAM));

        // Without a start, 40 ticks leave the damage at 100.
        TestHost.ticks(40);
        assertEquals(100, held.method_7919());
        ClientPlayNetworking.send(new PosPacketC2S(pos));
        TestHost.ticks(100);
        assertTrue(eye.isRunning);
        // After the start and 100 ticks, damage is at most 80 and equals the station's mana. Both
        // began at 100, so every point repaired drained one point from the station.
        assertTrue(held.method_7919() <= 80);
        assertEquals(held.method_7919(), source.getMana());

        // Index 36 is the eye's slot 0, so the diagram is taken out. One tick later the eye stops,
        // and 60 more ticks leave the damage unchanged.
        shift(h, 36);
        TestHost.ticks(1);
        assertFalse(eye.isRunning);
        int damage = held.method_7919();
        TestHost.ticks(60);
        assertEquals(damage, held.method_7919());
        p.method_7346();
    }
}
