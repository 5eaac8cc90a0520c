/*
 * Drives small airships and the ling-gang chain through items and player interaction. deploy
 * places the player at a given x facing +x, uses an airship item and returns the live airship that
 * appeared 3 blocks further along x. Each test uses its own x range so ships from different tests
 * don't meet. The tests cover speed from the mana hub, sprint cost, recharge with stones, pick-up
 * back into an item with its data, refusals for strangers or full ships, and chains that link two
 * ships and break with a dropped item when either is gone.
 */
package com.weldarex.entity.Airship;

import com.weldarex.TestHost;
import com.weldarex.component.AttributeInfo;
import com.weldarex.component.ShipData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.Accessory.vehicle.LingNengHubItem;
import com.weldarex.item.Weapon.SlotType;
import com.weldarex.item.tmwItems;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Small airship (deploy, ride, sprint hub, recharge, pick up) and ling-gang chain. */
class AirshipTest {

    /**
     * Yaw -90 faces +x, and the deployed ship is matched within 0.01 of x + 3; if no live ship is
     * there, orElseThrow fails the test.
     */
    private static SmallAirshipEntity deploy(class_3222 player, class_1799 item, double x) {
        player.method_5808(x, 100, 5600.5, -90, 0);
        player.method_6122(class_1268.field_5808, item);
        item.method_7913(TestHost.world(), player, class_1268.field_5808);
        return TestHost.world().getEntities().stream().filter(e -> e instanceof SmallAirshipEntity s && !s.method_31481()
                && Math.abs(s.method_23317() - x - 3) < 0.01).map(e -> (SmallAirshipEntity) e).findFirst().orElseThrow();
    }

    @Test
    void deployRideSprintRechargeAndPickUp() {
        class_3222 player = TestHost.player();
        class_1799 hub = new class_1799(tmwItems.LING_NENG_HUB);
        ((LingNengHubItem) tmwItems.LING_NENG_HUB).calculateAndSetAttributes(hub, Set.of(new class_1799(class_1802.field_16306, 2)),
                Set.of(new class_1799(tmwItems.HIGHPOWERLING, 30), new class_1799(tmwItems.LING_STEEL, 10)));
        class_1799 item = new class_1799(tmwItems.SMALL_AIRSHIP);
        item.method_57379(tmwComponent.SHIP_DATA, new ShipData(0.5f, 100, 1000, 30, Map.of(SlotType.MANA_HUB,
                new AttributeInfo(class_2960.method_60655("tmw", "ling_neng_hub"), hub.method_57824(tmwComponent.ACCESSORY_DATA)))));
        SmallAirshipEntity ship = deploy(player, item, 5600.5);
        assertTrue(item.method_7960());
        // The item is used up on deploy; the asserted speed 0.575 equals the 0.5 stored in the
        // ship data times 1.15.
        assertEquals(0.575, ship.method_45325(class_5134.field_23719), 1e-4);

        player.method_7287(ship, class_1268.field_5808);
        assertSame(ship, player.method_5854());
        player.method_5728(true);
        // One ship tick with the rider sprinting takes 15 mana (100 → 85), and the asserted speed
        // 1.15 is twice the cruising 0.575.
        ship.method_5773();
        assertEquals(100 - 15, ship.getMana());
        assertEquals(1.15, ship.method_45325(class_5134.field_23719), 1e-4);
        player.method_5728(false);

        player.method_6122(class_1268.field_5808, new class_1799(tmwItems.HIGHPOWERLING, 2));
        player.method_7287(ship, class_1268.field_5808);
        // Interacting while holding two stones raises mana from 85 to 92 and uses one stone.
        assertEquals(92, ship.getMana());
        assertEquals(1, player.method_6047().method_7947());

        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_5660(true);
        // Sneaking with an empty hand picks the ship up: it is removed, the rider is dismounted,
        // and the returned item keeps mana 92 and the hub.
        player.method_7287(ship, class_1268.field_5808);
        player.method_5660(false);
        assertTrue(ship.method_31481());
        assertNull(player.method_5854());
        class_1799 back = player.method_6047();
        assertTrue(back.method_31574(tmwItems.SMALL_AIRSHIP));
        ShipData data = back.method_57824(tmwComponent.SHIP_DATA);
        assertEquals(92, data.mana());
        assertTrue(data.accessories().containsKey(SlotType.MANA_HUB));
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void chainLinksSelectedShipsPullsThemAndBreaksWhenOneIsGone() {
        class_3222 player = TestHost.player();
        SmallAirshipEntity a = deploy(player, new class_1799(tmwItems.SMALL_AIRSHIP), 5700.5);
        SmallAirshipEntity b = deploy(player, new class_1799(tmwItems.SMALL_AIRSHIP), 5704.5);
        // Ships sit at x 5703.5, 5707.5 and 5723.5, so b is 4 blocks from a and far is 20 blocks
        // away.
        SmallAirshipEntity far = deploy(player, new class_1799(tmwItems.SMALL_AIRSHIP), 5720.5);
        class_1799 chain = new class_1799(tmwItems.LING_GANG_CHAIN);
        player.method_6122(class_1268.field_5808, chain);
        assertTrue(player.method_7287(a, class_1268.field_5808).method_23665());
        // The too-distant ship is refused, while b is accepted as the second end.
        assertFalse(player.method_7287(far, class_1268.field_5808).method_23665());
        assertTrue(player.method_7287(b, class_1268.field_5808).method_23665());
        player.method_5660(true);
        // Sneak-using the chain item links the two selected ships and uses up the item.
        chain.method_7913(TestHost.world(), player, class_1268.field_5808);
        player.method_5660(false);
        assertTrue(chain.method_7960());
        LingGangChainEntity link = LingGangChainEntity.getChainOf(TestHost.world(), a);
        assertNotNull(link);
        assertSame(link, LingGangChainEntity.getChainOf(TestHost.world(), b));
        assertNull(LingGangChainEntity.getChainOf(TestHost.world(), far));
        player.method_6122(class_1268.field_5808, new class_1799(tmwItems.LING_GANG_CHAIN));
        // A ship that already has a chain refuses a new one.
        assertFalse(player.method_7287(a, class_1268.field_5808).method_23665());

        // Moving b 6 blocks further puts the ships 10 apart; one tick later the chain has pulled
        // them to 6.0 apart.
        b.method_5814(b.method_23317() + 6, b.method_23318(), b.method_23321());
        TestHost.ticks(1);
        assertEquals(6.0, a.method_19538().method_1022(b.method_19538()), 1e-3);
        b.method_31472();
        TestHost.ticks(1);
        assertTrue(link.method_31481());
        // Removing one ship breaks the chain, and the chain item drops as an item entity.
        assertTrue(TestHost.world().getEntities().stream().anyMatch(e -> e instanceof net.minecraft.class_1542 i
                && i.method_6983().method_31574(tmwItems.LING_GANG_CHAIN)));
        // The entity list is copied before removing entities from it, and the dropped items and
        // the ships left behind are cleared.
        for (class_1297 e : List.copyOf(TestHost.world().getEntities())) if (e instanceof net.minecraft.class_1542 || e == a || e == far) e.method_31472();
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void strangersCannotPickUpAndAFullShipTakesNoCharge() {
        class_3222 player = TestHost.player();
        SmallAirshipEntity ship = deploy(player, new class_1799(tmwItems.SMALL_AIRSHIP), 5650.5);
        // A newly deployed ship starts at full mana.
        assertEquals(ship.getMaxMana(), ship.getMana());
        class_1799 stones = new class_1799(tmwItems.HIGHPOWERLING, 2);
        player.method_6122(class_1268.field_5808, stones);
        // A full ship refuses stones and the stack keeps both.
        assertFalse(player.method_7287(ship, class_1268.field_5808).method_23665());
        assertEquals(2, stones.method_7947());
        ship.setOwner(java.util.UUID.randomUUID());
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_5660(true);
        // Once the ship has a random owner, the player's sneak pick-up is refused: the ship stays
        // and nothing ends up in the hand.
        assertFalse(player.method_7287(ship, class_1268.field_5808).method_23665());
        player.method_5660(false);
        assertFalse(ship.method_31481());
        assertTrue(player.method_6047().method_7960());
        ship.method_31472();
    }

    @Test
    void chainWhoseShipIsGoneBeforeItsFirstTickBreaksAndDropsItsItem() {
        class_3222 player = TestHost.player();
        SmallAirshipEntity a = deploy(player, new class_1799(tmwItems.SMALL_AIRSHIP), 5750.5);
        SmallAirshipEntity b = deploy(player, new class_1799(tmwItems.SMALL_AIRSHIP), 5754.5);
        class_1799 chain = new class_1799(tmwItems.LING_GANG_CHAIN);
        player.method_6122(class_1268.field_5808, chain);
        player.method_7287(a, class_1268.field_5808);
        player.method_7287(b, class_1268.field_5808);
        player.method_5660(true);
        chain.method_7913(TestHost.world(), player, class_1268.field_5808);
        player.method_5660(false);
        LingGangChainEntity link = LingGangChainEntity.getChainOf(TestHost.world(), a);
        assertNotNull(link);
        // The ship is removed in the same tick the chain is made, so the chain meets a missing
        // ship on its very first tick.
        b.method_31472();
        TestHost.ticks(1);
        assertTrue(link.method_31481());
        assertTrue(TestHost.world().getEntities().stream().anyMatch(e -> e instanceof net.minecraft.class_1542 i
                && i.method_6983().method_31574(tmwItems.LING_GANG_CHAIN)));
        for (class_1297 e : List.copyOf(TestHost.world().getEntities())) if (e instanceof net.minecraft.class_1542 || e == a) e.method_31472();
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }
}
