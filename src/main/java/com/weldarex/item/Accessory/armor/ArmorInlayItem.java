/*
 * Inlay accessory whose recipe is 10 LING_STONE as main material and 2 HIGHPOWERLING as the other;
 * the excess over those presets sets three attribute bonuses plus generic, magic and wither
 * reductions. Each extra high-power unit is worth far more than an extra ling stone, and the magic
 * and wither reductions cap at 0.30 rather than the 0.20 used for generic reduction.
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

public class ArmorInlayItem extends AbstractArmorAccessoryItem {

    public ArmorInlayItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1), ArmorSlotType.INLAY, rarity);
    }

    private final int STONE_NUMBER = 10;
    private final int HIGHPOWERLING_NUMBER = 2;

    @Override
    protected void calculateStats(Stats stats, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        // E.g. 10 ling stone and 4 high-power ling give excesses 0 and 2: attributes 0.5 + 1.0 =
        // 1.5, 0.02 + 0.02 = 0.04 and 1.0 + 1.0 = 2.0, generic reduction 0.01, magic and wither
        // 0.02 each. With only 1 high-power ling the excess is -1, so the third attribute falls to
        // 0.5 and both type reductions clamp to 0.
        int lingStoneCount = countExcess(mainStacks, tmwItems.LING_STONE, STONE_NUMBER);
        int highPowerCount = countExcess(otherStacks, tmwItems.HIGHPOWERLING, HIGHPOWERLING_NUMBER);

        // 镶嵌件提供护甲韧性、击退抗性与生命上限，灵石负责稳定加成，高能灵石提供集中增益。
        stats.addAttribute(class_5134.field_23725, 0.5f + lingStoneCount * 0.05f + highPowerCount * 0.5f);
        stats.addAttribute(class_5134.field_23718, 0.02f + highPowerCount * 0.01f);
        stats.addAttribute(class_5134.field_23716, 1.0f + highPowerCount * 0.5f);

        // 主材灵石参与广泛减伤，高能灵石主要负责魔法与凋零减伤。
        stats.addGenericReduction(clamp(lingStoneCount * 0.001f + highPowerCount * 0.005f, 0.20f));
        stats.addTypeReduction(AttackType.MAGIC, clamp(highPowerCount * 0.01f, 0.30f));
        stats.addTypeReduction(AttackType.WITHER, clamp(highPowerCount * 0.01f, 0.30f));
    }

    /**
     * Keeps each reduction within 0..max; the 0.30 magic and wither caps are reached at a
     * high-power excess of 30.
     */
    private static float clamp(float value, float max) {
        return Math.max(0.0f, Math.min(value, max));
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(new class_1799(tmwItems.LING_STONE, 10));
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of(new class_1799(tmwItems.HIGHPOWERLING, 2));
    }

}
