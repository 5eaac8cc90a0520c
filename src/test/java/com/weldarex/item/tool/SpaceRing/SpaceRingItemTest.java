/*
 * Drives the space ring through its use on blocks, through the scroll and place packets sent from
 * the client, and through direct calls to tryStoreBlock and getManaCost. Each step checks the
 * stored blocks, the selection, the world and the earth mana spent. Each test gives the player
 * 1000 earth mana and resets the blocks and hand it touched.
 */
package com.weldarex.item.tool.SpaceRing;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.SpaceRingData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.SpaceRingPlacePacketC2S;
import com.weldarex.network.packets.SpaceRingScrollPacketC2S;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The space ring stores blocks on sneak-use, scrolls its selection and places it by packet. */
class SpaceRingItemTest {

    @Test
    void storeScrollAndPlaceSpendEarthMana() {
        class_3222 player = TestHost.player();
        class_3218 world = TestHost.world();
        EntityManaData mana = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        mana.SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, player);
        // Only the third pool is filled; the assertions read it through getearth_mana.
        mana.addMutipleMana(0, 0, 1000, 0, 0, player);
        // Two blocks, stone at a and field_10566 at b, side by side one block apart along x.
        class_2338 a = new class_2338(5500, 64, 5500), b = a.method_10089(1);
        world.method_8652(a, class_2246.field_10340.method_9564(), 3);
        world.method_8652(b, class_2246.field_10566.method_9564(), 3);
        class_1799 ring = new class_1799(tmwItems.SPACE_RING);
        player.method_6122(class_1268.field_5808, ring);
        // Sneaking is set before storing, as storing happens on sneak-use.
        player.method_5808(5500.5, 65, 5499.5, 0, 0);
        player.method_5660(true);
        int before = mana.getearth_mana();
        for (class_2338 p : new class_2338[]{a, b}) {
            class_3965 hit = new class_3965(class_243.method_24953(p), class_2350.field_11036, p, false);
            // Each use must return an accepted result and leave the position empty.
            assertTrue(ring.method_7981(new class_1838(player, class_1268.field_5808, hit)).method_23665());
            assertTrue(world.method_8320(p).method_26215());
        }
        // Storing into an empty ring costs 1 and storing the second block costs 2, so the total
        // drop is 3.
        assertEquals(before - 1 - 2, mana.getearth_mana());
        assertEquals(2, SpaceRingItem.getData(ring).blocks().size());

        // While sneaking, scrolling by 1 moves the selection from 0 to 1, which is the block taken
        // from b.
        ClientPlayNetworking.send(new SpaceRingScrollPacketC2S(1));
        assertEquals(1, SpaceRingItem.getData(ring).selected());

        // Stone is put back at a so there is a block to place against; the player stops sneaking
        // and the second angle becomes 90.
        world.method_8652(a, class_2246.field_10340.method_9564(), 3);
        player.method_5660(false);
        player.method_5808(5500.5, 65, 5500.5, 0, 90);
        // Placing puts the selected block, the one from b, at the position above a and removes it
        // from the ring, leaving stone as the selection.
        ClientPlayNetworking.send(new SpaceRingPlacePacketC2S(a, class_2350.field_11036));
        assertEquals(class_2246.field_10566, world.method_8320(a.method_10084()).method_26204());
        SpaceRingData left = SpaceRingItem.getData(ring);
        assertEquals(class_2246.field_10340, left.selectedBlock().state().method_26204());
        // The place costs 4 on top of the earlier 3.
        assertEquals(before - 1 - 2 - 4, mana.getearth_mana());
        // Both positions are reset to field_10124, so later runs find the area as before.
        world.method_8652(a, class_2246.field_10124.method_9564(), 3);
        world.method_8652(a.method_10084(), class_2246.field_10124.method_9564(), 3);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void fullRingNoManaAndUnsneakedScrollAreRefused() {
        class_3222 player = TestHost.player();
        class_3218 world = TestHost.world();
        // An empty ring's cost is 1, which matches the first store above.
        assertEquals(1, SpaceRingItem.getManaCost(SpaceRingData.empty()));
        class_2338 pos = new class_2338(5520, 64, 5500);
        world.method_8652(pos, class_2246.field_10340.method_9564(), 3);
        class_1799 ring = new class_1799(tmwItems.SPACE_RING);
        SpaceRingData.StoredBlock dirt = new SpaceRingData.StoredBlock(class_2246.field_10566.method_9564(), new net.minecraft.class_2487());
        // A ring already holding four entries refuses to store another.
        ring.method_57379(tmwComponent.SPACE_RING_DATA, new SpaceRingData(java.util.List.of(dirt, dirt, dirt, dirt), 0));
        EntityManaData mana = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        mana.SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, player);
        mana.addMutipleMana(0, 0, 1000, 0, 0, player);
        assertFalse(SpaceRingItem.tryStoreBlock(player, ring, SpaceRingItem.getData(ring), pos));
        // An empty ring refuses too once every pool has been drained, and the stone stays in
        // place, so a refusal never breaks the block.
        ring.method_57379(tmwComponent.SPACE_RING_DATA, SpaceRingData.empty().withSelected(0));
        mana.ReduceMutipleMana(mana.getwooden_mana(), mana.getfire_mana(), mana.getearth_mana(), mana.getmetal_mana(), mana.getwater_mana(), false, null, player);
        assertFalse(SpaceRingItem.tryStoreBlock(player, ring, SpaceRingItem.getData(ring), pos));
        assertEquals(class_2246.field_10340, world.method_8320(pos).method_26204());
        // With two entries, scrolling without sneaking leaves the selection at 0; scrolling by -1
        // while sneaking wraps it from 0 to 1.
        ring.method_57379(tmwComponent.SPACE_RING_DATA, new SpaceRingData(java.util.List.of(dirt, dirt), 0));
        player.method_6122(class_1268.field_5808, ring);
        player.method_5660(false);
        ClientPlayNetworking.send(new SpaceRingScrollPacketC2S(1));
        assertEquals(0, SpaceRingItem.getData(ring).selected());
        player.method_5660(true);
        ClientPlayNetworking.send(new SpaceRingScrollPacketC2S(-1));
        assertEquals(1, SpaceRingItem.getData(ring).selected());
        player.method_5660(false);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void sneakUseOnABlockWithItsOwnUseStoresItInsteadOfOpeningIt() {
        class_3222 player = TestHost.player();
        EntityManaData mana = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        mana.SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, player);
        mana.addMutipleMana(0, 0, 1000, 0, 0, player);
        class_2338 pos = new class_2338(5540, 64, 5500);
        TestHost.world().method_8652(pos, tmwBlocks.MANACHEST_BLOCK.method_9564(), 3);
        player.method_7346();
        player.method_5808(5540.5, 65, 5499.5, 0, 0);
        player.method_5660(true);
        // The block has its own use. With the player sneaking, the ring stores it instead:
        // field_7512 stays null and the block is gone.
        class_1799 ring = TestHost.useBlock(pos, new class_1799(tmwItems.SPACE_RING));
        player.method_5660(false);
        assertNull(player.field_7512);
        assertTrue(TestHost.world().method_8320(pos).method_26215());
        assertEquals(tmwBlocks.MANACHEST_BLOCK, SpaceRingItem.getData(ring).blocks().get(0).state().method_26204());
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }
}
