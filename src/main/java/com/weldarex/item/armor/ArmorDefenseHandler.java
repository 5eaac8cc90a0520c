/*
 * Turns the ArmorData of worn AbstractArmorItem pieces into a damage multiplier. getTotalReduction
 * adds, for each of four equipment slots, the piece's generic reduction and each positive type
 * reduction whose AttackType matches the source, then clamps the sum. applyDamageReduction scales
 * the damage by one minus that total.
 */
package com.weldarex.item.armor;

import com.weldarex.component.ArmorData;

import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3532;

/**
 * 防具减伤计算统一入口。
 *
 * <p>该类封装了四件装备在运行时的伤害减免计算逻辑，包括广泛减伤以及按
 * {@link AttackType} 匹配的分类减伤，并将最终的减伤率限制在安全范围内。本工具类为
 * 不可实例化的静态类型。</p>
 */
public final class ArmorDefenseHandler {

    /**
     * Items in these slots that are not AbstractArmorItem instances add nothing.
     */
    private static final class_1304[] ARMOR_SLOTS = new class_1304[]{
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
    };

    /**
     * The cap means stacked reductions always leave at least a tenth of the damage.
     */
    public static final float MAX_TOTAL_REDUCTION = 0.9f;

    private ArmorDefenseHandler() {
    }

    /**
     * 计算实体在面对当前伤害来源时可获得的总减伤率。
     *
     * @param entity 正在承受伤害的实体
     * @param source 当前伤害来源
     * @return 经过限制的减伤率，范围在 [0, {@link #MAX_TOTAL_REDUCTION}]
     */
    public static float getTotalReduction(class_1309 entity, class_1282 source) {
        float reduction = 0f;
        for (class_1304 equipmentSlot : ARMOR_SLOTS) {
            class_1799 stack = entity.method_6118(equipmentSlot);
            if (!(stack.method_7909() instanceof AbstractArmorItem armorItem)) {
                continue;
            }

            // getArmorData falls back to base values, so pieces without a stored component still
            // count.
            ArmorData armorData = armorItem.getArmorData(stack);
            reduction += armorData.totalGenericReduction();
            for (Map.Entry<AttackType, Float> entry : armorData.totalTypeReductions().entrySet()) {
                Float value = entry.getValue();
                if (value == null || value <= 0) {
                    continue;
                }
                // Several matching types add up, for example 0.20 and 0.15 give 0.35.
                if (entry.getKey().matches(source)) {
                    reduction += value;
                }
            }
        }
        // A total of 1.1 becomes 0.9, and a negative sum becomes 0.
        return class_3532.method_15363(reduction, 0f, MAX_TOTAL_REDUCTION);
    }

    /**
     * 应用防具减伤后的最终伤害值。
     *
     * @param entity 承受伤害的实体
     * @param source 伤害来源
     * @param amount 原始伤害
     * @return 减免后的伤害值
     */
    public static float applyDamageReduction(class_1309 entity, class_1282 source, float amount) {
        // Zero or negative damage is passed through unchanged.
        if (amount <= 0f) {
            return amount;
        }
        float totalReduction = getTotalReduction(entity, source);
        if (totalReduction <= 0f) {
            return amount;
        }
        // Damage of 10 with a reduction of 0.3 gives 7.
        return amount * (1.0f - totalReduction);
    }
}
