/*
 * Blade-slot accessory forged from BASE_SWORD as the main material and LING_STONE as the other,
 * with presets of 3 and 10. Attack rises 5 per extra sword and 0.5 per extra stone, mana cost
 * rises 2 per extra stone, and it stores a flat tool speed of 30. Fixed bonuses of 0.1 distance
 * and 10 degrees range come both from the getters and from literal tooltip lines.
 */
package com.weldarex.item.Accessory.weapon;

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

public class JingGangRenItem  extends AbstractAccessoryItem {
    public JingGangRenItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1), SlotType.BLADE1, rarity);
    }

    @Override
    protected float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        // This is constant whatever the materials, and calculateAndSetAttributes stores it as the
        // mining-speed value.
        return 30.0f;
    }

    @Override
    public float getDistanceBonus() {
        return 0.1f;
    }

    @Override
    public float getRangeBonusDegrees() {
        return 10f;
    }

    @Override
    protected Set<class_6862<class_2248>> getUnlockTags() {
        return Set.of();
    }

    @Override
    protected void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        int baseSword = 0;
        int lingStone = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(tmwItems.BASE_SWORD)) {
                // Matching stacks are summed and the preset count of 3 is subtracted once. No
                // BASE_SWORD stack leaves the count at 0, the same as the preset.
                baseSword += stack.method_7947();
            }
        }
        if (baseSword > 0) baseSword -= 3;
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(tmwItems.LING_STONE)) {
                // The baseline is 10 LING_STONE in all, and counts below it give a negative
                // extra.
                lingStone += stack.method_7947();
            }
        }
        if (lingStone > 0) lingStone -= 10;
        // At the preset: attack 5, mana 3. Four swords give an extra of 1 and attack 10. Twelve
        // stones give an extra of 2, attack 6 and mana 7. mana is integer arithmetic widened to
        // float.
        float attack = (float) (5+5*baseSword+0.5*lingStone);
        float mana = 3 + 2 * lingStone;

        attributeMap.put(class_5134.field_23721, attack);
        attributeMap.put(tmwAttributes.MANA_COST, mana);
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(new class_1799(tmwItems.BASE_SWORD, 3));
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        // The 3 and 10 here must match the baselines subtracted above.
        return Set.of(new class_1799(tmwItems.LING_STONE, 10));
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        // 攻击距离加成
        tooltip.add(class_2561.method_43470("攻击距离：+0.1 格")
                .method_27692(class_124.field_1060));
        // 攻击范围加成
        tooltip.add(class_2561.method_43470("攻击范围：+10°")
                .method_27692(class_124.field_1060));
    }
}
