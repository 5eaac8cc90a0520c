/*
 * Pairs a herb requirement with the effect it grants; LogisticSystem grants it when leftover herbs
 * cover ingredients, building a non-ambient instance with particles off.
 */
package com.weldarex.HerbRecipesSystem;

import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_6880;

public record EffectCombination(
        Map<String, Integer> ingredients,  // 配方
        class_6880<class_1291> effect,
        int duration,           // Ticks (20 ticks = 1 seconds)
        int amplifier           // 强度等级
) {
    // 创建效果实例
    public class_1293 createInstance() {
        return new class_1293(
                effect,
                duration,
                amplifier,
                false,        // 是否为信标效果
                false        // 是否显示粒子效果
        );
    }
}
