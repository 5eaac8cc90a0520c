/*
 * Named slot kinds, each with a stable id and a display name; the display names double as lookup
 * keys, and only the last three, listed in SHIP_SLOTS, count as ship slots. Every lookup scans
 * values() in declaration order.
 */
package com.weldarex.item.Weapon;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public enum SlotType {
    CORE1("core1", "灵核"),
    BLADE1("blade1", "刃"),
    BLADE2("blade2", "刃"),
    BLADE3("blade3", "刃"),
    HANDLE1("handle1", "柄"),
    HANDLE2("handle2", "柄"),
    TIP("tip", "刃尖"),
    MANA_HUB("mana_hub", "灵能中枢"),
    DEFENSE_CORE("defense_core", "防御核心"),
    ATTACK_MODULE("attack_module", "攻击模块");

    /**
     * This order is the order in which SmallAirshipItem lists its slots in tooltips.
     */
    public static final List<SlotType> SHIP_SLOTS = List.of(MANA_HUB, DEFENSE_CORE, ATTACK_MODULE);

    private final String id;
    private final String name;

    SlotType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean isShipSlot() {
        return SHIP_SLOTS.contains(this);
    }

    /** 按显示名解析船槽位；灵核映射到灵能中枢，非船槽位返回 null。 */
    @Nullable
    public static SlotType resolveShipSlot(String displayName) {
        // A null name returns null here instead of reaching the scan.
        if (displayName == null) {
            return null;
        }
        // The core display name is redirected to MANA_HUB before the general lookup, because CORE1
        // itself is not a ship slot.
        if (CORE1.getDisplayName().equals(displayName)) {
            return MANA_HUB;
        }
        // Blade and handle names are shared, so byDisplayName returns the first match; for
        // example, the blade name gives BLADE1, which fails isShipSlot and yields null.
        SlotType slotType = byDisplayName(displayName);
        return slotType != null && slotType.isShipSlot() ? slotType : null;
    }

    @Nullable
    public static SlotType byDisplayName(String displayName) {
        for (SlotType slotType : values()) {
            if (slotType.getDisplayName().equals(displayName)) {
                return slotType;
            }
        }
        return null;
    }

    @Nullable
    public static SlotType byId(String id) {
        for (SlotType slotType : values()) {
            if (slotType.getId().equals(id)) {
                return slotType;
            }
        }
        return null;
    }
}
