/*
 * Installs accessories from ritual pedestals into a weapon stack's slot data. Weapon slot i is
 * paired with pedestal position i. Each pedestal whose accessory names that slot has its accessory
 * data copied into the slot map, and the pedestal is then emptied. Afterwards the merged map is
 * written back to the stack and the weapon's attributes are recomputed.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.component.AccessoryData;
import com.weldarex.component.AttributeInfo;
import com.weldarex.component.WeaponData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.Weapon.AbstractWeaponItem;
import com.weldarex.item.Weapon.SlotType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class AddAccessoryLogicArray {
    public static boolean performRitual(class_3218 world, List<class_2338> posList, class_1799 weaponStack) {
        // 获取现有属性数据
        WeaponData currentData = weaponStack.method_57824(tmwComponent.WEAPON_DATA);
        // The existing slots are copied first, so slots without a matching pedestal keep their old
        // accessory, while a match replaces that slot's entry.
        Map<SlotType, AttributeInfo> slotMap = new HashMap<>();
        if (currentData != null) {
            slotMap.putAll(currentData.slots());
        }

        // Anything that is not a weapon item returns false here, before the stack is written to.
        if (!(weaponStack.method_7909() instanceof AbstractWeaponItem weaponItem)) {
            return false;
        }

        SlotType[] weaponSlots = weaponItem.slots;
        boolean hasSetAccessory = false;

        // Pairing is by index and stops at the shorter list. With 3 weapon slots and 5 positions,
        // only the first 3 positions are examined.
        for (int i = 0; i < Math.min(weaponSlots.length, posList.size()); i++) {
            SlotType targetSlot = weaponSlots[i];
            class_2338 pos = posList.get(i);

            class_2586 be = world.method_8321(pos);
            if (!(be instanceof ArraySitEntity arrayEntity)) {
                continue;
            }

            class_1799 accessoryStack = arrayEntity.method_5438(0);
            if (accessoryStack.method_7960()) {
                continue;
            }

            AccessoryData accessoryData = accessoryStack.method_57824(tmwComponent.ACCESSORY_DATA);
            if (accessoryData == null) {
                continue;
            }

            // The match is by string. An accessory whose slot name differs from this slot's
            // display name stays on its pedestal untouched.
            if (accessoryData.slotName().equals(targetSlot.getDisplayName())) {
                // 获取饰品ID
                class_2960 accessoryId = class_7923.field_41178.method_10221(accessoryStack.method_7909());

                // The attribute map is copied into a new map, so the stored AccessoryData does not
                // share it with the accessory stack.
                Map<class_6880<class_1320>, Float> attributes = new HashMap<>(accessoryData.attributes());
                AttributeInfo info = new AttributeInfo(
                        accessoryId,
                        new AccessoryData(
                                accessoryData.slotName(),
                                attributes,
                                accessoryData.toolSpeedBonus(),
                                accessoryData.unlockTagIds()
                        )
                );
                slotMap.put(targetSlot, info);
                
                // 清空阵法中的饰品
                arrayEntity.getInventory().clear();
                // The inventory is cleared only after the info has been recorded, so the accessory
                // is removed only when it was actually installed.
                arrayEntity.method_5431();
                
                hasSetAccessory = true;
            }
        }

        // The component is written and the attributes refreshed even when nothing matched.
        WeaponData newData = new WeaponData(slotMap);
        weaponStack.method_57379(tmwComponent.WEAPON_DATA, newData);
        weaponItem.refreshAttributes(weaponStack);
        weaponItem.refreshToolAttributes(weaponStack);

        return hasSetAccessory;
    }
}
