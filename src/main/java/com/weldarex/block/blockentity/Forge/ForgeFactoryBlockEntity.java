/*
 * Factory variant of the forge block entity that crafts only ship and ship-accessory items, and it
 * keeps a selection only when the item is one of those. canCraft copies the non-empty stacks from
 * slots 0–8 (main) and 9–17 (auxiliary). It requires at least one input and room in slots 18–26,
 * then asks the selected item for a success rate and stores it. finishCrafting collects the same
 * stacks, lets the item set the result's attributes and places the result; when that succeeds, it
 * stops running and clears the inputs.
 */
package com.weldarex.block.blockentity.Forge;

import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.Accessory.vehicle.AbstractShipAccessoryItem;
import com.weldarex.item.SmallAirship.AbstractShipItem;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

public class ForgeFactoryBlockEntity extends BasicForgeBlockEntity {

    public ForgeFactoryBlockEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.FORGE_FACTORY_BLOCK_ENTITY, pos, state);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.tmw.forge_factory_block");
    }

    @Override
    public WeaponSelectionData.ForgeKind getForgeKind() {
        return WeaponSelectionData.ForgeKind.FACTORY;
    }

    @Override
    public void setSelectedWeaponType(class_1799 weapon) {
        // Items of any other type are ignored, and the previous selection stays.
        if (isFactoryItem(weapon.method_7909())) {
            this.selectedWeapon = weapon.method_7909();
        }
    }

    private static boolean isFactoryItem(class_1792 item) {
        return item instanceof AbstractShipItem || item instanceof AbstractShipAccessoryItem;
    }

    @Override
    public boolean canCraft() {
        // Returns false while a craft is running, so no second craft starts on top of it.
        if (isRunning || selectedWeapon == null) return false;
        if (!isFactoryItem(selectedWeapon)) return false;

        Set<class_1799> mainStacks = new HashSet<>();
        Set<class_1799> otherStacks = new HashSet<>();
        boolean hasInput = collectMaterials(mainStacks, otherStacks);
        if (!hasInput || !hasOutputSpace()) return false;

        rateFloat = calculateRate(mainStacks, otherStacks);
        // For example, rateFloat 0.456 gives rate 46. Crafting needs at least 0.1, which shows as
        // 10.
        rate = Math.round(rateFloat * 100f);
        return rateFloat >= 0.1f;
    }

    @Override
    protected void finishCrafting() {
        // Only a running craft with a factory item is finished; otherwise this returns without
        // touching the inventory.
        if (!isRunning || selectedWeapon == null) return;
        if (!isFactoryItem(selectedWeapon)) return;

        Set<class_1799> mainStacks = new HashSet<>();
        Set<class_1799> otherStacks = new HashSet<>();
        collectMaterials(mainStacks, otherStacks);

        class_1799 result = new class_1799(selectedWeapon, 1);
        if (selectedWeapon instanceof AbstractShipItem shipItem) {
            shipItem.calculateAttributes(result, mainStacks, otherStacks);
        } else if (selectedWeapon instanceof AbstractShipAccessoryItem accessoryItem) {
            accessoryItem.calculateAndSetAttributes(result, mainStacks, otherStacks);
        } else {
            return;
        }

        // If no output slot accepts the result, nothing is consumed and isRunning stays true.
        if (putResult(result)) {
            isRunning = false;
            ClearMainAndAuxInventory(inventory);
            method_5431();
        }
    }

    private boolean collectMaterials(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        boolean hasInput = false;
        // Slots 0–8 hold main materials and 9–17 hold auxiliary ones. Copies are stored, so the
        // item's calculations cannot alter the real inventory.
        for (int i = 0; i <= 8; i++) {
            class_1799 stack = inventory.get(i);
            if (!stack.method_7960()) {
                mainStacks.add(stack.method_7972());
                hasInput = true;
            }
        }
        for (int i = 9; i <= 17; i++) {
            class_1799 stack = inventory.get(i);
            if (!stack.method_7960()) {
                otherStacks.add(stack.method_7972());
                hasInput = true;
            }
        }
        return hasInput;
    }

    private boolean hasOutputSpace() {
        for (int i = 18; i <= 26; i++) {
            class_1799 stack = inventory.get(i);
            // && binds before ||, so a slot qualifies if it is empty or holds less than a full
            // stack of the selected item.
            if (stack.method_7960() || stack.method_7947() < stack.method_7914() && stack.method_7909().equals(selectedWeapon)) {
                return true;
            }
        }
        return false;
    }

    private float calculateRate(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        if (selectedWeapon instanceof AbstractShipItem shipItem) {
            return shipItem.isValidCrafting(mainStacks, otherStacks);
        }
        if (selectedWeapon instanceof AbstractShipAccessoryItem accessoryItem) {
            return accessoryItem.isValidCrafting(mainStacks, otherStacks);
        }
        return 0f;
    }

    private boolean putResult(class_1799 result) {
        for (int i = 18; i <= 26; i++) {
            class_1799 out = inventory.get(i);
            // Slots are scanned from 18 to 26. The first slot that is empty, or holds a non-full
            // stack of the same item, takes the result.
            if (out.method_7960()) {
                inventory.set(i, result);
                return true;
            }
            if (out.method_31574(result.method_7909()) && out.method_7947() < out.method_7914()) {
                // Merging adds the result's count (always 1 here) to the existing stack.
                out.method_7933(result.method_7947());
                return true;
            }
        }
        return false;
    }
}
