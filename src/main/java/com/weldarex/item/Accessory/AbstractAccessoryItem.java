/*
 * Base for single-item accessory parts whose stats are computed from crafting materials and stored
 * on the stack as an AccessoryData component. isValidCrafting scores the input materials against
 * the subclass's preset main and other sets. calculateAndSetAttributes asks the subclass for
 * attribute values, tool speed and unlock tags and writes them to the stack. The tooltip reads
 * that component back, so a stack without it shows only the vanilla lines.
 */
package com.weldarex.item.Accessory;

import com.weldarex.component.AccessoryData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.Weapon.SlotType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

public abstract class AbstractAccessoryItem extends class_1792 {

    protected final SlotType slotType;

    public AbstractAccessoryItem(class_1792.class_1793 settings, SlotType slotType, class_1814 rarity){
        // Forces a max stack size of one and the given rarity onto whatever settings the subclass
        // passes.
        super(settings.method_7889(1).method_7894(rarity));
        this.slotType = slotType;
    }

    @Override
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        AccessoryData data = (AccessoryData)stack.method_57824(tmwComponent.ACCESSORY_DATA);
        // Without the component no slot, attribute or speed lines are added.
        if (data == null) return;
        // 添加槽位信息
        class_5250 slotLine = class_2561.method_43470("配件槽位: ")
                .method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(data.slotName())
                        .method_27692(class_124.field_1068)) // 白色
                ;
        tooltip.add(slotLine);

        for (Map.Entry<class_6880<class_1320>, Float> entry : data.attributes().entrySet()) {
            class_6880<class_1320> attributeEntry = entry.getKey();
            float value = entry.getValue();

            class_1320 attribute = attributeEntry.comp_349();

            String translationKey = attribute.method_26830();
            class_5250 attributeNameText = class_2561.method_43471(translationKey);

            // Zero and positive values get a plus sign and all get one decimal: 2.5 shows "+2.5"
            // in green, -1 shows "-1.0" in red, and 0 shows "+0.0" in gray.
            String valueStr = (value >= 0 ? "+" : "") + String.format("%.1f", value);
            class_5250 valueText = class_2561.method_43470(valueStr);
            if (value > 0) {
                valueText.method_27692(class_124.field_1060);
            } else if (value < 0) {
                valueText.method_27692(class_124.field_1061);
            } else {
                valueText.method_27692(class_124.field_1080);
            }

            class_5250 line = class_2561.method_43470("");
            line.method_10852(attributeNameText);
            line.method_10852(class_2561.method_43470("：").method_27692(class_124.field_1063));
            line.method_10852(valueText);

            tooltip.add(line);
        }
        // Tool speed is always listed, even at zero, with the same sign and color rules and a
        // fixed label.
        float speed = data.toolSpeedBonus();
        String name = "挖掘速度";
        String valueStr = (speed >= 0 ? "+" : "") + String.format("%.1f", speed);
        class_5250 valueText = class_2561.method_43470(valueStr);
        if (speed > 0) {
            valueText.method_27692(class_124.field_1060);
        } else if (speed < 0) {
            valueText.method_27692(class_124.field_1061);
        } else {
            valueText.method_27692(class_124.field_1080);
        }
        class_5250 speedline = class_2561.method_43470("");
        speedline.method_27693(name);
        speedline.method_10852(class_2561.method_43470("：").method_27692(class_124.field_1063));
        speedline.method_10852(valueText);
        tooltip.add(speedline);
    }

    public void calculateAndSetAttributes(class_1799 stack, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        Map<class_6880<class_1320>, Float> attributeMap = new HashMap<>();
        // The subclass fills this fresh map in place, so each call replaces any earlier component
        // on the stack instead of merging with it.
        calculateAttributes(attributeMap, mainStacks, otherStacks);
        float toolSpeed = calculateToolSpeed(mainStacks, otherStacks);

        Set<String> unlockTags = AccessoryData.getUnlockTagsString(getUnlockTags());
        AccessoryData data = new AccessoryData(slotType.getDisplayName(), attributeMap, toolSpeed, unlockTags);
        stack.method_57379(tmwComponent.ACCESSORY_DATA, data);
    }

    protected abstract float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks);

    protected abstract Set<class_6862<class_2248>> getUnlockTags();

    /**
     * Returns a similarity score from 0 to 1, not a yes or no. For example, a perfect main match
     * with no other-material match scores 0.6.
     */
    public float isValidCrafting(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        // 计算材料 Jaccard
        Set<class_1799> presetMain = getPreSetMainStack();
        Set<class_1799> presetOther = getPreSetOtherStack();

        Map<class_1792, Integer> inputMainMap = convertToItemCountMap(mainStacks);
        Map<class_1792, Integer> presetMainMap = convertToItemCountMap(presetMain);
        Map<class_1792, Integer> inputOtherMap = convertToItemCountMap(otherStacks);
        Map<class_1792, Integer> presetOtherMap = convertToItemCountMap(presetOther);

        // 使用数量感知的 Jaccard 计算
        float mainRatio = calculateQuantityJaccard(inputMainMap, presetMainMap);
        float otherRatio = calculateQuantityJaccard(inputOtherMap, presetOtherMap);
        // 综合评分：主材料权重 0.6，副材料权重 0.4
        return mainRatio * 0.6f + otherRatio * 0.4f;
    }
    /**
     * 将 Set<class_1799> 转换 Map<class_1792, Integer>
     *
     * @param itemStacks 物品集合
     * @return Map<class_1792, Integer> 物品类型及数量的映射
     */
    private Map<class_1792, Integer> convertToItemCountMap(Set<class_1799> itemStacks) {
        Map<class_1792, Integer> itemCountMap = new HashMap<>();

        // A null set becomes an empty map, which the similarity step treats as no materials.
        if (itemStacks == null) return itemCountMap;

        for (class_1799 stack : itemStacks) {
            if (stack.method_7960()) continue; // 跳过空物品

            class_1792 item = stack.method_7909();
            // 累加相同类型物品的数量
            itemCountMap.merge(item, stack.method_7947(), Integer::sum);
        }
        return itemCountMap;
    }

    /**
     * 数量感知的 Jaccard 相似度计算
     *
     * @param inputMap  输入材料映射
     * @param presetMap 预设材料映射
     * @return 相似度 (0.0~1.0)
     */
    private float calculateQuantityJaccard(
            Map<class_1792, Integer> inputMap,
            Map<class_1792, Integer> presetMap
    ) {
        // An empty preset matches only empty input: the score is 1 when both are empty and 0
        // otherwise.
        if (presetMap.isEmpty()) return inputMap.isEmpty() ? 1.0f : 0.0f;

        int intersection = 0;
        int union = 0;

        // 获取所有唯一物品类型
        Set<class_1792> allItems = new HashSet<>(presetMap.keySet());
        allItems.addAll(inputMap.keySet());

        // Example: preset {A:5} and input {A:3, B:2} give intersection 3+0 = 3 and union 5+2 = 7,
        // so the score is 3/7, about 0.43. Both extra items and shortfalls lower it.
        for (class_1792 item : allItems) {
            int inputQty = inputMap.getOrDefault(item, 0);
            int presetQty = presetMap.getOrDefault(item, 0);

            // 最小数量：交集部分
            intersection += Math.min(inputQty, presetQty);
            // 最大数量：并集部分
            union += Math.max(inputQty, presetQty);
        }

        // Reached only when every preset count is zero and the input adds none.
        if (union == 0) return 1.0f;
        return (float) intersection / union;
    }

    protected abstract void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks);

    protected abstract Set<class_1799> getPreSetMainStack();

    protected abstract Set<class_1799> getPreSetOtherStack();

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return super.method_7864(stack);
    }
}
