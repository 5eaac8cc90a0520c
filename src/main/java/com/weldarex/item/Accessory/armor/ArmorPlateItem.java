/*
 * Plate accessory whose recipe is 15 of class_1802.field_8620 as main material and 5 LING_STEEL as
 * the other. The excess of both raises one attribute and the generic reduction, with ling steel
 * worth twice as much per unit; iron alone feeds physical reduction and ling steel alone feeds
 * explosion reduction, each reduction capped at 0.20.
 */
package com.weldarex.item.Accessory.armor;

import com.weldarex.item.armor.ArmorSlotType;
import com.weldarex.item.armor.AttackType;
import com.weldarex.item.tmwItems;

import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_5134;

public class ArmorPlateItem extends AbstractArmorAccessoryItem {

    public ArmorPlateItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1), ArmorSlotType.PLATE1, rarity);
    }

    private final int IRON_NUMBER = 15;
    private final int LINGSTEEL_NUMBER = 5;

    @Override
    protected void calculateStats(Stats stats, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        // E.g. 25 iron and 5 ling steel give excesses 10 and 0: the attribute becomes 1 + 1.0 =
        // 2.0, generic and physical reduction 0.02 each, explosion 0. Shortfalls make the counts
        // negative and can push the attribute below 1.0.
        int ironCount = countExcess(mainStacks, class_1802.field_8620, IRON_NUMBER);
        int lingSteelCount = countExcess(otherStacks, tmwItems.LING_STEEL, LINGSTEEL_NUMBER);

        // 护甲板以护甲值为主，铁锭与灵钢共同提升护甲值。
        stats.addAttribute(class_5134.field_23724, 1.0f + ironCount * 0.1f + lingSteelCount * 0.2f);

        // 广泛减伤由两类护甲材料共同决定，灵钢的单位加成更高。
        stats.addGenericReduction(clamp(ironCount * 0.002f + lingSteelCount * 0.004f, 0.20f));

        // 物理减伤依赖铁锭，爆炸减伤由灵钢提供。
        stats.addTypeReduction(AttackType.PHYSICAL, clamp(ironCount * 0.002f, 0.20f));
        stats.addTypeReduction(AttackType.EXPLOSION, clamp(lingSteelCount * 0.003f, 0.20f));
    }

    /**
     * Floors reductions at zero and caps them at max; physical reduction reaches its 0.20 cap only
     * at an iron excess of 100, since each extra unit adds 0.002.
     */
    private static float clamp(float value, float max) {
        return Math.max(0.0f, Math.min(value, max));
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(new class_1799(class_1802.field_8620, 15));
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of(new class_1799(tmwItems.LING_STEEL, 5));
    }

}
