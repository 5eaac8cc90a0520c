/*
 * Ship accessory whose only stored bonus is movement speed, computed from how far the forging
 * materials depart from a fixed preset. Its per-tick effect doubles the ship's speed and
 * multiplies its mana cost by five while the controlling player sprints. The PRESET_ counts set
 * both the zero point of the bonus formula and the default tooltip preview, so changing one moves
 * both.
 */
package com.weldarex.item.Accessory.vehicle;

import com.weldarex.entity.Airship.SmallAirshipEntity;
import com.weldarex.item.Weapon.CraftingMaterials;
import com.weldarex.item.Weapon.SlotType;
import com.weldarex.item.tmwItems;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

/**
 * 灵能中枢配件：骑乘飞船的玩家冲刺时加速飞船。
 *
 * <p>预设配方：
 * <pre>
 *   主材料：blast_furnace × 2（多余的减速度）
 *   副材料：highpowerling × 30 + ling_steel × 10
 * </pre>
 *
 * <p>属性加成：
 * <ul>
 *   <li>{@code 移动速度 + x} where x = clamp(0.15 + 0.02*Δhp + 0.01*Δls − 0.03*Δbf, 0.05, 0.9)</li>
 * </ul>
 *
 * <p>运行时效果（{@link #onShipTick}）：骑乘者为正在冲刺的玩家时，
 * 速度 ×2、灵能消耗 ×5。
 */
public class LingNengHubItem extends AbstractShipAccessoryItem {

    // 属性加成参数
    private static final float BASE_BONUS = 0.15f;        // 15% 起步
    /**
     * These per-item rates apply only to the difference from the preset count, so each material
     * can raise or lower the bonus.
     */
    private static final float BONUS_PER_HIGHPOWERLING = 0.02f; // 每多 1 个 highpowerling +2%
    private static final float BONUS_PER_LING_STEEL = 0.01f;    // 每多 1 个 ling_steel +1%
    private static final float BONUS_PER_BLAST_FURNACE = 0.03f; // 每多 1 个 blast_furnace −3%
    /**
     * The clamp bounds keep the stored bonus between 5% and 90% whatever the materials are.
     */
    private static final float BONUS_MIN = 0.05f;         // 下限 5%
    private static final float BONUS_MAX = 0.90f;         // 上限 90%

    // 冲刺参数（运行时效果）
    private static final float SPRINT_SPEED_MULTIPLIER = 2.0f;
    private static final float SPRINT_MANA_MULTIPLIER = 5.0f;

    // 预设配方
    public static final int PRESET_BLAST_FURNACE = 2;
    public static final int PRESET_HIGHPOWERLING = 30;
    public static final int PRESET_LING_STEEL = 10;

    public LingNengHubItem(class_1792.class_1793 settings, SlotType slotType, class_1814 rarity) {
        super(settings, slotType, rarity);
    }

    @Override
    protected void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap,
                                       Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        Map<class_1792, Integer> mainMap = CraftingMaterials.toCountMap(mainStacks);
        Map<class_1792, Integer> otherMap = CraftingMaterials.toCountMap(otherStacks);

        // Each extra is the count minus the preset and may be negative. Blast furnaces are read
        // from the main materials, the other two items from the other materials.
        int bfExtra = CraftingMaterials.countOf(mainMap, class_1802.field_16306) - PRESET_BLAST_FURNACE;
        int hpExtra = CraftingMaterials.countOf(otherMap, tmwItems.HIGHPOWERLING) - PRESET_HIGHPOWERLING;
        int lsExtra = CraftingMaterials.countOf(otherMap, tmwItems.LING_STEEL) - PRESET_LING_STEEL;

        // Example: 2 furnaces, 35 highpowerling and 10 ling steel give 0.15 + 0.02*5 = 0.25. Six
        // furnaces with the rest at preset give 0.15 − 0.12 = 0.03, which the clamp raises to
        // 0.05.
        float bonus = BASE_BONUS
                + BONUS_PER_HIGHPOWERLING * hpExtra
                + BONUS_PER_LING_STEEL * lsExtra
                - BONUS_PER_BLAST_FURNACE * bfExtra;
        bonus = class_3532.method_15363(bonus, BONUS_MIN, BONUS_MAX);

        attributeMap.put(class_5134.field_23719, bonus);
    }

    @Override
    protected Set<class_1799> getPreSetMainStack() {
        return Set.of(new class_1799(class_1802.field_16306, PRESET_BLAST_FURNACE));
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of(
                new class_1799(tmwItems.HIGHPOWERLING, PRESET_HIGHPOWERLING),
                new class_1799(tmwItems.LING_STEEL, PRESET_LING_STEEL)
        );
    }

    @Override
    protected void onShipTick(class_1799 stack, SmallAirshipEntity ship) {
        // Only a player controlling the ship counts; any other passenger, or none, skips the
        // effect.
        if (!(ship.method_5642() instanceof class_1657 rider)) return;
        if (!rider.method_5624()) return;

        // Both multipliers are applied on each tickOnShip call in which the rider is sprinting.
        ship.multiplySpeed(SPRINT_SPEED_MULTIPLIER);
        ship.multiplyManaCost(SPRINT_MANA_MULTIPLIER);
    }

    @Override
    protected void appendExtraTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                                      class_1836 type) {
        // These two literal-key lines follow the slot and bonus lines added by the base tooltip.
        tooltip.add(class_2561.method_43471("tmw.accessory.ship.ling_neng_hub.desc")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.accessory.ship.ling_neng_hub.tick")
                .method_27692(class_124.field_1080));
    }
}
