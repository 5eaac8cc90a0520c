/*
 * Default airship item whose preset stacks (ling steel 64 and ling planks 30 as main materials,
 * feather 20 and wool 30 as others) act both as the crafting comparison target and as the zero
 * point of the stat formula. calculateShipStats counts the placed materials and takes each count
 * minus its preset. It feeds those deltas into linear speed and health formulas and leaves
 * clamping to the base class. Use spawns a SmallAirshipEntity.
 */
package com.weldarex.item.SmallAirship;

import com.weldarex.block.tmwBlocks;
import com.weldarex.entity.Airship.SmallAirshipEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.Weapon.CraftingMaterials;
import com.weldarex.item.Weapon.SlotType;
import com.weldarex.item.tmwItems;

import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

/**
 * 默认空船。
 *
 * <p>本物品承载三件事：
 * <ol>
 *   <li>按主质（灵钢、灵纹木板）/其他（羽、毛）材料换算船属性。</li>
 *   <li>通过使用事件放出 {@link SmallAirshipEntity}，并把物品上的船属性与附件带到实体上。</li>
 *   <li>其预设配比同时充当合成配方判据：玩家放入的材料列表与本预设做相似度比对。</li>
 * </ol>
 *
 * <p>属性公式采用「基准 + Σ系数×(材料数 − 预设材料数)」的形式，再由基类 clamp：
 * <ul>
 *   <li>船速：基准 0.55，+0.01/N 羽、+0.006/N 板、-0.004/N 钢。</li>
 *   <li>灵能：固定 1000。</li>
 *   <li>最大生命：20 起步，钢 +0.8/N、毛 +0.5/N、木板 +0.1/N、羽 -0.04/N。</li>
 * </ul>
 * 按预设配比时得到 {@code speed=0.55, maxHealth=20, maxMana=1000}。
 */
public class SmallAirshipItem extends AbstractShipItem {
    /** 灵能固定值。 */
    public static final int FIXED_MAX_MANA = 1000;

    /** 主质材料预设数量。 */
    public static final int PRESET_LING_STEEL = 64;
    public static final int PRESET_LING_PLANKS = 30;

    /** 其他材料预设数量。 */
    public static final int PRESET_FEATHER = 20;
    public static final int PRESET_WOOL = 30;

    private static final float MOVE_SPEED_BASE = 0.55f;
    /** 每多 1 根羽 +0.01 船速。 */
    private static final float MOVE_SPEED_PER_FEATHER = 0.01f;
    /** 每多 1 板 +0.006 船速。 */
    private static final float MOVE_SPEED_PER_PLANKS = 0.006f;
    /** 每多 1 钢 -0.004 船速。 */
    private static final float MOVE_SPEED_PER_STEEL = -0.004f;
    private static final float MAX_HEALTH_BASE = 20.0f;
    /** 每多 1 钢 +0.8 hp。 */
    private static final float MAX_HEALTH_PER_STEEL = 0.8f;
    /** 每多 1 毛 +0.5 hp。 */
    private static final float MAX_HEALTH_PER_WOOL = 0.5f;
    /** 每多 1 羽 -0.04 hp。 */
    private static final float MAX_HEALTH_PER_FEATHER = -0.04f;
    /** 每多 1 板 +0.1 hp。 */
    private static final float MAX_HEALTH_PER_PLANKS = 0.1f;

    public SmallAirshipItem(class_1792.class_1793 settings) {
        // Only the three SHIP_SLOTS entries are exposed, in the order mana hub, defense core,
        // attack module.
        super(settings, SlotType.SHIP_SLOTS.toArray(new SlotType[0]));
    }

    /** 灵钢 × 64 + 灵纹木板 × 30 —— 主质材料。 */
    @Override
    public Set<class_1799> getPreSetMainStack() {
        // These counts must match the PRESET_* constants, because calculateShipStats subtracts the
        // same constants; at exactly preset amounts every delta is zero.
        return Set.of(new class_1799(tmwItems.LING_STEEL, PRESET_LING_STEEL),
                new class_1799(tmwBlocks.LING_WOODEN_PLANKS.method_8389(), PRESET_LING_PLANKS));
    }

    /** 羽 × 20 + 毛 × 30 —— 其他材料。 */
    @Override
    public Set<class_1799> getPreSetOtherStack() {
        return Set.of(new class_1799(class_1802.field_8153, PRESET_FEATHER),
                new class_1799(class_1802.field_19044, PRESET_WOOL));
    }

    @Override
    protected ShipStats calculateShipStats(Set<class_1799> mainStack, Set<class_1799> otherStack) {
        // Duplicate stacks of one item are summed and empty stacks ignored, so a material split
        // over several stacks counts in full; materials not named below have no effect on stats.
        Map<class_1792, Integer> mainCount = CraftingMaterials.toCountMap(mainStack);
        Map<class_1792, Integer> otherCount = CraftingMaterials.toCountMap(otherStack);

        // 主质材料：钢 / 板
        int steelDelta = delta(mainCount, tmwItems.LING_STEEL, PRESET_LING_STEEL);
        // Deltas go negative when there is less than the preset; for example, no planks at all
        // gives -30, which costs 0.18 speed and 3 health.
        int planksDelta = delta(mainCount, tmwBlocks.LING_WOODEN_PLANKS.method_8389(), PRESET_LING_PLANKS);

        // 其他材料：羽 / 毛
        int featherDelta = delta(otherCount, class_1802.field_8153, PRESET_FEATHER);
        int woolDelta = delta(otherCount, class_1802.field_19044, PRESET_WOOL);

        // For example, 74 steel with every other count at preset gives steelDelta 10, so speed is
        // 0.55 - 0.04 = 0.51 and health is 20 + 8 = 28; feather is the only material that trades
        // health for speed.
        float moveSpeed = MOVE_SPEED_BASE
                + MOVE_SPEED_PER_FEATHER * featherDelta
                + MOVE_SPEED_PER_PLANKS * planksDelta
                + MOVE_SPEED_PER_STEEL * steelDelta;
        // Health can fall far below the floor before clamping: with no materials at all it reaches
        // 20 - 51.2 - 15 + 0.8 - 3 = -48.4, which calculateAttributes raises to 4, while speed
        // comes to 0.426.
        float maxHealth = MAX_HEALTH_BASE
                + MAX_HEALTH_PER_STEEL * steelDelta
                + MAX_HEALTH_PER_WOOL * woolDelta
                + MAX_HEALTH_PER_FEATHER * featherDelta
                + MAX_HEALTH_PER_PLANKS * planksDelta;
        // Mana ignores the materials and is always 1000.
        return new ShipStats(moveSpeed, FIXED_MAX_MANA, maxHealth);
    }

    @Override
    protected SmallAirshipEntity createShipEntity(class_1937 world) {
        return new SmallAirshipEntity(tmwEntity.SMALL_AIRSHIP_ENTITY_TYPE, world);
    }
}
