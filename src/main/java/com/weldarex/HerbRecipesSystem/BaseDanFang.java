/*
 * Holds one preset pill recipe: its name, herb amounts, an optional pill id and optional effect
 * blueprints. On each call, the id is looked up as an item in the "tmw" namespace, and the
 * blueprints are turned into new effect instances. When the matching optional field is null, these
 * calls return null and an empty list.
 */
package com.weldarex.HerbRecipesSystem;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_1293;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public record BaseDanFang(
        String name,
        Map<String, Integer> ingredients,
        @Nullable String danYaoId,
        @Nullable List<EffectBlueprint> effectBlueprints
) {
    // 基础属性访问器
    public String getname() {
        return name();
    }

    // 效果实例化方法（核心功能）
    public List<class_1293> createEffectInstances() {
        // A null blueprint list yields an empty immutable list rather than null, so callers can
        // add or iterate without a check.
        if (effectBlueprints == null) return List.of();

        return effectBlueprints.stream()
                .map(EffectBlueprint::createInstance)
                .collect(Collectors.toList());
    }

    // 获取丹药效果
    public List<EffectBlueprint> getEffectList() {
        return effectBlueprints();
    }

    public Map<String, Integer> getIngredients() {
        return ingredients();
    }

    // 获取丹药物品
    public class_1792 getDanYao() {
        if (danYaoId == null) return null;
        return class_7923.field_41178.method_10223(class_2960.method_60655("tmw", danYaoId));
    }

    @Nullable
    public String danYaoId() {
        return danYaoId;
    }

    @Nullable
    public List<EffectBlueprint> effectBlueprints() {
        return effectBlueprints;
    }
}
