/*
 * Scores how closely a herb input matches each preset pill recipe, and builds the effect list for
 * a chosen pill. GetRate compares amounts per herb against BaseData.PRESET_RECIPES and leaves the
 * input unchanged. GetFinalEffects starts from the pill's preset effects and takes that pill's
 * recipe amounts out of a copy of the input. It then lets the leftover herbs earn extra effects
 * from BaseData.EFFECT_COMBINATIONS, and each match uses up herbs through matchesRecipe and
 * DetelHerbs.
 */
package com.weldarex.HerbRecipesSystem;

import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_1792;

public class LogisticSystem {
    public static Map<class_1792, Double> GetRate(Map<String, Integer> input) {
        // 创建输入副本以避免污染原始数据
        Map<String, Integer> inputCopy = new HashMap<>(input);
        Map<class_1792, Double> result = new HashMap<>();

        // Scores are keyed by each recipe's pill item, so when two recipes resolve to the same
        // item, only the later score stays.
        for (BaseDanFang basedanfang : BaseData.PRESET_RECIPES) {
            // 创建药材并集
            Set<String> set = new HashSet<>(inputCopy.keySet());
            Map<String, Integer> preset = basedanfang.getIngredients();
            set.addAll(preset.keySet());

            // 避免空集合除以零错误
            if (set.isEmpty()) {
                tmw.LOGGER.info("计算丹方相似度错误：集合为空");
                continue;
            }

            double totalWeight = 0;
            for (String drug : set) {
                int inAmount = inputCopy.getOrDefault(drug, 0);
                int prAmount = preset.getOrDefault(drug, 0);

                // 跳过双方都为零的情况
                if (inAmount <= 0 && prAmount <= 0) continue;

                // 相似度计算（对称）
                double amountMatch = 1 - ((double) Math.abs(inAmount - prAmount) / Math.max(inAmount, prAmount));
                totalWeight += amountMatch;
            }

            // 计算最终相似度
            double similarity = totalWeight / set.size();
            result.put(basedanfang.getDanYao(), similarity);
        }
        return result;
    }

    public static List<class_1293> GetFinalEffects(class_1792 danyao, Map<String, Integer> input) {
        List<class_1293> result = new ArrayList<>();
        Map<String, Integer> inputC = new HashMap<>(input);

        // 获取预设效果
        List<class_1293> preEffects = BaseData.getEffectsByDanYaoItem(danyao);
        result.addAll(preEffects);

        // 查询预设配方
        Map<String, Integer> preset = BaseData.getRecipeByName(danyao);

        // The method only logs here and goes on, so with an empty preset every input herb stays
        // available to the combinations.
        if (preset.isEmpty()) tmw.LOGGER.info("查询预设丹方失败");
        // 删除预设配方材料
        for (Map.Entry<String, Integer> entry : preset.entrySet()) {
            String preHerb = entry.getKey();
            int preAmount = entry.getValue();
            if (inputC.containsKey(preHerb)) {
                inputC.put(preHerb, inputC.get(preHerb) - preAmount);
                // 确保不会出现负数
                if (inputC.get(preHerb) <= 0) {
                    inputC.remove(preHerb);
                }
            }
        }

        // 迭代处理所有效果组合
        for (EffectCombination combination : BaseData.EFFECT_COMBINATIONS) {
            class_1293 instance = combination.createInstance();

            if (matchesRecipe(inputC, combination.ingredients())) {
                // An effect already present is stacked instead of added twice: its amplifier rises
                // by one and the longer duration wins. Amplifier 0 for 200 ticks plus a 600-tick
                // combination gives amplifier 1 for 600; the combination's own amplifier is not
                // used on this path.
                if (result.stream().anyMatch(existing -> existing.method_5579().equals(instance.method_5579()))) {
                    // 找到 result 中对应效果并更新
                    for (int i = 0; i < result.size(); i++) {
                        class_1293 existing = result.get(i);
                        if (existing.method_5579().equals(instance.method_5579())) {
                            int newAmplifier = existing.method_5578() + 1;
                            int newDuration = Math.max(existing.method_5584(), combination.duration());
                            result.set(i, new class_1293(
                                    combination.effect(),
                                    newDuration,
                                    newAmplifier
                            ));

                        }
                    }
                } else {
                    result.add(instance);
                }
            }
        }

        return result;
    }

    // 匹配配方

    private static boolean matchesRecipe(Map<String, Integer> input, Map<String, Integer> preset) {

        // 1. 检查所有必需药材是否存在
        for (Map.Entry<String, Integer> entry : preset.entrySet()) {
            // Every required herb is checked before any is removed, so a failed match leaves input
            // untouched. A success changes the caller's map, and an empty preset always matches.
            Integer available = input.get(entry.getKey());
            if (available == null || available < entry.getValue()) {
                return false;
            }
        }

        // 2. 删除已使用的药材（在匹配成功后）
        for (Map.Entry<String, Integer> entry : preset.entrySet()) {
            // Each herb is passed alone as a one-entry map; the check above ensures every key is
            // present, so DetelHerbs' error log is not reached from here.
            Map<String, Integer> map = new HashMap<>();
            map.put(entry.getKey(), entry.getValue());
            DetelHerbs(input, map);
        }

        return true;
    }

    // 删除药材
    private static void DetelHerbs(Map<String, Integer> input, Map<String, Integer> preset) {
        // Each required amount is taken from input in place, and a herb is dropped once its count
        // falls to zero or below.
        for (Map.Entry<String, Integer> entry : preset.entrySet()) {
            String key = entry.getKey();
            int required = entry.getValue();

            if (input.containsKey(key)) {
                input.put(key, input.get(key) - required);

                // 确保不会出现负数
                if (input.get(key) <= 0) {
                    input.remove(key);
                }
            } else {
                tmw.LOGGER.info("删除阶段出错");
            }
        }
    }
}
