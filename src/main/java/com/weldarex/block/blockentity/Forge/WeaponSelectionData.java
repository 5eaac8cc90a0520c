/*
 * Static registry of the items each forge kind offers for selection. The static block creates one
 * list per ForgeKind, so a lookup by kind always finds a list. Items are added without duplicates,
 * and both the one-argument overloads and a null kind default to FORGE.
 */
package com.weldarex.block.blockentity.Forge;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;

public class WeaponSelectionData {
    public enum ForgeKind {
        FORGE,
        FACTORY
    }

    private static final Map<ForgeKind, List<class_1792>> availableWeapons = new EnumMap<>(ForgeKind.class);

    static {
        for (ForgeKind kind : ForgeKind.values()) {
            availableWeapons.put(kind, new ArrayList<>());
        }
    }

    public static void addAvailableWeapon(class_1792 item) {
        addAvailableWeapon(item, ForgeKind.FORGE);
    }

    public static void addAvailableWeapon(class_1792 item, ForgeKind kind) {
        if (item == null || kind == null) {
            return;
        }

        List<class_1792> list = availableWeapons.get(kind);
        if (!list.contains(item)) {
            list.add(item);
        }
    }

    public static List<class_1792> getAvailableWeapons() {
        return getAvailableWeapons(ForgeKind.FORGE);
    }

    /**
     * The stored list itself is returned, so items added later also appear in lists already
     * obtained.
     */
    public static List<class_1792> getAvailableWeapons(ForgeKind kind) {
        return availableWeapons.get(kind == null ? ForgeKind.FORGE : kind);
    }
}
