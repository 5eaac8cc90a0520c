/*
 * Handle-slot accessory forged from ling wooden logs alone; the other materials are ignored and
 * the other preset is empty. Logs beyond 5 lower attack speed and raise mana cost. The tool speed
 * of 10, distance of 0.5 and range of 30 degrees are fixed, and literal tooltip lines repeat them.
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

public class LongHandleItem extends AbstractAccessoryItem {
    public LongHandleItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1), SlotType.HANDLE1, rarity);
    }

    @Override
    protected float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        return 10.0f;
    }

    @Override
    public float getDistanceBonus() {
        return 0.5f;
    }

    @Override
    public float getRangeBonusDegrees() {
        return 30f;
    }

    @Override
    protected Set<class_6862<class_2248>> getUnlockTags() {
        return Set.of();
    }

    @Override
    protected void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        int lingLog = 0;
        for (class_1799 stack : mainStacks) {
            // The block is compared through its item form, the same form the preset uses.
            if (stack.method_31574(tmwBlocks.LING_WOODEN_LOG.method_8389())) {
                // Matching log stacks are summed and the preset count of 5 is subtracted once.
                // With no log stack the count stays 0, the same as the preset.
                lingLog += stack.method_7947();
            }
        }
        if (lingLog > 0) lingLog -= 5;
        // At 5 logs: attack speed −0.5, mana 2. Eight logs give an extra of 3: attack speed −1.1,
        // mana 3.5.
        float attackSpeed = (float) (-0.5 - lingLog * 0.2);
        float mana = (float) (2+ 0.5*lingLog);

        attributeMap.put(class_5134.field_23723, attackSpeed);
        attributeMap.put(tmwAttributes.MANA_COST, mana);
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(new class_1799(tmwBlocks.LING_WOODEN_LOG.method_8389(), 5));
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        // This is empty, matching calculateAttributes, which never reads otherStacks.
        return Set.of();
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        // 攻击距离加成
        tooltip.add(class_2561.method_43470("攻击距离：+0.5 格")
                .method_27692(class_124.field_1060));
        // 攻击范围加成
        tooltip.add(class_2561.method_43470("攻击范围：+30°")
                .method_27692(class_124.field_1060));
    }
}
