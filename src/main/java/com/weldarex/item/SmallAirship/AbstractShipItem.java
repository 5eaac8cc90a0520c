/*
 * Base for airship items that stack to one: subclasses supply preset main and other material sets
 * and a stat formula. isValidCrafting scores placed materials against those presets, and
 * calculateAttributes turns the materials into a ShipData component on the stack. Using the item
 * outside the client reads that component and has the subclass build the entity. It then
 * initializes the entity from the data and stack, places it in front of the player, and consumes
 * one item unless the player is in creative. Tooltips read the same component, so a stack without
 * it shows ShipData.DEFAULT values.
 */
package com.weldarex.item.SmallAirship;

import com.weldarex.component.AttributeInfo;
import com.weldarex.component.ShipData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.Airship.SmallAirshipEntity;
import com.weldarex.item.Weapon.CraftingMaterials;
import com.weldarex.item.Weapon.SlotType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3532;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

/**
 * 空船物品基类：通过钩子定义「该物品由哪些材料构建」与「这些材料如何决定船属性」。
 *
 * 材料域由两组构成（用于合成阶段的相似度判定）：
 * - 主质材料 —— {@link #getPreSetMainStack()}
 * - 其他材料 —— {@link #getPreSetOtherStack()}
 *
 * 子类可重写 {@link #isValidCrafting} 改变判定策略；重写
 * {@link #calculateAttributes} 改变材料如何换算成属性数值。
 *
 * 运行时属性经由 {@link ShipData} 的 data component 持久化挂载，
 * 并由空船物品在召唤时注入实体。
 */
public abstract class AbstractShipItem extends class_1792 {
    /** 船速下限。 */
    public static final float DEFAULT_MOVE_SPEED_MIN = 0.2f;
    /** 船速上限。 */
    public static final float DEFAULT_MOVE_SPEED_MAX = 1.6f;
    /** hp 下限。 */
    public static final float DEFAULT_MAX_HEALTH_MIN = 4f;
    /** hp 上限。 */
    public static final float DEFAULT_MAX_HEALTH_MAX = 400f;

    /**
     * 该物品可安装的附件槽位（由子类在构造时提供）。
     */
    public final SlotType[] slots;

    protected AbstractShipItem(class_1792.class_1793 settings, SlotType[] slots) {
        // Stack size is fixed at one so each stack carries a single ship's component and one use
        // spawns one ship.
        super(settings.method_7889(1));
        this.slots = slots;
    }

    /**
     * 主质材料槽位预设。
     */
    public abstract Set<class_1799> getPreSetMainStack();

    /**
     * 其他材料槽位预设。
     */
    public abstract Set<class_1799> getPreSetOtherStack();

    /**
     * 返回当前放入的材料与预设的相似度（[0,1]）。
     *
     * <p>默认实现：主质与其他材料各占 {@value CraftingMaterials#MAIN_WEIGHT}/
     * {@value CraftingMaterials#OTHER_WEIGHT} 的权重，分别计算按数量的 Jaccard 后加权合并。
     * 子类若需改变权重或判定方式，请重写本方法。
     */
    public float isValidCrafting(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        // Scores are weighted 0.6 for main and 0.4 for other materials; for example, exact main
        // materials with no other materials give 0.6 × 1 + 0.4 × 0 = 0.6.
        return CraftingMaterials.similarity(mainStacks, otherStacks,
                this.getPreSetMainStack(), this.getPreSetOtherStack());
    }

    /**
     * 建造后把实际属性写到 {@link ShipData} 组件。
     *
     * <p>两组材料通过 {@link #calculateShipStats(Set, Set)} 换算成船速、最大灵能和最大生命，
     * 船速与生命按上下限截取；已有灵能按新上限截取，已安装的附件保留。
     * 子类如需改换算公式，请重写 {@link #calculateShipStats(Set, Set)}。
     */
    public void calculateAttributes(class_1799 stack, Set<class_1799> mainStack, Set<class_1799> otherStack) {
        // The previous component is read first so current mana and installed accessories survive a
        // rebuild; without one the ship starts with full mana and no accessories.
        ShipData old = stack.method_57824(tmwComponent.SHIP_DATA);
        ShipStats stats = this.calculateShipStats(mainStack, otherStack);
        // Speed and health go through the overridable bounds, so a computed health of 500 becomes
        // 400 and a negative one becomes 4.
        float moveSpeed = class_3532.method_15363(stats.moveSpeed(), getMoveSpeedMin(), getMoveSpeedMax());
        float maxHealth = class_3532.method_15363(stats.maxHealth(), getMaxHealthMin(), getMaxHealthMax());
        // maxMana is forced to at least 1 even if the formula returns zero or less; old mana is
        // then clamped into 0..maxMana, so 1200 against a new maximum of 1000 becomes 1000.
        int maxMana = Math.max(1, stats.maxMana());
        int mana = old == null ? maxMana : class_3532.method_15340(old.mana(), 0, maxMana);
        Map<SlotType, AttributeInfo> accessories = old == null ? Map.of() : old.accessories();
        stack.method_57379(tmwComponent.SHIP_DATA, new ShipData(moveSpeed, mana, maxMana, maxHealth, accessories));
    }

    /** 子类根据主质/其他材料差异返回的船初始属性。 */
    protected abstract ShipStats calculateShipStats(Set<class_1799> mainStack, Set<class_1799> otherStack);

    /**
     * Raw, unclamped stats returned by calculateShipStats; clamping happens only in
     * calculateAttributes.
     */
    public record ShipStats(float moveSpeed, int maxMana, float maxHealth) {
    }

    /**
     * The bound getters can be overridden per ship type; calculateAttributes clamps through them
     * rather than through the constants.
     */
    protected float getMoveSpeedMin() {
        return DEFAULT_MOVE_SPEED_MIN;
    }

    protected float getMoveSpeedMax() {
        return DEFAULT_MOVE_SPEED_MAX;
    }

    protected float getMaxHealthMin() {
        return DEFAULT_MAX_HEALTH_MIN;
    }

    protected float getMaxHealthMax() {
        return DEFAULT_MAX_HEALTH_MAX;
    }

    /** 子类计算属性时的便捷方法：从 countMap 里读出对应物品相对预设的差量。 */
    protected static int delta(Map<class_1792, Integer> countMap, class_1792 item, int basePreset) {
        return CraftingMaterials.countOf(countMap, item) - basePreset;
    }

    /** 取出物品上的船属性组件，缺省返回 {@link ShipData#DEFAULT}。 */
    public ShipData getShipData(class_1799 stack) {
        // A missing component falls back to ShipData.DEFAULT, so callers never receive null here.
        ShipData data = stack.method_57824(tmwComponent.SHIP_DATA);
        return data == null ? ShipData.DEFAULT : data;
    }

    public Map<SlotType, AttributeInfo> getInstalledAccessories(class_1799 stack) {
        return this.getShipData(stack).accessories();
    }

    /**
     * Rebuilds a single display stack from the stored accessory id and data; it returns the empty
     * stack when nothing is installed in the slot or the id resolves to nothing or to air.
     */
    public class_1799 getAccessory(class_1799 stack, SlotType slot) {
        AttributeInfo info = this.getInstalledAccessories(stack).get(slot);
        if (info == null) {
            return class_1799.field_8037;
        }
        class_1792 item = class_7923.field_41178.method_10223(info.accessoryId());
        if (item == null || item == class_1802.field_8162) {
            return class_1799.field_8037;
        }
        class_1799 accessory = new class_1799(item);
        accessory.method_57379(tmwComponent.ACCESSORY_DATA, info.accessoryData());
        return accessory;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // On the client it returns the unchanged stack, so the entity is created and the stack
        // shrunk only on the logical server.
        if (world.field_9236) {
            return class_1271.method_22427(stack);
        }
        ShipData data = this.getShipData(stack);
        SmallAirshipEntity ship = this.createShipEntity(world);
        ship.initWithData(data, stack);
        ship.setOwner(user.method_5667());
        class_243 spawnPos = getSpawnPos(user);
        ship.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
        // 生成位置被占用时逐格上移，最多 8 次
        for (int attempt = 0; attempt < 8 && !world.method_17892(ship); attempt++) {
            ship.method_5814(ship.method_23317(), ship.method_23318() + 1.0, ship.method_23321());
        }
        ship.method_36456(user.method_36454());
        ship.field_5982 = ship.method_36454();
        world.method_8649(ship);
        // Creative players keep the item; otherwise one item is removed, which empties the stack
        // because its size is one.
        if (!user.method_31549().field_7477) {
            stack.method_7934(1);
        }
        return class_1271.method_22427(stack);
    }

    /** 由子类创建对应的空船实体。 */
    protected abstract SmallAirshipEntity createShipEntity(class_1937 world);

    private static class_243 getSpawnPos(class_1657 user) {
        // Ray-casts 6 blocks along the look direction, ignoring fluids; a block hit spawns the
        // ship at the hit point, and any other result falls back to 3 blocks ahead of the player's
        // position.
        class_239 hitResult = user.method_5745(6.0, 0.0f, false);
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return hitResult.method_17784();
        }
        return user.method_19538().method_1019(user.method_5720().method_1021(3.0));
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Line order is base text, speed with two decimals, health as a whole number, mana as
        // current and max, one line per slot, subclass extras, and the usage hint last.
        super.method_7851(stack, context, tooltip, type);
        ShipData data = this.getShipData(stack);
        tooltip.add(class_2561.method_43469("tmw.item.small_airship.speed", String.format("%.2f", data.moveSpeed()))
                .method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43469("tmw.item.small_airship.health", String.format("%.0f", data.maxHealth()))
                .method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43469("tmw.item.small_airship.mana", data.mana(), data.maxMana())
                .method_27692(class_124.field_1078));
        this.appendSlotTooltip(stack, tooltip);
        this.appendExtraTooltip(stack, context, tooltip, type);
        tooltip.add(class_2561.method_43471("tmw.item.small_airship.usage").method_27692(class_124.field_1080));
    }

    protected void appendSlotTooltip(class_1799 stack, List<class_2561> tooltip) {
        // Iterates this.slots in declared order, so only slots this ship type exposes are listed
        // even if the component holds other keys; an empty slot shows the slot_empty text.
        for (SlotType slot : this.slots) {
            class_1799 accessory = this.getAccessory(stack, slot);
            class_2561 value = accessory.method_7960() ? class_2561.method_43471("tmw.item.small_airship.slot_empty")
                    .method_27692(class_124.field_1080) : class_2561.method_43471(accessory.method_7922())
                            .method_27692(class_124.field_1068);
            class_5250 line = class_2561.method_43469("tmw.item.small_airship.slot_line", slot.getDisplayName())
                    .method_27692(class_124.field_1065);
            line.method_10852(value);
            tooltip.add(line);
        }
    }

    /**
     * Empty hook for subclass-specific lines, inserted after the slot lines and before the usage
     * line.
     */
    protected void appendExtraTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
            class_1836 type) {
    }
}
