/*
 * Base for accessories that fit an airship's own slots rather than a weapon's. The constructor
 * rejects any slot type that is not a ship slot, so every instance holds a ship slot, and both the
 * install check and the tick gate compare against it. tickOnShip is the entry point for per-tick
 * effects: it drops client-side, removed or dead ships and stacks not installed in the matching
 * slot, then hands off to the subclass's onShipTick. The tooltip replaces the weapon version and
 * shows either the stored AccessoryData bonuses or, for an unforged stack, a preview computed from
 * the subclass's preset materials.
 */
package com.weldarex.item.Accessory.vehicle;

import com.weldarex.component.AccessoryData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.Airship.SmallAirshipEntity;
import com.weldarex.item.Accessory.weapon.AbstractAccessoryItem;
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
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

/**
 * 飞船配件物品基类。
 *
 * <p>配件装在飞船的专属槽位（灵能中枢 / 防御核心 / 攻击模块），
 * 运行时效果经 {@link #tickOnShip} 触发。
 *
 * <p>派生类仅需实现以下 hook：
 * <ul>
 *   <li>{@link #getPreSetMainStack()} / {@link #getPreSetOtherStack()}：锻造所需材料</li>
 *   <li>{@link #calculateAttributes(Map, Set, Set)}：由材料推导属性加成</li>
 *   <li>{@link #onShipTick(class_1799, SmallAirshipEntity)}：服务端 tick 时的效果（如给骑乘者加速）</li>
 * </ul>
 *
 * <p>两层效果系统：
 * <ul>
 *   <li>{@link com.weldarex.component.AccessoryData}：属性加成 + tooltip</li>
 *   <li>{@link #onShipTick}：副作用（骑乘者状态 / 速度 ...），需装备在与自身匹配的槽位</li>
 * </ul>
 */
public abstract class AbstractShipAccessoryItem extends AbstractAccessoryItem {

    /**
     * The check comes after super because the base constructor must run first and is what stores
     * slotType. A null or non-ship slot throws, so getSlotType and canInstallIn never see an
     * invalid value.
     */
    protected AbstractShipAccessoryItem(class_1792.class_1793 settings, SlotType slotType, class_1814 rarity) {
        super(settings, slotType, rarity);
        if (slotType == null || !slotType.isShipSlot()) {
            throw new IllegalArgumentException(
                    "飞船配件必须使用飞船槽位（灵能中枢 / 防御核心 / 攻击模块）：" + slotType);
        }
    }

    /** 当前配件所属的飞船槽位类型。 */
    public SlotType getSlotType() {
        return slotType;
    }

    /** 飞船专用配件仅能装入与自身槽位类型匹配的槽位。 */
    public boolean canInstallIn(SlotType slot) {
        // This is a reference comparison. A null argument yields false, since slotType is never
        // null after construction.
        return slot == this.slotType;
    }

    /**
     * 仅在服务端、飞船存活且对应槽位内物品等于本物品时才执行 {@link #onShipTick}。
     */
    public final void tickOnShip(class_1799 stack, SmallAirshipEntity ship) {
        // The guards run in order and any failure returns silently. The ship must exist, must not
        // be removed and must still be alive.
        if (ship == null || ship.method_31481() || !ship.method_5805()) return;
        // The passed stack must be non-empty and of this very item, so one accessory class cannot
        // run another's effect.
        if (stack == null || stack.method_7960() || stack.method_7909() != this) return;
        // Client worlds are skipped, so side effects happen only on the server.
        if (ship.method_37908().method_8608()) return;
        // Re-reading the ship's own slot means the effect runs only while this item is installed
        // in its matching slot.
        if (ship.getAccessory(this.slotType).method_7909() != this) return;
        onShipTick(stack, ship);
    }

    /** 派生类在此实现效果（骑乘者状态 / 倍率 / 其他） */
    protected void onShipTick(class_1799 stack, SmallAirshipEntity ship) {
    }

    /**
     * Ship accessories give no tool speed, so calculateAndSetAttributes stores 0.
     */
    @Override
    protected float calculateToolSpeed(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        return 0;
    }

    @Override
    protected Set<class_6862<class_2248>> getUnlockTags() {
        return Set.of();
    }
    /**
     * This does not call super, so the weapon tooltip's slot and mining-speed lines are replaced,
     * not extended. Unforged stacks show the slot type, a default-bonus hint and the preset
     * preview.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        AccessoryData accessoryData = stack.method_57824(tmwComponent.ACCESSORY_DATA);
        Map<class_6880<class_1320>, Float> attrs;
        if (accessoryData != null) {
            tooltip.add(class_2561.method_43469("tmw.accessory.ship.slot", accessoryData.slotName())
                    .method_27692(class_124.field_1065));
            attrs = accessoryData.attributes();
        } else {
            // 未配置锻造时展示槽位与默认加成预览
            tooltip.add(class_2561.method_43469("tmw.accessory.ship.slot", slotType.getDisplayName())
                    .method_27692(class_124.field_1065));
            attrs = getDefaultAttributes();
            tooltip.add(class_2561.method_43471("tmw.accessory.ship.default_bonus")
                    .method_27692(class_124.field_1063));
        }
        // An empty map adds no header, but subclass extras are still appended.
        if (!attrs.isEmpty()) {
            tooltip.add(class_2561.method_43471("tmw.accessory.ship.bonus_header").method_27692(class_124.field_1054));
            for (var entry : attrs.entrySet()) {
                appendBonusLine(tooltip, entry.getKey(), entry.getValue());
            }
        }
        appendExtraTooltip(stack, context, tooltip, type);
    }

    /**
     * 把一条加成按统一格式添加到 tooltip。
     * 移动速度属性按百分比显示，其余按一位小数显示。
     */
    protected static void appendBonusLine(List<class_2561> tooltip, class_6880<class_1320> attrEntry, Float value) {
        if (value == null) return;
        // Movement speed is recognised by comparing the underlying attribute objects. For example,
        // 0.25 renders as "+25.0%", while 3.0 for another attribute renders as "+3.0".
        boolean isSpeed = (attrEntry.comp_349() == class_5134.field_23719.comp_349());
        // Only non-negative values get an explicit plus, so zero shows as "+0.0". Negatives keep
        // the minus that formatting adds.
        String valueStr = (value >= 0 ? "+" : "")
                + (isSpeed ? String.format("%.1f%%", value * 100) : String.format("%.1f", value));
        class_2561 nameText = isSpeed
                ? class_2561.method_43471("tmw.accessory.ship.speed")
                : class_2561.method_43471(attrEntry.comp_349().method_26830());
        class_5250 line = class_2561.method_43470("");
        line.method_10852(nameText);
        line.method_10852(class_2561.method_43471("tmw.accessory.ship.separator").method_27692(class_124.field_1063));
        line.method_10852(class_2561.method_43470(valueStr).method_27692(value > 0
                ? class_124.field_1060
                : (value < 0 ? class_124.field_1061 : class_124.field_1080)));
        tooltip.add(line);
    }

    /**
     * 通过 {@link #calculateAttributes(Map, Set, Set)} 计算默认属性，
     * 传入预设材料作为代表性输入。用于 tooltip 的预览。
     */
    protected Map<class_6880<class_1320>, Float> getDefaultAttributes() {
        // A fresh map is built on each call. For LingNengHubItem the presets give extras of 0 and
        // a preview of "+15.0%".
        Map<class_6880<class_1320>, Float> attrs = new HashMap<>();
        calculateAttributes(attrs, getPreSetMainStack(), getPreSetOtherStack());
        return attrs;
    }

    /** 派生类在此追加额外 tooltip（effect 描述、规则提示等）。默认无额外提示。 */
    protected void appendExtraTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }
}
