/*
 * Handle accessory scored against five mod logs with no other material. Because its other preset
 * is empty, any other input drops that 0.4 share of the crafting score to zero. Extra logs push
 * attack speed further below zero and raise mana cost, while tool speed stays at 10 and no block
 * tags are unlocked.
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

public class LongHandleItem extends AbstractAccessoryItem {
    public LongHandleItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1), SlotType.HANDLE1, rarity);
    }

    @Override
    protected float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        return 10.0f;
    }

    @Override
    protected Set<class_6862<class_2248>> getUnlockTags() {
        return Set.of();
    }

    @Override
    protected void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        int lingLogCount = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(tmwBlocks.LING_WOODEN_LOG.method_8389())) {
                // Each log stack adds its count minus five, so fewer logs give a negative surplus.
                lingLogCount += (stack.method_7947() - 5);
            }
        }
        // Example: 8 logs give surplus 3, so attack speed is -1.1 and mana cost 3.5; exactly 5
        // logs give -0.5 and 2.0.
        float attackSpeed = (float) (-0.5 - lingLogCount * 0.2);
        float mana = (float)( 2.0 + lingLogCount * 0.5);
        attributeMap.put(class_5134.field_23723, attackSpeed);
        attributeMap.put(tmwAttributes.MANA_COST, mana);
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(
                new class_1799(tmwBlocks.LING_WOODEN_LOG.method_8389(), 5)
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
        tooltip.add(class_2561.method_43470("攻击距离：+0.5 格").method_27692(class_124.field_1060));
        // 攻击范围
        tooltip.add(class_2561.method_43470("攻击范围：+30°").method_27692(class_124.field_1060));
    }
}
