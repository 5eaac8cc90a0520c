/*
 * Checks that items carrying owner and mana data resist use by anyone but their owner, and how a
 * player can take ownership. ownedBy builds a space ring bound to a given owner with a given mana.
 * The tests then go through ItemMaterAndManaData.canUseItem, a use on a block, setItemMagicData
 * binding, a weapon attack sent as a client packet, and a space ring place packet handled for a
 * second registered player. Each test puts the world and the player's hand back afterwards because
 * all tests share one host world and player.
 */
package com.weldarex.component;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.entity.LivingEntity.BearSpirit.BearSpiritEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.ArrayDiagram.ArrayKit;
import com.weldarex.item.Weapon.WeaponActionType;
import com.weldarex.item.tmwItems;
import com.weldarex.item.tool.SpaceRing.SpaceRingItem;
import com.weldarex.network.packets.SpaceRingPlacePacketC2S;
import com.weldarex.network.packets.WeaponItemAnimatePacketC2S;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.networking.LocalChannels;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Owner-bound items (the checks the use/attack/drop mixins call, an item's own owner check) and binding rules. */
class OwnerBoundTest {

    /**
     * The stored owner name is always "Other"; only the UUID and the mana amount vary between
     * callers.
     */
    private static class_1799 ownedBy(UUID owner, int mana) {
        class_1799 stack = new class_1799(tmwItems.SPACE_RING);
        stack.method_57379(tmwComponent.MASTER_AND_MANA, new ItemMaterAndManaData(owner, "Other", mana));
        return stack;
    }

    @Test
    void othersCannotUseAnOwnedItem() {
        class_3222 player = TestHost.player();
        class_1799 foreign = ownedBy(UUID.randomUUID(), 100);
        // The message count is taken first so a refusal can be detected by the player getting at
        // least one new chat message.
        int messages = player.messages.size();
        assertFalse(ItemMaterAndManaData.canUseItem(foreign, player));
        assertTrue(player.messages.size() > messages);
        // The owner passes, and so does a ring with no owner data at all.
        assertTrue(ItemMaterAndManaData.canUseItem(ownedBy(player.method_5667(), 100), player));
        assertTrue(ItemMaterAndManaData.canUseItem(new class_1799(tmwItems.SPACE_RING), player));

        // A far-off position keeps this stone away from blocks placed by other tests.
        class_2338 pos = new class_2338(5900, 64, 5900);
        TestHost.world().method_8652(pos, class_2246.field_10340.method_9564(), 3);
        player.method_5808(5900.5, 65, 5899.5, 0, 0);
        player.method_5660(true);
        player.method_6122(class_1268.field_5808, foreign);
        class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
        // Using the stranger's ring on the top face of the stone while sneaking must not succeed,
        // and the stone still being there afterwards shows nothing was taken into the ring.
        assertFalse(foreign.method_7981(new class_1838(player, class_1268.field_5808, hit)).method_23665());
        player.method_5660(false);
        assertEquals(class_2246.field_10340, TestHost.world().method_8320(pos).method_26204());
        TestHost.world().method_8652(pos, class_2246.field_10124.method_9564(), 3);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void bindingTakesFreeItemsAndClaimsByManaRatio() {
        class_3222 player = TestHost.player();
        // All five max mana values are raised to 1000 before any binding attempt.
        player.getAttached(tmwComponent.ENTITY_MANA_DATA).SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, player);
        class_1799 free = new class_1799(tmwItems.SPACE_RING);
        // An unowned ring binds to the player even with a ratio of 0.
        assertTrue(ItemMaterAndManaData.setItemMagicData(0f, free, player));
        assertEquals(player.method_5667(), ItemMaterAndManaData.getOwnerUUID(free).orElseThrow());

        class_1799 strongOwner = ownedBy(UUID.randomUUID(), 1_000_000);
        // Against an owner holding 1,000,000 mana, a ratio of 0 fails and leaves the owner in
        // place, while a ratio of 2 makes the same player the owner; only the first argument
        // differs between the two calls.
        assertFalse(ItemMaterAndManaData.setItemMagicData(0f, strongOwner, player));
        assertNotEquals(player.method_5667(), ItemMaterAndManaData.getOwnerUUID(strongOwner).orElseThrow());
        assertTrue(ItemMaterAndManaData.setItemMagicData(2f, strongOwner, player));
        assertEquals(player.method_5667(), ItemMaterAndManaData.getOwnerUUID(strongOwner).orElseThrow());

        class_1799 weakOwner = ownedBy(UUID.randomUUID(), 0);
        // An owner with 0 mana loses the item even at ratio 0.
        assertTrue(ItemMaterAndManaData.setItemMagicData(0f, weakOwner, player));
        assertEquals(player.method_5667(), ItemMaterAndManaData.getOwnerUUID(weakOwner).orElseThrow());
    }

    @Test
    void othersCannotSwingAnOwnedWeapon() {
        class_3222 player = TestHost.player();
        class_1799 sword = new class_1799(tmwItems.PRIMARY_SWORD);
        player.method_6122(class_1268.field_5808, sword);
        // The sword is used once while still unowned; afterwards its owner data is replaced with a
        // random stranger.
        tmwItems.PRIMARY_SWORD.method_7836(TestHost.world(), player, class_1268.field_5808);
        sword.method_57379(tmwComponent.MASTER_AND_MANA, new ItemMaterAndManaData(UUID.randomUUID(), "Other", 100));
        EntityManaData mana = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        mana.SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, player);
        // Only the fourth mana kind is filled, to 1000, and its value is kept to prove the attack
        // cost nothing.
        mana.addMutipleMana(0, 0, 0, 1000, 0, player);
        int metal = mana.getmetal_mana();
        // Yaw -90 faces along +x, and the bear spirit stands 2 blocks ahead on that axis, within
        // reach of a swing.
        player.method_5808(5950.5, 64, 5800.5, -90, 0);
        BearSpiritEntity bear = tmwEntity.BEAR_SPIRIT_ENTITY_TYPE.method_5883(TestHost.world());
        bear.method_5814(5952.5, 64, 5800.5);
        TestHost.world().method_8649(bear);
        // The packet carries a copy of the sword and goes through the client networking path, then
        // four ticks let the server handle it.
        ClientPlayNetworking.send(new WeaponItemAnimatePacketC2S(sword.method_7972(), WeaponActionType.ATTACK));
        TestHost.ticks(4);
        // Full health and unchanged metal mana together show the swing neither hit nor charged the
        // stranger.
        assertEquals(bear.method_6063(), bear.method_6032());
        assertEquals(metal, mana.getmetal_mana());
        bear.method_31472();
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void othersCannotPlaceFromAnOwnedSpaceRing() {
        // The kit is closed by try-with-resources, so its array is cleaned up even when an
        // assertion fails.
        try (ArrayKit kit = new ArrayKit()) {
            // The eye is given the set-master diagram and an unowned ring; once started, the ring
            // in slot 2 comes back bound to the player.
            ArrayEyeEntity eye = kit.eye(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, tmwItems.SETMASTER_ARRAYDIAGRAM, new class_1799(tmwItems.SPACE_RING));
            kit.mana(100);
            kit.start();
            class_2338 stone = kit.center.method_10069(0, 0, 6);
            kit.world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
            class_3222 owner = TestHost.player();
            owner.method_5808(stone.method_10263() + 0.5, stone.method_10264() + 1, stone.method_10260() + 0.5, 0, 90);
            owner.method_5660(true);
            // Sneak-using the ring on the stone stores that block in the ring, which is why the
            // stone is placed again right after.
            class_1799 ring = TestHost.useBlock(stone, eye.method_5438(2));
            owner.method_5660(false);
            assertEquals(owner.method_5667(), ItemMaterAndManaData.getOwnerUUID(ring).orElseThrow());
            assertEquals(1, SpaceRingItem.getData(ring).blocks().size());
            kit.world.method_8652(stone, class_2246.field_10340.method_9564(), 3);

            MinecraftServer server = kit.world.method_8503();
            // A second player is created, spawned and registered with the server so packet
            // handling can treat it as a connected player.
            class_3222 other = new class_3222(server, kit.world, "Other");
            kit.world.method_8649(other);
            server.addPlayer(other);
            EntityManaData mana = other.getAttached(tmwComponent.ENTITY_MANA_DATA);
            mana.SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, other);
            // Only the third mana kind is filled here, and its value is recorded to prove a
            // refused place spends nothing.
            mana.addMutipleMana(0, 0, 1000, 0, 0, other);
            int earth = mana.getearth_mana();
            other.method_5808(stone.method_10263() + 0.5, stone.method_10264() + 1, stone.method_10260() + 0.5, 0, 90);
            other.method_6122(class_1268.field_5808, ring);
            SpaceRingPlacePacketC2S place = new SpaceRingPlacePacketC2S(stone, class_2350.field_11036);
            // The place packet is handed straight to the server receiver as if the second player
            // sent it.
            LocalChannels.SERVER_RECEIVERS.get(LocalChannels.idOf(place)).handle(place, other);
            server.removePlayer(other);
            other.method_31472();
            // The block above the stone is still air, the ring still holds its one block and earth
            // mana is unchanged.
            assertTrue(kit.world.method_8320(stone.method_10084()).method_26215());
            assertEquals(1, SpaceRingItem.getData(ring).blocks().size());
            assertEquals(earth, mana.getearth_mana());

            owner.method_6122(class_1268.field_5808, ring);
            // The same packet from the owner places the stored stone above the target and empties
            // the ring.
            ClientPlayNetworking.send(place);
            assertEquals(class_2246.field_10340, kit.world.method_8320(stone.method_10084()).method_26204());
            assertTrue(SpaceRingItem.getData(ring).blocks().isEmpty());
            owner.method_6122(class_1268.field_5808, class_1799.field_8037);
        }
    }
}
