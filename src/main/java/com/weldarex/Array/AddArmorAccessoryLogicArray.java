/*
 * Installs accessories from ritual pedestals into an armor stack. It follows the same index
 * pairing as the weapon version, where armor slot i matches pedestal i by slot name. The
 * difference is that the accessory's generic and per-type reductions are also copied. The armor's
 * own reductions, durability and base attributes carry over unchanged into the rebuilt ArmorData,
 * and only the slot map changes.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.component.AccessoryData;
import com.weldarex.component.ArmorData;
import com.weldarex.component.AttributeInfo;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.armor.AbstractArmorItem;
import com.weldarex.item.armor.ArmorSlotType;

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

/**
 * 护甲饰品阵法逻辑
 * 将阵法中的饰品安装到护甲上
 */
public class AddArmorAccessoryLogicArray {
    public static boolean performRitual(class_3218 world, List<class_2338> posList, class_1799 armorStack) {
        // The type check comes first, because the current data is read through the armor item. A
        // non-armor stack returns false without any change.
        if (!(armorStack.method_7909() instanceof AbstractArmorItem armorItem)) {
            return false;
        }

        ArmorData currentData = armorItem.getArmorData(armorStack);
        // The current slots are copied, so slots with no matching pedestal keep their accessory
        // and a matching slot is overwritten.
        Map<ArmorSlotType, AttributeInfo> slotMap = new HashMap<>(currentData.slots());
        ArmorSlotType[] armorSlots = armorItem.getSlots();
        boolean hasSetAccessory = false;

        // Only min(slot count, position count) pairs are checked. For example, 4 armor slots and 2
        // positions check 2 pairs.
        for (int i = 0; i < Math.min(armorSlots.length, posList.size()); i++) {
            ArmorSlotType targetSlot = armorSlots[i];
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

            // 护甲使用槽位名称匹配
            if (accessoryData.slotName().equals(targetSlot.getDisplayName())) {
                // The accessory's registry id is stored with its data, and the two together form
                // the slot's AttributeInfo.
                class_2960 accessoryId = class_7923.field_41178.method_10221(accessoryStack.method_7909());

                // A fresh copy of the attributes is made, so the installed data holds its own map.
                Map<class_6880<class_1320>, Float> attributes = new HashMap<>(accessoryData.attributes());
                AttributeInfo info = new AttributeInfo(
                        accessoryId,
                        new AccessoryData(
                                accessoryData.slotName(),
                                attributes,
                                accessoryData.toolSpeedBonus(),
                                accessoryData.unlockTagIds(),
                                accessoryData.genericReduction(),
                                accessoryData.typeReductions()
                        )
                );
                // Putting into an existing slot overwrites the accessory that was there before.
                slotMap.put(targetSlot, info);

                // 清空阵法中的饰品
                arrayEntity.getInventory().clear();
                // Clearing comes after recording, so a pedestal is emptied only when its accessory
                // was placed into a slot.
                arrayEntity.method_5431();

                hasSetAccessory = true;
            }
        }

        // All fields except the slot map are taken from the current data, so installing
        // accessories never alters base reductions, durability or base attributes.
        ArmorData newData = new ArmorData(
                currentData.genericReduction(),
                currentData.typeReductions(),
                currentData.durability(),
                slotMap,
                currentData.baseAttributes()
        );
        // The data is written back even if nothing was installed, and the attributes are refreshed
        // from the new component.
        armorStack.method_57379(tmwComponent.ARMOR_DATA, newData);
        armorItem.refreshAttributes(armorStack);

        // Returns true when at least one accessory was installed.
        return hasSetAccessory;
    }
}
