/*
 * Holds one accessory's slot name, attribute values, tool speed bonus, block tag ids and damage
 * reductions, and converts it to and from data through CODEC. Tag ids are kept as plain strings,
 * and getUnlockTags turns them into class_6862 keys on demand. getUnlockTagsString does the
 * reverse for building a record from existing keys. ArmorData adds these reductions to its own
 * when an instance sits in one of its slots.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.item.armor.AttackType;
import com.weldarex.tmw;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1320;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6899;
import net.minecraft.class_7924;

/**
 * 饰品组件
 * 饰品自身可拥有挖掘解锁功能
 */
public record AccessoryData(String slotName, Map<class_6880<class_1320>, Float> attributes, float toolSpeedBonus,
                            Set<String> unlockTagIds, float genericReduction, Map<AttackType, Float> typeReductions) {
    /**
     * The first four fields are required, while generic_reduction and type_reductions default to 0
     * and an empty map. On decode, unlock ids pass through toString into a Set, so duplicates
     * collapse. On encode, each string is parsed back and entries that fail to parse are dropped
     * from the output without any warning.
     */
    public static final Codec<AccessoryData> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    Codec.STRING.fieldOf("slot_name").forGetter(AccessoryData::slotName),
                    Codec.unboundedMap(
                            class_6899.method_40400(class_7924.field_41251),
                            Codec.FLOAT
                    ).fieldOf("attributes").forGetter(AccessoryData::attributes),
                    Codec.FLOAT.fieldOf("tool_speed_bonus").forGetter(AccessoryData::toolSpeedBonus),
                    class_2960.field_25139.listOf().xmap(
                            list -> list.stream().map(class_2960::toString).collect(Collectors.toSet()),
                            set -> set.stream().map(id -> {
                                String cleanId = id.startsWith("#") ? id.substring(1) : id; // 移除开头的 # 符号
                                // A null parse result is removed by the filter below, so
                                // "#minecraft:logs" is written as "minecraft:logs" and an
                                // unparseable id is written as nothing.
                                return class_2960.method_12829(cleanId);
                            }).filter(Objects::nonNull).toList()
                    ).fieldOf("unlock_tag_ids").forGetter(AccessoryData::unlockTagIds),
                    Codec.FLOAT.optionalFieldOf("generic_reduction", 0f).forGetter(AccessoryData::genericReduction),
                    Codec.unboundedMap(Codec.STRING.xmap(AttackType::byId, AttackType::getId), Codec.FLOAT).optionalFieldOf("type_reductions", Map.of()).forGetter(AccessoryData::typeReductions)
            )
            .apply(instance, AccessoryData::new));
    /**
     * Builds an accessory with no damage reduction, passing 0f and an empty map to the canonical
     * constructor.
     */
    public AccessoryData(String slotName,
                         Map<class_6880<class_1320>, Float> attributes,
                         float toolSpeedBonus,
                         Set<String> unlockTagIds) {
        this(slotName, attributes, toolSpeedBonus, unlockTagIds, 0f, Map.of());
    }

    public AccessoryData {
        // A null map becomes empty, and any other map is copied into an immutable one, so later
        // changes to the caller's map do not reach the record; Map.copyOf throws on null keys or
        // values.
        attributes = attributes == null ? Map.of() : Map.copyOf(attributes);
        typeReductions = typeReductions == null ? Map.of() : Map.copyOf(typeReductions);
    }

    public Set<class_6862<class_2248>> getUnlockTags() {
        // Each id loses one leading '#' and is parsed, and failures are logged and dropped, so
        // "#minecraft:mineable/pickaxe" yields the key for "minecraft:mineable/pickaxe" in
        // class_7924.field_41254.
        return unlockTagIds.stream().map(id -> {
            // 移除开头的 # 前缀
            String cleanId = id.startsWith("#") ? id.substring(1) : id;

            class_2960 identifier = class_2960.method_12829(cleanId);

            if (identifier == null) {
                tmw.LOGGER.warn("Invalid tag ID in accessory: {}", id);
                return null;
            }

            return class_6862.method_40092(class_7924.field_41254, identifier);
        }).filter(Objects::nonNull).collect(Collectors.toSet());
    }

    /**
     * 将 Set<class_6862<class_2248>> 转换为 Set<String>
     * @param tagKeys 方块标签集合，例如 Set.of(BlockTags.MINEABLE_WITH_PICKAXE)
     * @return 对应的标签字符串集合，例如 {"minecraft:mineable/pickaxe"}
     */
    public static Set<String> getUnlockTagsString(Set<class_6862<class_2248>> tagKeys) {
        if (tagKeys == null || tagKeys.isEmpty()) {
            // Null and empty input both give an immutable empty set.
            return Collections.emptySet();
        }

        return tagKeys.stream()
                .map(tagKey -> {
                    class_2960 id = tagKey.comp_327();
                    // No '#' is added, so the strings produced here parse directly in
                    // getUnlockTags.
                    return id.toString();
                })
                .collect(Collectors.toSet());
    }
}
