/*
 * Core accessory whose recipe is 5 LING_STEEL as main material and 10 LING_STONE as the other;
 * only the amounts beyond those presets change its stats. Excess ling steel drives both attributes
 * plus generic and physical reduction, and excess ling stone adds a little to the first attribute,
 * generic and magic reduction, with each reduction held between 0 and 0.20.
 */
package com.weldarex.item.Accessory.armor;

import com.weldarex.item.armor.ArmorSlotType;
import com.weldarex.item.armor.AttackType;
import com.weldarex.item.tmwItems;

import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_5134;

public class ArmorCoreItem extends AbstractArmorAccessoryItem {

    public ArmorCoreItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1), ArmorSlotType.CORE1, rarity);
    }

    private final int STONE_NUMBER = 10;
    private final int LINGSTEEL_NUMBER = 5;

    @Override
    protected void calculateStats(Stats stats, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        // Both counts go negative when the input falls short, pulling the attributes below their
        // bases of 1.0 and 0.5; e.g. 15 ling steel with exactly 10 ling stone gives excesses 10
        // and 0, so the attributes become 1 + 10 × 0.2 = 3.0 and 0.5 + 1.0 = 1.5, generic
        // reduction 0.04 and physical 0.03.
        int lingSteelCount = countExcess(mainStacks, tmwItems.LING_STEEL, LINGSTEEL_NUMBER);
        int lingStoneCount = countExcess(otherStacks, tmwItems.LING_STONE, STONE_NUMBER);

        // 护甲值与护甲韧性主要由灵钢提供，灵石提供小幅补充。
        stats.addAttribute(class_5134.field_23724, 1.0f + lingSteelCount * 0.2f + lingStoneCount * 0.05f);
        stats.addAttribute(class_5134.field_23725, 0.5f + lingSteelCount * 0.1f);

        // 广泛减伤与类型减伤按材料超出数量计算，并限制上限。
        stats.addGenericReduction(clamp(lingSteelCount * 0.004f + lingStoneCount * 0.001f, 0.20f));
        stats.addTypeReduction(AttackType.PHYSICAL, clamp(lingSteelCount * 0.003f, 0.20f));
        stats.addTypeReduction(AttackType.MAGIC, clamp(lingStoneCount * 0.002f, 0.20f));
    }

    /**
     * Floors at zero so shortfalls give no negative reductions, and caps at max; e.g. 3 ling steel
     * (excess -2) yields 0 physical reduction, while generic reduction hits 0.20 at a ling steel
     * excess of 50.
     */
    private static float clamp(float value, float max) {
        return Math.max(0.0f, Math.min(value, max));
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(new class_1799(tmwItems.LING_STEEL, 5));
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of(new class_1799(tmwItems.LING_STONE, 10));
    }

}
