/*
 * Runs the accessory diagrams inside a primary array eye: accessories sit on seats listed in the
 * diagram's position list, mana comes from a nearby mana chest, and the result lands in eye slot
 * 2. The helpers build tagged accessories, place seats in a row, and wait for the eye's 20-tick
 * cycle between runs. Each kit lives in a try-with-resources block, so it is closed when its block
 * ends.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.AccessoryData;
import com.weldarex.component.PosListData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.Airship.SmallAirshipEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.Weapon.SlotType;
import com.weldarex.item.armor.ArmorSlotType;
import com.weldarex.item.tmwItems;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The add-accessory diagram (weapon and armor) and the ship-inlay diagram in a primary eye. */
class AddAccessoryTest {

    /**
     * Tags the stack with an accessory record of the given slot name, with empty maps and sets and
     * a value of 0.
     */
    static class_1799 accessory(class_1792 item, String slotName) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(tmwComponent.ACCESSORY_DATA, new AccessoryData(slotName, Map.of(), 0f, Set.of()));
        return stack;
    }

    static ArraySitEntity[] sits(ArrayKit kit, class_1799... stacks) {
        ArraySitEntity[] sits = new ArraySitEntity[stacks.length];
        // Seats go at center + (3, 0, 2i − 2), so three seats sit at z offsets −2, 0 and 2.
        for (int i = 0; i < stacks.length; i++) sits[i] = kit.sit(kit.center.method_10069(3, 0, 2 * i - 2), stacks[i]);
        return sits;
    }

    static PosListData posList(ArraySitEntity... sits) {
        return new PosListData(Arrays.stream(sits).map(ArraySitEntity::method_11016).toList());
    }

    static void atTwenty(ArrayEyeEntity eye) {
        // Waits until the eye's tick count is a multiple of 20; at tick 37 that is (20 − 17) % 20
        // = 3 ticks, and at tick 40 it is (20 − 0) % 20 = 0.
        TestHost.ticks((20 - eye.tick % 20) % 20);
    }

    @Test
    void weaponTakesSeatAccessoriesByItsSlotOrderAndOwedManaCarriesOver() {
        try (ArrayKit kit = new ArrayKit()) {
            ArrayEyeEntity eye = kit.eye(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, tmwItems.ADDACCESSORY_ARRAYDIAGRAM, new class_1799(tmwItems.PRIMARY_SWORD));
            ArraySitEntity[] sits = sits(kit, accessory(tmwItems.JINGGANGREN, SlotType.BLADE1.getDisplayName()), accessory(tmwItems.SHORT_HANDLE, SlotType.HANDLE1.getDisplayName()));
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, posList(sits));
            ManaChestBlockEntity chest = kit.chest(kit.center.method_10069(9, 0, 9), 60);
            // A chest with 60 mana is emptied, yet the sword stays in slot 1, so the first run
            // ends unfinished while owing mana.
            kit.start();
            assertEquals(0, chest.getMana());
            assertEquals(tmwItems.PRIMARY_SWORD, eye.method_5438(1).method_7909());

            chest.setMana(45);
            atTwenty(eye);
            kit.start();
            // Refilled to 45, the chest drops to 5, so the total cost is 60 + 40 = 100.
            assertEquals(5, chest.getMana(), "only the 40 still owed is charged");
            assertTrue(eye.method_5438(1).method_7960());
            var slots = eye.method_5438(2).method_57824(tmwComponent.WEAPON_DATA).slots();
            assertEquals(tmwItems.JINGGANGREN, class_7923.field_41178.method_10223(slots.get(SlotType.BLADE1).accessoryId()));
            assertNotNull(slots.get(SlotType.HANDLE1));
            for (ArraySitEntity sit : sits) assertTrue(sit.method_5438(0).method_7960());
        }
        try (ArrayKit kit = new ArrayKit()) {
            ArrayEyeEntity eye = kit.eye(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, tmwItems.ADDACCESSORY_ARRAYDIAGRAM, new class_1799(tmwItems.DEFENSE_HELMET));
            // Both seats are named for the same armor slot, which tests how seat order is matched
            // against slot names.
            ArraySitEntity[] sits = sits(kit, accessory(tmwItems.ARMOR_PLATE, ArmorSlotType.PLATE1.getDisplayName()), accessory(tmwItems.ARMOR_CORE, ArmorSlotType.PLATE1.getDisplayName()));
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, posList(sits));
            kit.chest(kit.center.method_10069(-9, 0, 9), 100);
            kit.start();
            var slots = eye.method_5438(2).method_57824(tmwComponent.ARMOR_DATA).slots();
            // Only one armor slot ends up filled; the second seat's accessory is used up and the
            // first one stays on its seat.
            assertEquals(Set.of(ArmorSlotType.PLATE1), slots.keySet(), "seat i fills armor slot i only when the names match");
            assertFalse(sits[0].method_5438(0).method_7960());
            assertTrue(sits[1].method_5438(0).method_7960());
        }
    }

    @Test
    void shipInlayFitsTheNearestShipAndRefusesFarNodes() {
        try (ArrayKit kit = new ArrayKit()) {
            ArrayEyeEntity eye = kit.eye(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, tmwItems.INLAY_SHIP_ACCESSORY, class_1799.field_8037);
            ArraySitEntity[] sits = sits(kit, accessory(tmwItems.LING_NENG_HUB, SlotType.CORE1.getDisplayName()));
            ManaChestBlockEntity chest = kit.chest(kit.center.method_10069(-9, 0, -9), 60);
            SmallAirshipEntity ship = new SmallAirshipEntity(tmwEntity.SMALL_AIRSHIP_ENTITY_TYPE, kit.world);
            // The ship sits 3 blocks west of the center.
            ship.method_5814(kit.center.method_10263() - 3, kit.center.method_10264(), kit.center.method_10260());
            kit.world.method_8649(ship);
            // The list also has a node 11 blocks east of the center; with it present nothing
            // happens, so the chest keeps 60 and the hub slot stays empty.
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, new PosListData(List.of(sits[0].method_11016(), kit.center.method_10069(11, 0, 0))));
            kit.start();
            assertEquals(60, chest.getMana());
            assertTrue(ship.getAccessory(SlotType.MANA_HUB).method_7960());

            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, posList(sits));
            atTwenty(eye);
            kit.start();
            // With only the seat listed, the inlay costs 50 mana, 60 down to 10, and the accessory
            // named for the core slot lands in the ship's mana-hub slot.
            assertEquals(10, chest.getMana());
            assertEquals(tmwItems.LING_NENG_HUB, ship.getAccessory(SlotType.MANA_HUB).method_7909());
            assertTrue(sits[0].method_5438(0).method_7960());
        }
    }

    @Test
    void shipInlayWithoutANearbyShipKeepsTheManaAndTheAccessory() {
        try (ArrayKit kit = new ArrayKit()) {
            ArrayEyeEntity eye = kit.eye(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, tmwItems.INLAY_SHIP_ACCESSORY, class_1799.field_8037);
            ArraySitEntity[] sits = sits(kit, accessory(tmwItems.LING_NENG_HUB, SlotType.CORE1.getDisplayName()));
            ManaChestBlockEntity chest = kit.chest(kit.center.method_10069(-9, 0, -9), 60);
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, posList(sits));
            kit.start();
            // With no ship nearby, the chest keeps all 60 mana and the hub stays on its seat.
            assertEquals(60, chest.getMana());
            assertEquals(tmwItems.LING_NENG_HUB, sits[0].method_5438(0).method_7909());
        }
    }
}
