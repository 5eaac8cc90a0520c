/*
 * Handle accessory for the same slot as the long handle, scored against two mod planks with no
 * other material, so any other input zeroes that share of the crafting score. Extra planks raise
 * attack speed and push mana cost further below zero. Tool speed is always 5 and no block tags are
 * unlocked.
 */
package com.weldarex.item.Accessory;

import com.weldarex.block.tmwBlocks;
import com.weldarex.item.Weapon.SlotType;
import com.weldarex.tmwAttributes;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

public class ShortHandleItem extends AbstractAccessoryItem {
    public ShortHandleItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1), SlotType.HANDLE1, rarity);
    }

    @Override
    protected float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        return 5.0f;
    }

    @Override
    protected Set<class_6862<class_2248>> getUnlockTags() {
        return Set.of();
    }

    @Override
    protected void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        int lingPlanksCount = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(tmwBlocks.LING_WOODEN_PLANKS.method_8389())) {
                // Each plank stack adds its count minus two, so a single plank gives a surplus of
                // -1.
                lingPlanksCount += (stack.method_7947() - 2);
            }
        }
        // Example: 5 planks give surplus 3, so attack speed is 0.8 and mana cost -1.4; 1 plank
        // gives 0.4 and -0.2.
        float attackSpeed = (float) (0.5 + lingPlanksCount * 0.1);
        float mana = (float)( -0.5 - lingPlanksCount * 0.3);
        attributeMap.put(class_5134.field_23723, attackSpeed);
        attributeMap.put(tmwAttributes.MANA_COST, mana);
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(
                new class_1799(tmwBlocks.LING_WOODEN_PLANKS.method_8389(), 2)
        );
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of();
    }

    @Override
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        // 添加攻击距离
        tooltip.add(class_2561.method_43470("攻击距离：-0.5 格").method_27692(class_124.field_1061));
        // 攻击范围
        tooltip.add(class_2561.method_43470("攻击范围：-10°").method_27692(class_124.field_1061));
    }
}
