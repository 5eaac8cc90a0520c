package com.weldarex.item.Weapon;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * 合成材料域工具：区分【主质材料】（如灵钢 64/灵纹木板 30）
 * 与【其他材料】（如羽 20/毛 30）。
 *
 * <p>当前判定采用「分层数量 Jaccard」：主质材料与其他材料各自独立计算
 * 按数量的 Jaccard，再以固定权重加权合并；任一组材料缺失
 * 都会在对应维度扣相似度。
 *
 * <p>系数说明：主质材料占 {@link #MAIN_WEIGHT}，其他材料占 {@link #OTHER_WEIGHT}。
 */
public final class CraftingMaterials {
    /** 主质材料槽占总相似度的权重。 */
    public static final float MAIN_WEIGHT = 0.6f;
    /** 其他材料槽占总相似度的权重。 */
    public static final float OTHER_WEIGHT = 0.4f;

    /**
     * This class holds static helpers only and is never instantiated.
     */
    private CraftingMaterials() {}

    /** 把 stack 集合转成 物品 → 数量表。忽略空 stack，同种物品数量累加。 */
    public static Map<class_1792, Integer> toCountMap(Set<class_1799> stacks) {
        Map<class_1792, Integer> result = new HashMap<>();
        if (stacks == null) {
            return result;
        }
        for (class_1799 stack : stacks) {
            if (stack == null || stack.method_7960()) {
                continue;
            }
            // Stacks of the same item are summed: 40 and 24 steel count as 64.
            result.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
        }
        return result;
    }

    /**
     * 按数量加权的 Jaccard 相似度。
     *
     * <p>公式：{@code Σ min(input, preset) / Σ max(input, preset)}。
     *
     * <p>边界：
     * <ul>
     *   <li>preset 为空 → input 空返回 1.0，否则 0.0。</li>
     *   <li>并集总量为 0 → 1.0。</li>
     * </ul>
     */
    public static float quantityJaccard(Map<class_1792, Integer> input, Map<class_1792, Integer> preset) {
        // An empty preset accepts only empty input.
        if (preset.isEmpty()) {
            return input.isEmpty() ? 1f : 0f;
        }
        int intersection = 0;
        int union = 0;
        // Items present only in the input add to the union but not to the intersection, so extra
        // materials lower the score.
        Set<class_1792> items = new HashSet<>(preset.keySet());
        items.addAll(input.keySet());
        for (class_1792 item : items) {
            int in = input.getOrDefault(item, 0);
            int pre = preset.getOrDefault(item, 0);
            intersection += Math.min(in, pre);
            union += Math.max(in, pre);
        }
        // This guards against division by zero when every count is zero.
        if (union == 0) {
            return 1f;
        }
        // Example: a preset of 64 steel and 30 planks against 70 steel and 20 planks gives
        // (64+20)/(70+30) = 0.84.
        return (float) intersection / (float) union;
    }

    /**
     * 按 60/40 对主质/其他材料分层加权计算相似度。
     *
     * @param mainStack 当前放入的主质材料
     * @param otherStack 当前放入的其他材料
     * @param preSetMain 主质材料预设
     * @param preSetOther 其他材料预设
     * @return [0,1]
     */
    public static float similarity(Set<class_1799> mainStack, Set<class_1799> otherStack,
                                   Set<class_1799> preSetMain, Set<class_1799> preSetOther) {
        float mainRatio = quantityJaccard(toCountMap(mainStack), toCountMap(preSetMain));
        float otherRatio = quantityJaccard(toCountMap(otherStack), toCountMap(preSetOther));
        // With a main ratio of 0.84 and an other ratio of 1.0, the result is 0.504 + 0.4 = 0.904.
        return mainRatio * MAIN_WEIGHT + otherRatio * OTHER_WEIGHT;
    }

    /** 取 countMap 中对应物品的数量；不存在返回 0。 */
    public static int countOf(Map<class_1792, Integer> countMap, class_1792 item) {
        return countMap.getOrDefault(item, 0);
    }
}
