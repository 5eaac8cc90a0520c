/*
 * Finds the nearest living small airship around a block and moves accessories from array pedestals
 * onto it. findShip picks the ship closest to the block's centre, or null when none is in range.
 * performRitual then goes through the given pedestal positions and reads each pedestal's first
 * slot. It resolves a ship slot from that stack's accessory data and applies a copy to the ship.
 * On success the ship drops whatever accessory it held before, and the pedestal is emptied.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.component.AccessoryData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.Airship.SmallAirshipEntity;
import com.weldarex.item.Weapon.SlotType;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class InlayShipAccessoryLogicArray {
    /**
     * Distance in blocks added on every side of the search box in findShip.
     */
    public static final double SEARCH_RADIUS = 8.0;

    @Nullable
    public static SmallAirshipEntity findShip(class_3218 world, class_2338 pos) {
        // The block's centre is used both to build the search box and as the point distances are
        // measured from, so "nearest" means nearest to the middle of the block.
        class_243 center = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        class_238 box = class_238.method_29968(center).method_1014(SEARCH_RADIUS);
        // Only entities that pass the liveness check are kept; if none remain, the stream is empty
        // and null is returned.
        List<SmallAirshipEntity> ships = world.method_8390(SmallAirshipEntity.class, box, class_1297::method_5805);
        return ships.stream()
                .min(Comparator.comparingDouble(ship -> ship.method_5707(center)))
                .orElse(null);
    }

    /**
     * Returns true if at least one pedestal was transferred; a null or removed ship returns false
     * before any block entity is read.
     */
    public static boolean performRitual(class_3218 world, List<class_2338> posList, SmallAirshipEntity ship) {
        if (ship == null || ship.method_31481()) {
            return false;
        }
        boolean hasSetAccessory = false;
        for (class_2338 pos : posList) {
            class_2586 be = world.method_8321(pos);
            if (!(be instanceof ArraySitEntity arrayEntity)) continue;

            class_1799 accessoryStack = arrayEntity.method_5438(0);
            if (accessoryStack.method_7960()) continue;

            AccessoryData accessoryData = accessoryStack.method_57824(tmwComponent.ACCESSORY_DATA);
            if (accessoryData == null) {
                continue;
            }

            SlotType slot = SlotType.resolveShipSlot(accessoryData.slotName());
            if (slot == null) {
                continue;
            }

            // The current accessory is read before applying so it can be handed back afterwards;
            // if applyAccessory refuses, the pedestal keeps its stack and nothing is dropped.
            class_1799 old = ship.getAccessory(slot);
            if (!ship.applyAccessory(accessoryStack.method_7972())) {
                continue;
            }
            if (!old.method_7960()) {
                // A copy of the replaced accessory is dropped from the ship, so a swap hands the
                // previous item back instead of losing it.
                ship.method_5775(old.method_7972());
            }
            // The whole pedestal inventory is cleared, not just slot 0, and then marked dirty so
            // the emptied state is saved.
            arrayEntity.getInventory().clear();
            arrayEntity.method_5431();
            hasSetAccessory = true;
        }
        return hasSetAccessory;
    }
}
