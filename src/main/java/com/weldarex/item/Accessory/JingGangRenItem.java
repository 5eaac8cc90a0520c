/*
 * Blade-slot accessory scored against three base swords as main input and ten of a stone item as
 * other input. Its attack and mana cost grow or shrink with the surplus over those presets, it
 * always reports a tool speed of 30, and it unlocks no block tags.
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
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

public class JingGangRenItem extends AbstractAccessoryItem {

    public JingGangRenItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1), SlotType.BLADE1, rarity);
    }

    @Override
    protected float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        return 30.0f;
    }

    @Override
    protected Set<class_6862<class_2248>> getUnlockTags() {
        return Set.of();
    }

    @Override
    protected void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        int swordCount = 0;
        int lingCount = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(tmwItems.BASE_SWORD)) {
                // Each matching stack adds its count minus the preset, so input below the preset
                // gives a negative surplus.
                swordCount += (stack.method_7947() - 3);
            }
        }
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(tmwItems.LING_STONE)) {
                lingCount += (stack.method_7947() - 10);
            }
        }
        // Example: 4 swords and 12 stones give surpluses 1 and 2, so attack is 5+5+1 = 11 and mana
        // cost 3+4 = 7. With 2 swords and 10 stones, attack drops to 0.
        float attack = (float) (5 + swordCount * 5 + lingCount * 0.5);
        float mana = (float) (3 + lingCount * 2);

        attributeMap.put(class_5134.field_23721, attack);
        attributeMap.put(tmwAttributes.MANA_COST, mana);

    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(
                new class_1799(tmwItems.BASE_SWORD, 3)
        );
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of(
                new class_1799(tmwItems.LING_STONE, 10)
        );
    }

    @Override
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        // 添加攻击距离
        tooltip.add(class_2561.method_43470("攻击距离：+0.1 格").method_27692(class_124.field_1060));
        // 攻击范围
        tooltip.add(class_2561.method_43470("攻击范围：+10°").method_27692(class_124.field_1060));
    }
}
