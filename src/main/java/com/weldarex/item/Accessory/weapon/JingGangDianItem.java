/*
 * Tip-slot accessory forged from ling steel as the main material and iron as the other, with
 * preset counts of 5 and 15. Attack, durability and mana cost grow linearly with the amounts above
 * those presets. It gives no tool speed or unlock tags, adds a fixed 0.2 attack distance with no
 * range bonus, and repeats those fixed bonuses as literal tooltip text after the base lines.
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
        // The base constructor also forces a stack size of 1.
        super(new class_1792.class_1793().method_7889(1), SlotType.TIP, rarity);
    }

    @Override
    protected float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        return 0;
    }

    @Override
    public float getDistanceBonus() {
        // The tooltip text hard-codes the same 0.2, so the two must change together.
        return 0.2f;
    }

    @Override
    public float getRangeBonusDegrees() {
        return 0;
    }

    @Override
    protected Set<class_6862<class_2248>> getUnlockTags() {
        return Set.of();
    }

    @Override
    protected void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        int lingSteel = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(tmwItems.LING_STEEL)) {
                // Matching stacks are summed and the preset count of 5 is subtracted once. One
                // stack of 8 gives 3, and two stacks of 4 give 3. With no matching stack the count
                // stays 0, the same as the preset.
                lingSteel += stack.method_7947();
            }
        }
        if (lingSteel > 0) lingSteel -= 5;
        int iron = 0;
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(class_1802.field_8620)) {
                // Same rule with a baseline of 15 iron.
                iron += stack.method_7947();
            }
        }
        if (iron > 0) iron -= 15;
        // At the preset both extras are 0, giving attack 3, durability 200 and mana 2. Eight ling
        // steel with 15 iron gives an extra of 3: attack 4.5, durability 230, mana 2.3. Iron
        // changes attack and durability but not mana.
        float attack = 3 + lingSteel * 0.5f + iron * 0.2f;
        float durability = 200 + lingSteel * 10f + iron * 5f;
        float mana = 2 + lingSteel * 0.1f;

        attributeMap.put(class_5134.field_23721, attack);
        attributeMap.put(tmwAttributes.DURABILITY, durability);
        attributeMap.put(tmwAttributes.MANA_COST, mana);
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(new class_1799(tmwItems.LING_STEEL, 5));
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        // This preset must stay in step with the 15 subtracted above, and the main preset with the
        // 5.
        return Set.of(new class_1799(class_1802.field_8620, 15));
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        // 攻击距离加成
        tooltip.add(class_2561.method_43470("攻击距离：+0.2 格")
                .method_27692(class_124.field_1060));
        // 攻击范围无加成
        tooltip.add(class_2561.method_43470("攻击范围：无加成")
                .method_27692(class_124.field_1080));
    }
}
