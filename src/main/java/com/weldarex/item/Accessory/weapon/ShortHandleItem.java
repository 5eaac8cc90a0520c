/*
 * Defines a single-stack handle accessory for the HANDLE1 slot whose stats depend on how many ling
 * wooden planks sit in its main stacks. Tool speed, distance bonus and angle bonus are fixed
 * values, while calculateAttributes turns the plank count, minus the two planks of the preset main
 * stack, into attack speed and mana cost entries. The tooltip adds red lines that restate the
 * fixed distance and angle values as literal text.
 */
package com.weldarex.item.Accessory.weapon;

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
        super(
                new class_1792.class_1793().method_7889(1),
                SlotType.HANDLE1,
                rarity
        );
    }

    @Override
    protected float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        // Fixed value: both stack sets are ignored, so added materials never change tool speed.
        return 5f;
    }

    @Override
    public float getDistanceBonus() {
        return -0.5f;
    }

    @Override
    public float getRangeBonusDegrees() {
        return -10f;
    }

    @Override
    protected Set<class_6862<class_2248>> getUnlockTags() {
        // This handle unlocks no block tags.
        return Set.of();
    }

    @Override
    protected void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        // Matching stacks are summed and 2 is subtracted once, so the two planks of the preset
        // stack add nothing. Example: a stack of 5 gives 3.
        int lingPlanksCount = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(tmwBlocks.LING_WOODEN_PLANKS.method_8389())) {
                lingPlanksCount += stack.method_7947();
            }
        }
        if (lingPlanksCount > 0) lingPlanksCount -= 2;
        // Each plank beyond the preset two adds 0.1 attack speed and lowers mana by 0.3. Example:
        // 5 planks become 3, giving 0.8 and -1.4. Exactly 2 planks give 0.5 and -0.5. A single
        // plank gives -1, so 0.4 and -0.2.
        float attackSpeed = (float) (0.5 + lingPlanksCount * 0.1);
        float mana = (float) (-0.5 - 0.3 * lingPlanksCount);
        attributeMap.put(class_5134.field_23723, attackSpeed);
        attributeMap.put(tmwAttributes.MANA_COST, mana);
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        // Two planks, the same amount calculateAttributes subtracts, so the preset stack yields
        // the base stats.
        return Set.of(new class_1799(tmwBlocks.LING_WOODEN_PLANKS.method_8389(), 2));
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of();
    }

    @Override
    public void method_7851(class_1799 itemStack, class_1792.class_9635 tooltipContext, List<class_2561> list, class_1836 tooltipType) {
        super.method_7851(itemStack, tooltipContext, list, tooltipType);
        // These literal values mirror getDistanceBonus and getRangeBonusDegrees, so change the
        // text whenever those values change.
        list.add(class_2561.method_43470("攻击距离：-0.5 格").method_27692(class_124.field_1061));
        list.add(class_2561.method_43470("攻击范围：-10°").method_27692(class_124.field_1061));
    }

}
