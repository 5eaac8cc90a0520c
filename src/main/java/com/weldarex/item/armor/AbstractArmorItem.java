/*
 * Custom armor items keep their damage reductions, durability and attribute bonuses in an
 * ArmorData component on the stack. Subclasses supply base values, presets and
 * calculateResistances. calculateAndSetResistances stores that result together with a max-damage
 * value. method_7888 seeds a missing component with getBaseArmorData and calls refreshAttributes
 * to rebuild the field_49636 modifiers once slot data exists. Tooltips and damage handling read
 * the same data through getArmorData, which falls back to base values. isValidCrafting scores
 * input stacks against the subclass presets with a quantity-weighted Jaccard ratio.
 */
package com.weldarex.item.armor;

import com.weldarex.component.ArmorData;
import com.weldarex.component.AttributeInfo;
import com.weldarex.component.tmwComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public abstract class AbstractArmorItem extends class_1738 {
    /**
     * Goes into every modifier id built in refreshAttributes, and picks the equipment slot group
     * those modifiers apply to.
     */
    protected final class_1738.class_8051 armorType;  // 原版护甲类型
    /**
     * Accessory slots this piece exposes; the array order is the order the tooltip lists them.
     */
    public final ArmorSlotType[] slots;       // 自定义槽位

    protected AbstractArmorItem(class_6880<class_1741> material, class_1738.class_8051 type, ArmorSlotType[] slot) {
        // 耐久统一按胸甲规格计算
        super(material, type,
                new class_1792.class_1793().method_7895(class_1738.class_8051.field_41935.method_56690(50)));
        this.armorType = type;
        this.slots = slot;
    }

    // 公共访问器
    public ArmorSlotType[] getSlots() {
        // Returns the array held in the field, so changes made by a caller affect this item.
        return slots;
    }

    // ================== 数据获取逻辑 ==================
    public ArmorData getArmorData(class_1799 stack) {
        // 优先读取已保存的数据组件
        ArmorData data = stack.method_57824(tmwComponent.ARMOR_DATA);
        // A stored component wins even if it holds default values; base values are used only when
        // no component is present.
        if (data != null) return data;
        
        // 否则返回基础值
        return getBaseArmorData();
    }

    /**
     * Built anew on each call with an empty accessory map, so base data never carries slot
     * entries.
     */
    public ArmorData getBaseArmorData() {
        return new ArmorData(
                getBaseGenericReduction(),
                getBaseTypeReductions(),
                getBaseDurability(),
                Map.of(),
                getMaterialBaseAttributes()
        );
    }

    /**
     * 获取材料提供的原始属性加成
     * 包含格式：Map<属性注册项, 加成值>
     * 说明：
     * - 仅提供材料基础值，不包含防具等级差异值
     * - 防具等级修正由子类在 calculateResistances 中实现
     */
    protected Map<class_6880<class_1320>, Float> getMaterialBaseAttributes() {
        // Sums the additive modifiers of the material per attribute, so two additive entries of
        // 0.1 and 0.05 on one attribute give 0.15. The armor attribute field_23724 is left out
        // because refreshAttributes copies it separately. Subclasses merge bonuses into the
        // returned HashMap.
        Map<class_6880<class_1320>, Float> base = new HashMap<>();
        // 遍历所有属性修饰符
        for (class_9285.class_9287 entry : this.method_7844().comp_2393()) {
            // 仅处理加值操作的修饰符
            if (entry.comp_2396().comp_2450() != class_1322.class_1323.field_6328)
                continue;
            
            // 跳过护甲值属性（由原版修饰符处理）
            if (entry.comp_2395().equals(class_5134.field_23724)) continue;
            
            base.merge(
                    entry.comp_2395(),
                    (float) entry.comp_2396().comp_2449(),
                    Float::sum
            );
        }
        return base;
    }

    // ================== 工具方法 ==================
    protected static int countExcess(Set<class_1799> stacks, class_1792 item, int preset) {
        // Adds the counts of every stack of the item and subtracts the preset, so the result goes
        // negative when short: preset 25 with stacks of 20 and 10 gives 5, and a single stack of
        // 20 gives -5.
        int total = 0;
        for (class_1799 stack : stacks) {
            if (stack.method_31574(item)) total += stack.method_7947();
        }
        return total - preset;
    }
    // ================== 共用计算逻辑 ==================
    /**
     * 基础广泛减伤值
     */
    protected float getBaseGenericReduction() {return 0.0f;}
    
    /**
     * 基础对各属性减伤值
     */
    protected Map<AttackType, Float> getBaseTypeReductions() {return Collections.emptyMap();}

    /**
     * 基础耐久值
     */
    protected float getBaseDurability() {return 1.0f;}
    
    /**
     * 刷新属性数据
     */
    public void refreshAttributes(class_1799 stack) {
        // The builder starts empty, and its result replaces the whole field_49636 component, so
        // modifiers from an earlier refresh do not survive.
        class_9285.class_9286 builder = class_9285.method_57480();
        ArmorData data = stack.method_57824(tmwComponent.ARMOR_DATA);

        // 根据装备类型自动生成槽位
        class_9274 equipSlot = class_9274.method_59524(this.armorType.method_48399());

        // 添加原版护甲值属性（仅当满足条件）
        for (class_9285.class_9287 entry : this.method_7844().comp_2393()) {
            // Only additive field_23724 entries are copied from the material here; every other
            // attribute comes through baseAttributes below.
            if (entry.comp_2395().equals(class_5134.field_23724) &&
                    entry.comp_2396().comp_2450() == class_1322.class_1323.field_6328) {
                // An attribute id "ns:path" on a type named X gives the id
                // tmw:armor_base.x.ns.path, one id per attribute and armor type.
                class_2960 id = class_2960.method_60655(
                        "tmw",
                        "armor_base." + this.armorType.name().toLowerCase() + "." +
                                entry.comp_2395().comp_349().method_26830().replace(":", ".")
                );
                builder.method_57487(
                        entry.comp_2395(),
                        new class_1322(id, entry.comp_2396().comp_2449(),
                                class_1322.class_1323.field_6328),
                        equipSlot
                );
            }
        }

        // 安全获取基础属性（优先使用保存的值）
        Map<class_6880<class_1320>, Float> baseAttributes =
                (data != null && !data.baseAttributes().isEmpty()) ?
                        data.baseAttributes() :
                        getMaterialBaseAttributes();

        // 添加材料基础属性（跳过护甲值）
        for (Map.Entry<class_6880<class_1320>, Float> entry : baseAttributes.entrySet()) {
            // An empty stored map falls back to material values. field_23724 is skipped again
            // because it was already added from the material above under the same id pattern.
            if (entry.getKey().equals(class_5134.field_23724)) continue;
            class_2960 id = class_2960.method_60655(
                    "tmw",
                    "armor_base." + this.armorType.name().toLowerCase() + "." +
                            entry.getKey().comp_349().method_26830().replace(":", ".")
            );
            builder.method_57487(
                    entry.getKey(),
                    new class_1322(id, entry.getValue(),
                            class_1322.class_1323.field_6328),
                    equipSlot
            );
        }

        // 处理槽位属性（主动检查数据完整性）
        if (data != null && this.slots != null) {
            // Only slots this item declares are read, so slot entries in the data for other slots
            // are ignored.
            for (ArmorSlotType slot : this.slots) {
                // 空安全保护
                AttributeInfo info = data.slots().get(slot);
                // Slots with no entry or no accessory contribute nothing and do not stop the loop.
                if (info == null || info.accessoryData() == null) continue;

                info.accessoryData().attributes().forEach((attribute, value) -> {
                    // The slot id in the modifier id keeps one attribute on plate1 and plate2 as
                    // two separate modifiers.
                    class_2960 id = class_2960.method_60655(
                            "tmw",
                            "armor_accessory." + this.armorType.name().toLowerCase() +
                                    "." + slot.getId() + "." +
                                    attribute.comp_349().method_26830().replace(":", ".")
                    );
                    builder.method_57487(
                            attribute,
                            new class_1322(id, value,
                                    class_1322.class_1323.field_6328),
                            equipSlot
                    );
                });
            }
        }

        // 应用最终属性
        stack.method_57379(
                class_9334.field_49636,
                builder.method_57486()
        );
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The component writes happen only when world.method_8608() returns false.
        if (!world.method_8608()) {
            // 初始化基础数据（使用 getter 方法）
            if (stack.method_57824(tmwComponent.ARMOR_DATA) == null) {
                // Seeds base data so later reads find a stored component.
                stack.method_57379(tmwComponent.ARMOR_DATA, getBaseArmorData());
            }
            
            // 属性刷新（自动检测槽位有效性）
            ArmorData data = stack.method_57824(tmwComponent.ARMOR_DATA);
            
            // A refresh needs slot data and a missing or empty field_49636 component. It therefore
            // runs once per stack until that component is reset.
            class_9285 currentModifiers = stack.method_57824(class_9334.field_49636);
            // Seeded base data has an empty slot map, so a freshly seeded stack never triggers a
            // refresh; only data that carries slot entries does.
            boolean needsRefresh = data != null
                    && !data.slots().isEmpty()
                    && (currentModifiers == null || currentModifiers.comp_2393().isEmpty());
                
            if (needsRefresh) {
                refreshAttributes(stack);
            }
        }
        // Runs after the custom work on every tick, whichever branch was taken.
        super.method_7888(stack, world, entity, slot, selected);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        // Custom lines are added after whatever the superclass put in the tooltip.
        super.method_7851(stack, context, tooltip, type);

        // 获取数据（保证返回有效数据）
        ArmorData data = getArmorData(stack);

        // 显示广泛减伤
        float genericTotal = data.totalGenericReduction();
        // Totals of zero or below are not shown.
        if (genericTotal > 0) {
            tooltip.add(class_2561.method_43470("广泛减伤：" + formatPercent(genericTotal))
                    .method_27692(class_124.field_1075));
        }

        // 显示分类型减伤
        for (Map.Entry<AttackType, Float> entry : data.totalTypeReductions().entrySet()) {
            // Null or non-positive type values are hidden, the same filter ArmorDefenseHandler
            // uses.
            if (entry.getValue() == null || entry.getValue() <= 0) continue;
            tooltip.add(class_2561.method_43470(
                            entry.getKey().getDisplayName() + "减伤：" + formatPercent(entry.getValue()))
                    .method_27692(class_124.field_1078));
        }

        // 显示槽位状态
        for (ArmorSlotType slot : this.slots) {  // this 指代当前物品
            class_5250 slotText = class_2561.method_43470(slot.getDisplayName() + "：")
                    .method_27692(class_124.field_1068);

            class_2960 accessoryId = data.getAccessoryId(slot);
            class_2561 accessoryText;

            // A slot without an accessory id shows "空".
            if (accessoryId == null) {
                accessoryText = class_2561.method_43470("空")
                        .method_27692(class_124.field_1080);
            } else {
                // 使用资源ID构建翻译文本
                String translationKey = "item." + accessoryId.method_12836() + "." + accessoryId.method_12832();
                // For an accessory id "ns:path" the key is "item.ns.path".
                accessoryText = class_2561.method_43471(translationKey)
                        .method_27692(class_124.field_1080);
            }

            slotText = slotText.method_27661();
            slotText.method_10852(accessoryText);
            tooltip.add(slotText);
        }
    }

    // 百分比格式化工具
    private static String formatPercent(float value) {
        // One decimal place after scaling, so 0.125 shows as "12.5%".
        return String.format("%.1f%%", value * 100);
    }

    /**
     * Writes the calculated data first, then a max-damage value truncated to an int and raised to
     * at least 1: 450.9 gives 450, and 0.5 gives 1. Modifiers are not rebuilt here.
     */
    public void calculateAndSetResistances(class_1799 stack, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        ArmorData data = calculateResistances(mainStacks, otherStacks);
        stack.method_57379(tmwComponent.ARMOR_DATA, data);
        stack.method_57379(class_9334.field_50072, Math.max(1, (int)data.durability()));
    }

    // 抽象方法子类需实现
    protected abstract ArmorData calculateResistances(Set<class_1799> mainStacks, Set<class_1799> otherStacks);
    /**
     * Read by isValidCrafting as the target for the main inputs.
     */
    public abstract Set<class_1799> getPreSetMainStack();
    protected abstract Set<class_1799> getPreSetOtherStack();

    // --------------------------
    // 方法验证
    // --------------------------
    public float isValidCrafting(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        // 转换物品集为数量映射（过滤空堆叠）
        Map<class_1792, Integer> inputMainMap = convertToItemCountMap(mainStacks);
        // Presets are converted the same way as the inputs, so both sides are compared by total
        // count per item.
        Map<class_1792, Integer> presetMainMap = convertToItemCountMap(getPreSetMainStack());

        Map<class_1792, Integer> inputOtherMap = convertToItemCountMap(otherStacks);
        Map<class_1792, Integer> presetOtherMap = convertToItemCountMap(getPreSetOtherStack());

        // Main inputs weigh 0.6 and other inputs 0.4, so perfect matches give 1.0, and a main
        // ratio of 0.5 with a perfect other ratio gives 0.7.
        float mainRatio = calculateQuantityJaccard(inputMainMap, presetMainMap);
        float otherRatio = calculateQuantityJaccard(inputOtherMap, presetOtherMap);

        // 加权
        return mainRatio * 0.6f + otherRatio * 0.4f;
    }

    private Map<class_1792, Integer> convertToItemCountMap(Set<class_1799> itemStacks) {
        Map<class_1792, Integer> itemCountMap = new HashMap<>();
        // A null set is treated like an empty one.
        if (itemStacks == null) return itemCountMap;

        for (class_1799 stack : itemStacks) {
            // Empty stacks are skipped, so they add no zero-count keys.
            if (stack.method_7960()) continue;

            // Several stacks of one item add up into a single count.
            itemCountMap.merge(
                    stack.method_7909(),  // 获取物品类型
                    stack.method_7947(),  // 获取数量
                    Integer::sum             // 累加相同物品
            );
        }
        return itemCountMap;
    }
    
    private float calculateQuantityJaccard(Map<class_1792, Integer> inputMap, Map<class_1792, Integer> presetMap) {
        // 预设为空时只有输入也为空才算完全匹配
        if (presetMap.isEmpty()) {
            // With an empty preset the result is all or nothing: 1 only for empty input, otherwise
            // 0.
            return inputMap.isEmpty() ? 1 : 0;
        }
        
        int intersection = 0;
        int union = 0;

        // 获取所有关联物品类型
        Set<class_1792> allItems = new HashSet<>(presetMap.keySet());
        // The union of keys counts items that appear on only one side, with 0 on the other side.
        allItems.addAll(inputMap.keySet());

        // 计算数量交并集
        for (class_1792 item : allItems) {
            int inputQty = inputMap.getOrDefault(item, 0);
            int presetQty = presetMap.getOrDefault(item, 0);

            // Preset {steel:25} against input {steel:30, x:5} gives intersection 25 and union
            // 30+5=35, so a ratio of about 0.714.
            intersection += Math.min(inputQty, presetQty);
            union += Math.max(inputQty, presetQty);
        }

        // 防止除零错误
        if (union == 0) return 1;

        // Both sums are ints, so the cast makes this a float division rather than an integer one.
        return (float) intersection / union;
    }

    /**
     * 获取解锁用的方块Tag集合
     * 子类可覆写此方法
     * @return 方块Tag集合
     */
    protected Set<class_6862<class_2248>> getUnlockTags() {
        return Collections.emptySet(); // 默认返回空集合
    }
    
}
