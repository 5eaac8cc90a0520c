/*
 * Describes an armor piece: its own generic and per-type reductions, durability, base attributes
 * and a map of accessory slots holding AttributeInfo. The slot queries report whether a slot
 * exists and whether it holds an accessory id. The total methods add the armor's reductions to
 * those of every slotted accessory that has data.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.item.armor.ArmorSlotType;
import com.weldarex.item.armor.AttackType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_6899;
import net.minecraft.class_7924;

/**
 * 护甲组件
 * 饰品槽位信息组件
 * 用户配置饰品栏位信息时使用
 */
public record ArmorData(
        float genericReduction,
        Map<AttackType, Float> typeReductions,   // 按攻击类型分类的减免
        float durability,
        Map<ArmorSlotType, AttributeInfo> slots,
        Map<class_6880<class_1320>, Float> baseAttributes

) {
    /**
     * Every field is optional; missing fields become 0 reduction, empty maps and durability 1.
     * Slot keys are ArmorSlotType constant names, and valueOf throws on any other name.
     */
    public static final Codec<ArmorData> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    Codec.FLOAT.optionalFieldOf("generic_reduction", 0f).forGetter(ArmorData::genericReduction),
                    Codec.unboundedMap(Codec.STRING.xmap(AttackType::byId, AttackType::getId), Codec.FLOAT).optionalFieldOf("type_reductions", Map.of()).forGetter(ArmorData::typeReductions),
                    Codec.FLOAT.optionalFieldOf("durability",1f).forGetter(ArmorData::durability),
                    Codec.unboundedMap(Codec.STRING.xmap(ArmorSlotType::valueOf, Enum::name), AttributeInfo.CODEC).optionalFieldOf("slots", Map.of()).forGetter(ArmorData::slots),
                    Codec.unboundedMap(
                            class_6899.method_40400(class_7924.field_41251),
                            Codec.FLOAT
                    ).optionalFieldOf("base_attributes", Map.of()).forGetter(ArmorData::baseAttributes)
            )
            .apply(instance, ArmorData::new));

    /**
     * The maps must be non-null, because Map.copyOf throws on null; the copies are immutable.
     */
    public ArmorData {
        typeReductions = Map.copyOf(typeReductions);
        slots = Map.copyOf(slots);
        baseAttributes = Map.copyOf(baseAttributes);
    }

    /**
     * Leaves the armor without base attributes.
     */
    public ArmorData(float genericReduction, Map<AttackType, Float> typeReductions, float durability, Map<ArmorSlotType, AttributeInfo> slots){
        this(genericReduction,typeReductions,durability,slots,Map.of());
    }

    public class_2960 getAccessoryId(ArmorSlotType slot) {
        AttributeInfo info = slots.get(slot);
        // Returns null both when the slot is absent and when its info carries no id.
        return info != null ? info.accessoryId() : null;
    }

    public boolean hasSlot(ArmorSlotType slot) {
        return slots.containsKey(slot);
    }

    public boolean hasAccessory(ArmorSlotType slot) {
        return hasSlot(slot) && getAccessoryId(slot) != null;
    }

// ==================== 辅助方法 ====================

    public float totalGenericReduction() {
        // Negative values count as zero and there is no upper cap. For example, armor 0.1 with
        // accessories 0.05 and -0.2 gives 0.15.
        float total = Math.max(0, genericReduction);
        for (AttributeInfo info : slots.values()) {
            if (info != null && info.accessoryData() != null) {
                total += Math.max(0, info.accessoryData().genericReduction());
            }
        }
        return total;
    }

    public Map<AttackType, Float> totalTypeReductions() {
        // An EnumMap is filled with the armor's own entries first, then with each accessory's
        // entries, summing values per type.
        Map<AttackType, Float> total = new EnumMap<>(AttackType.class);
        mergeTypeReductions(total, this.typeReductions);
        for (AttributeInfo info : slots.values()) {
            if (info != null && info.accessoryData() != null) {
                mergeTypeReductions(total, info.accessoryData().typeReductions());
            }
        }
        return total;
    }

    private static void mergeTypeReductions(Map<AttackType, Float> target, Map<AttackType, Float> source) {
        if (source == null) return;
        for (Map.Entry<AttackType, Float> entry : source.entrySet()) {
            Float value = entry.getValue();
            // Null and non-positive values are skipped. Armor 0.2 plus an accessory 0.1 for the
            // same type gives 0.3, while a -0.1 entry changes nothing.
            if (value == null || value <= 0f) continue;
            target.merge(entry.getKey(), value, Float::sum);
        }
    }
}
