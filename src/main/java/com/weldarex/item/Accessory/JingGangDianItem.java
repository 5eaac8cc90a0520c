/*
 * Tip-slot accessory scored against five of a mod material as main input and fifteen of a vanilla
 * item as other input. Every unit above those presets raises its attack, durability and mana cost,
 * and every unit below lowers them. It adds no tool speed or unlock tags, and its tooltip appends
 * two fixed lines after the shared accessory lines.
 */
package com.weldarex.item.Accessory;

import com.weldarex.item.Weapon.SlotType;
import com.weldarex.item.tmwItems;
import com.weldarex.tmwAttributes;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

public class JingGangDianItem extends AbstractAccessoryItem {

    public JingGangDianItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1), SlotType.TIP, rarity);
    }

    @Override
    protected float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        return 0;
    }

    @Override
    protected Set<class_6862<class_2248>> getUnlockTags() {
        return Set.of();
    }

    @Override
    protected void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        int lingSteelCount = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(tmwItems.LING_STEEL)) {
                // Each matching stack adds its count minus the preset five, so the total goes
                // negative when short, and two stacks of five give zero rather than five.
                lingSteelCount += (stack.method_7947() - 5);
            }
        }
        int ironCount = 0;
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(class_1802.field_8620)) {
                // The other material works the same way against the preset fifteen.
                ironCount += (stack.method_7947() - 15);
            }
        }
        // Example: 7 main units and 15 other units give surpluses 2 and 0, so attack is 4.0,
        // durability 220 and mana cost 2.2.
        float attack = (float) (3.0f + lingSteelCount * 0.5f + ironCount * 0.2f);
        float durability = (float) (200.0f + lingSteelCount * 10.0f + ironCount * 5.0f);
        float manaCost = (float) (2.0f + lingSteelCount * 0.1f);

        attributeMap.put(class_5134.field_23721, attack);
        attributeMap.put(tmwAttributes.DURABILITY, durability);
        attributeMap.put(tmwAttributes.MANA_COST, manaCost);
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(
                new class_1799(tmwItems.LING_STEEL, 5)
        );
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of(
                new class_1799(class_1802.field_8620, 15)
        );
    }

    @Override
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        // 添加攻击距离
        tooltip.add(class_2561.method_43470("攻击距离：+0.2 格").method_27692(class_124.field_1060));
        // 攻击范围
        tooltip.add(class_2561.method_43470("攻击范围：无加成").method_27692(class_124.field_1080));
    }
}
