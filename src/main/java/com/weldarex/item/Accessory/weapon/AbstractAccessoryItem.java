/*
 * Base for forged accessory items. A subclass supplies preset materials, an attribute formula, a
 * tool speed and unlock tags. calculateAndSetAttributes runs those hooks on the actual materials
 * and stores the result as an AccessoryData component on the stack, which the tooltip later reads
 * back. isValidCrafting scores a material set against the presets, and the distance and range
 * bonuses default to zero for subclasses to override.
 */
package com.weldarex.item.Accessory.weapon;

import com.weldarex.component.AccessoryData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.Weapon.CraftingMaterials;
import com.weldarex.item.Weapon.SlotType;

import java.util.HashMap;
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

    /**
     * This is set once in the constructor, and its display name is copied into AccessoryData when
     * the item is forged.
     */
    protected final SlotType slotType;

    public AbstractAccessoryItem(class_1792.class_1793 settings, SlotType slotType, class_1814 rarity)
    {
        // Every accessory stacks to one and gets the given rarity, whatever the caller's settings
        // held.
        super(settings.method_7889(1).method_7894(rarity));
        this.slotType = slotType;
    }
    /**
     * This is zero unless overridden. The weapon subclasses repeat their values as literal tooltip
     * text, so a change must be made in both places.
     */
    public float getDistanceBonus()
    {
        return 0;
    }
    public float getRangeBonusDegrees()
    {
        return 0;
    }

    /**
     * <p>向 tooltip 添加信息。</p>
     *
     * <p>本方法解析并显示 {@code AccessoryData}：</p>
     * <pre>{@code
     * // 配件槽位: 槽位类型
     * {Modifier} : +flag{Value}
     * // 挖掘速度：+flag{Value}
     * }</pre>
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        AccessoryData accessoryData = stack.method_57824(tmwComponent.ACCESSORY_DATA);
        // Unforged stacks get only the lines added by super.
        if (accessoryData == null) return;

        class_5250 slotLine = class_2561.method_43470("配件槽位: ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(accessoryData.slotName()).method_27692(class_124.field_1068));
        tooltip.add(slotLine);

        for (var attrEntry : accessoryData.attributes().entrySet()) {
            class_6880<class_1320> registryEntry = attrEntry.getKey();
            float value = attrEntry.getValue();
            class_1320 attribute = registryEntry.comp_349();
            String translationKey = attribute.method_26830();
            class_2561 attributeNameText = class_2561.method_43471(translationKey);
            // One decimal with a plus for non-negative values, so 3 renders as "+3.0" and −0.5 as
            // "-0.5".
            String valueStr = (value >= 0 ? "+" : "") + String.format("%.1f", value);
            class_2561 valueText = class_2561.method_43470(valueStr).method_27692(value > 0 ? class_124.field_1060 : (value < 0 ? class_124.field_1061 : class_124.field_1080));
            class_5250 line = class_2561.method_43470("");
            line.method_10852(attributeNameText);
            line.method_10852(class_2561.method_43470("：").method_27692(class_124.field_1063));
            line.method_10852(valueText);
            tooltip.add(line);
        }

        // The mining-speed line is added for every forged stack, even at 0, where it shows "+0.0".
        float speed = accessoryData.toolSpeedBonus();
        String name = "挖掘速度";
        String valueStr = (speed >= 0 ? "+" : "") + String.format("%.1f", speed);
        class_2561 valueText = class_2561.method_43470(valueStr).method_27692(speed > 0 ? class_124.field_1060 : (speed < 0 ? class_124.field_1061 : class_124.field_1080));
        class_5250 speedline = class_2561.method_43470("");
        speedline.method_27693(name);
        speedline.method_10852(class_2561.method_43470("：").method_27692(class_124.field_1063));
        speedline.method_10852(valueText);
        tooltip.add(speedline);
    }

    public void calculateAndSetAttributes(class_1799 stack, Set<class_1799> mainStacks, Set<class_1799> otherStacks)
    {
        // The hooks run in a fixed order on a fresh map. The stored slot name is the slot's
        // display text at forging time.
        Map<class_6880<class_1320>, Float> attributeMap = new HashMap<>();
        calculateAttributes(attributeMap, mainStacks, otherStacks);
        float toolSpeed = calculateToolSpeed(mainStacks, otherStacks);
        Set<String> unlockTags = AccessoryData.getUnlockTagsString(getUnlockTags());
        AccessoryData data = new AccessoryData(slotType.getDisplayName(), attributeMap, toolSpeed, unlockTags);
        // This replaces any earlier AccessoryData on the stack, so re-forging overwrites rather
        // than merges.
        stack.method_57379(tmwComponent.ACCESSORY_DATA, data);
    }

    protected abstract float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks);

    protected abstract Set<class_6862<class_2248>> getUnlockTags();
    /**
     * <p>计算输入材料集合与预设配方的相似度。</p>
     */
    public float isValidCrafting(Set<class_1799> mainStacks, Set<class_1799> otherStacks)
    {
        // This delegates to CraftingMaterials with the subclass presets. A subclass with an empty
        // other preset, like LongHandleItem, is compared against an empty set.
        return CraftingMaterials.similarity(mainStacks, otherStacks, getPreSetMainStack(), getPreSetOtherStack());
    }

    protected abstract void calculateAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks);


    protected abstract Set<class_1799> getPreSetMainStack();

    protected abstract Set<class_1799> getPreSetOtherStack();

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return super.method_7864(stack);
    }
}
