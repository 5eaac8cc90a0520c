/*
 * Builds a weapon stack's attribute modifiers, durability and tool rules from a stored base
 * attribute map plus the accessories in the weapon's declared slots, and lists slot contents,
 * mining speed and remaining durability in the tooltip. The sweeping arc attack starts in
 * performArcAttack. It either resolves at once through doArcAttack or queues a copy of the stack
 * in a shared static map, which an end-of-tick server handler counts down. doArcAttack gathers
 * targets by a crosshair ray and by horizontal angle, distance and block sight lines, then spends
 * mana before it deals damage and wears the held item. For crafting, supplied ingredient sets are
 * scored against subclass presets with a count-weighted Jaccard ratio, and new base attributes
 * come from a subclass hook.
 */
package com.weldarex.item.Weapon;

import com.weldarex.component.AccessoryData;
import com.weldarex.component.AttributeInfo;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.WeaponBaseAttribute;
import com.weldarex.component.WeaponData;
import com.weldarex.component.tmwComponent;
import com.weldarex.tmw;
import com.weldarex.tmwAttributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Subclasses supply the preset ingredient sets and the attribute calculation; the slot array fixed
 * at construction drives the accessory bonuses, the range bonuses and the tooltip lines.
 */
public abstract class AbstractWeaponItem extends class_1792 {
    /**
     * Order of this array is the order of the slot lines in the tooltip; refreshAttributes,
     * calculateTotalSpeedBonus and getInstalledAccessoryIds each tolerate it being null.
     */
    public final SlotType[] slots;

    protected AbstractWeaponItem(class_1792.class_1793 settings, SlotType[] slots, class_1814 rarity) {
        // The settings are adjusted with a count of 1 and the given rarity before the superclass
        // receives them.
        super(settings.method_7889(1).method_7894(rarity));
        this.slots = slots;
    }

    /**
     * Recomputes the modifier component from scratch each call: the base map (or fallback
     * defaults), plus accessory bonuses summed per attribute over the declared slots. Example:
     * base damage 5 and two accessories adding 1.5 and 2 give a damage modifier of 8.5.
     */
    public void refreshAttributes(class_1799 stack) {
        WeaponData data = stack.method_57824(tmwComponent.WEAPON_DATA);
        WeaponBaseAttribute baseAttribute = stack.method_57824(tmwComponent.WEAPON_BASE_ATTRIBUTE);

        Map<class_6880<class_1320>, Float> finalAttributes = new HashMap<>();

        if (baseAttribute != null) {
            finalAttributes.putAll(baseAttribute.attribute());
        } else {
            // Fallback used when the stack has no base attribute component: 5 damage, -2.4 speed,
            // 1 mana cost, 100 durability.
            finalAttributes.putIfAbsent(class_5134.field_23721, 5.0f);
            finalAttributes.putIfAbsent(class_5134.field_23723, -2.4f);
            finalAttributes.putIfAbsent(tmwAttributes.MANA_COST, 1.0f);
            finalAttributes.putIfAbsent(tmwAttributes.DURABILITY, 100.0f);
        }

        if (data != null && slots != null) {
            for (SlotType slot : slots) {
                AttributeInfo info = data.slots().get(slot);
                if (info != null && info.accessoryData() != null) {
                    info.accessoryData().attributes().forEach((attribute, value) -> {
                        // Float::sum adds accessory values onto existing entries and inserts
                        // attributes the base map did not have.
                        finalAttributes.merge(attribute, value, Float::sum);
                    });
                }
            }
        }

        // Durability falls back to 1 when neither base nor accessories set it; the float is
        // truncated and then clamped to at least 1, so 0.7 becomes 1 and 150.9 becomes 150.
        float durability = finalAttributes.getOrDefault(tmwAttributes.DURABILITY, 1.0f);
        stack.method_57379(class_9334.field_50072, Math.max(1, (int) durability));

        class_9285.class_9286 builder = class_9285.method_57480();

        // Damage defaults to 0 here rather than the 5 of the fallback map; that only matters when
        // a base map exists without a damage entry.
        float finalDamage = finalAttributes.getOrDefault(class_5134.field_23721, 0.0f);
        float finalSpeed = finalAttributes.getOrDefault(class_5134.field_23723, -2.4f);

        // Damage and speed use the fixed field_8006 and field_8001 identifiers with field_6328,
        // which applyOperations treats as a flat addition, in slot group class_9274.field_49216.
        builder.method_57487(class_5134.field_23721,
                new class_1322(field_8006, finalDamage, class_1322.class_1323.field_6328),
                class_9274.field_49216);
        builder.method_57487(class_5134.field_23723,
                new class_1322(field_8001, finalSpeed, class_1322.class_1323.field_6328),
                class_9274.field_49216);

        // Every other attribute, including mana cost and durability, gets its own modifier whose
        // identifier comes from the method_26830 string with each ':' replaced by '.' before
        // method_60654 parses it.
        for (Map.Entry<class_6880<class_1320>, Float> entry : finalAttributes.entrySet()) {
            class_6880<class_1320> attribute = entry.getKey();
            float value = entry.getValue();

            if (!attribute.equals(class_5134.field_23721) && !attribute.equals(class_5134.field_23723)) {
                builder.method_57487(attribute,
                        new class_1322(
                                class_2960.method_60654(attribute.comp_349().method_26830().replace(":", ".")),
                                value,
                                class_1322.class_1323.field_6328),
                        class_9274.field_49216);
            }
        }
        // Replaces the whole component, so modifiers from an earlier refresh or from
        // SetBaseAttackAttribute (which uses slot group field_49217) are discarded.
        stack.method_57379(class_9334.field_49636, builder.method_57486());
    }

    /**
     * Rebuilds the tool rules as three entries: the original first rule, a copy of the original
     * last rule with its speed raised by the accessory bonus, then the original last rule.
     * Example: [inverse 0.5, tag 6.0] with bonus 2 becomes [inverse 0.5, tag 8.0, tag 6.0].
     * Calling it again reads the same first and last rules, so the result stays three rules and
     * the bonus is not compounded. A single-rule component yields that rule, its boosted copy, and
     * the rule again.
     */
    public void refreshToolAttributes(class_1799 stack) {
        WeaponData data = stack.method_57824(tmwComponent.WEAPON_DATA);

        float totalSpeedBonus = 0f;

        if (data != null) {
            totalSpeedBonus = calculateTotalSpeedBonus(data);
        }
        // Without a tool component nothing is written and the bonus computed above is dropped.
        class_9424 originalTool = stack.method_57824(class_9334.field_50077);
        if (originalTool == null) {
            return;
        }

        List<class_9424.class_9425> currentRules = originalTool.comp_2498();

        if (currentRules.isEmpty()) {
            return;
        }

        class_9424.class_9425 initialRule = currentRules.getLast();
        List<class_9424.class_9425> newRules = new ArrayList<>();
        newRules.add(currentRules.getFirst());
        // A last rule with no speed starts from 0, so the new speed is just the bonus.
        float newSpeed = 0f;
        if (initialRule.comp_2502().isPresent()) {
            newSpeed = initialRule.comp_2502().get();
        }
        newSpeed += totalSpeedBonus;

        newRules.add(new class_9424.class_9425(
                initialRule.comp_2501(),
                Optional.of(newSpeed),
                initialRule.comp_2503()
        ));
        newRules.add(initialRule);

        // Keeps the original comp_2499 value and passes 1 as the last argument, as createComponent
        // does.
        class_9424 enhancedTool = new class_9424(
                newRules,
                originalTool.comp_2499(),
                1
        );
        stack.method_57379(class_9334.field_50077, enhancedTool);
    }

    /**
     * Sums toolSpeedBonus over this weapon's declared slots only; accessories under other slot
     * keys are ignored, and a null at any level yields 0 instead of an exception.
     */
    private float calculateTotalSpeedBonus(WeaponData data) {
        float bonus = 0f;
        if (data == null) {
            return bonus;
        }

        if (data.slots() == null || data.slots().isEmpty()) {
            return bonus;
        }

        if (this.slots == null) {
            return bonus;
        }

        for (SlotType slot : this.slots) {
            AttributeInfo slotInfo = data.slots().get(slot);
            if (slotInfo != null) {
                AccessoryData accessoryData = slotInfo.accessoryData();
                if (accessoryData != null) {
                    bonus += accessoryData.toolSpeedBonus();
                }
            }
        }
        return bonus;
    }

    /**
     * The attribute component is rebuilt only when it is missing or empty, so accessory changes do
     * not show up here until another refresh.
     */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // On the server, GeckoLib's GeoItem.getOrAssignId gives the stack an animation id when its
        // item implements GeoItem.
        if (world instanceof class_3218 serverWorld && stack.method_7909() instanceof GeoItem) {
            GeoItem.getOrAssignId(stack, serverWorld);
        }

        // A non-empty modifier list is left alone, which keeps this per-tick callback from
        // rebuilding the component every tick.
        class_9285 modifiers = stack.method_57824(class_9334.field_49636);
        if (modifiers == null || modifiers.comp_2393().isEmpty()) {
            refreshAttributes(stack);
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Rebuilding before the superclass call makes the listed modifiers reflect the accessories
        // installed right now.
        refreshAttributes(stack);

        super.method_7851(stack, context, tooltip, type);

        WeaponData data = stack.method_57824(tmwComponent.WEAPON_DATA);

        // Each slot line joins the slot's display name with the accessory's item translation key,
        // built as item.<namespace>.<path>, or a fixed placeholder when the slot is empty or the
        // stack has no weapon data.
        for (SlotType slot : slots) {
            class_5250 slotText = class_2561.method_43470(slot.getDisplayName() + "：")
                    .method_27692(class_124.field_1068);

            class_2960 accessoryId = null;
            if (data != null) {
                accessoryId = data.getAccessoryId(slot);
            }

            class_5250 accessoryText;

            if (accessoryId == null) {
                accessoryText = class_2561.method_43470("空")
                        .method_27692(class_124.field_1080);
            } else {
                String translationKey = "item." + accessoryId.method_12836() + "." + accessoryId.method_12832();
                accessoryText = class_2561.method_43471(translationKey)
                        .method_27692(class_124.field_1080);
            }

            class_5250 combined = slotText.method_27661();
            combined.method_10852(accessoryText);
            tooltip.add(combined);
        }

        // Reads the speed from the rule at index 1, which after refreshToolAttributes is the
        // boosted copy and, for a component from createComponent, is the tag rule; with no speed
        // there it shows 0.
        class_9424 toolData = stack.method_57824(class_9334.field_50077);
        float speed = 0;
        if (toolData != null) {
            if (toolData.comp_2498() != null && toolData.comp_2498().get(1).comp_2502().isPresent())
                speed = toolData.comp_2498().get(1).comp_2502().get();
            tooltip.add(class_2561.method_43470("挖掘速度：" + speed).method_27692(class_124.field_1062));
        }

        // Remaining durability is method_7936 minus method_7919, the same pair that doArcAttack
        // increments and compares when wearing the item.
        tooltip.add(class_2561.method_43470("耐久度：" + (stack.method_7936() - stack.method_7919()))
                .method_27692(class_124.field_1062));
    }

    /**
     * Has no body, so nothing happens here unless a subclass overrides it.
     */
    public void OnAttack(class_1799 stack, class_1657 user, WeaponActionType actionType) {

    }

    // ========== 扇形攻击 ==========

    public record AccessoryRangeBonus(float distanceBonus, float rangeBonusDegrees) {
    }

    // 配件距离/角度加成映射表（key = 配件物品ID），注册时填充
    private static final Map<class_2960, AccessoryRangeBonus> ACCESSORY_RANGE_BONUS = new HashMap<>();

    // 注册该配件的扇形攻击加成
    public static void registerAccessoryRangeBonus(class_2960 accessoryId, float distanceBonus, float rangeBonusDegrees) {
        // A later registration for the same accessory id replaces the earlier bonus.
        ACCESSORY_RANGE_BONUS.put(accessoryId, new AccessoryRangeBonus(distanceBonus, rangeBonusDegrees));
    }

    // 获取当前武器已安装的配件ID
    protected Set<class_2960> getInstalledAccessoryIds(class_1799 stack) {
        // Ids go into a set, so two slots holding the same accessory count once in the distance
        // and angle bonuses.
        Set<class_2960> ids = new HashSet<>();
        WeaponData data = stack.method_57824(tmwComponent.WEAPON_DATA);
        if (data == null || slots == null)
            return ids;
        for (SlotType slot : slots) {
            class_2960 id = data.getAccessoryId(slot);
            if (id != null)
                ids.add(id);
        }
        return ids;
    }

    // 计算距离加成（累加）
    protected float getAttackDistanceBonus(class_1799 stack) {
        // Example: installed accessories registered with distance bonuses 0.5 and 1.0 give 1.5;
        // accessories without a registration add nothing.
        float bonus = 0f;
        for (class_2960 id : getInstalledAccessoryIds(stack)) {
            AccessoryRangeBonus b = ACCESSORY_RANGE_BONUS.get(id);
            if (b != null)
                bonus += b.distanceBonus();
        }
        return bonus;
    }

    // 计算角度加成（累加）
    protected float getAttackRangeBonus(class_1799 stack) {
        // Same summation over rangeBonusDegrees; the base getAttackRange does not call it, so a
        // subclass has to add it in itself.
        float bonus = 0f;
        for (class_2960 id : getInstalledAccessoryIds(stack)) {
            AccessoryRangeBonus b = ACCESSORY_RANGE_BONUS.get(id);
            if (b != null)
                bonus += b.rangeBonusDegrees();
        }
        return bonus;
    }

    /**
     * 获取武器基础攻击距离（子类可重写基础值）
     */
    public float getAttackDistance(class_1657 player, class_1799 stack) {
        // With no accessories the reach is 2; doArcAttack uses it to grow the search box and as
        // the horizontal distance limit.
        float base = 2.0F;
        return base + getAttackDistanceBonus(stack);
    }

    /**
     * 获取武器扇形角度（子类重写）
     */
    public float getAttackRange(class_1657 player, class_1799 stack) {
        // At 0 degrees doArcAttack's minDot is cos 0 = 1, so apart from the crosshair target only
        // targets exactly in the horizontal look direction pass the angle test.
        return 0f;
    }

    /**
     * 获取武器本身攻击伤害（不含玩家附魔等）
     * 通过 applyOperations 计算属性组件中攻击伤害属性修改器的最终值
     */
    protected float getWeaponAttackDamage(class_1799 stack) {
        // Starts from 1.0 and folds in each damage modifier via applyOperations; a stored flat +5
        // gives 6, and no component gives 1.
        class_9285 comp = stack.method_57824(class_9334.field_49636);
        if (comp == null)
            return 1.0F;
        return (float) applyOperations(comp, 1.0, class_1304.field_6173);
    }

    /**
     * 执行扇形范围攻击，并管理前摇延迟
     *
     * @param player        攻击者
     * @param stack         武器物品堆
     * @param primaryTarget 主目标实体
     */
    public void performArcAttack(class_3222 player, class_1799 stack, class_1297 primaryTarget) {
        player.method_51469();
        // A positive delay defers the hit. The stack is copied with method_7972, so later changes
        // to the held stack do not alter the queued attack, and the primary target is not carried
        // over.
        int delay = getAttackDelay(player, stack);

        if (delay > 0) {
            if (!player.method_29504() && !(player.method_51469() == null)) {
                scheduleArcAttack(player, stack.method_7972(), delay);
            }
        }else{
            doArcAttack(player, stack, primaryTarget);
        }
    }

    /**
     * 获取攻击命中前等待的延迟 tick 数（前摇）
     */
    public int getAttackDelay(class_1657 player, class_1799 stack) {
        // Default 0 makes performArcAttack resolve the attack immediately.
        return 0;
    }

    /**
     * 即时执行扇形攻击逻辑：查找目标、计算伤害、消耗魔力/耐久。
     *
     * @param player        攻击者
     * @param stack         攻击使用的武器物品堆（前摇结算时为启动攻击时的快照）
     * @param primaryTarget 主目标实体（可为空）
     */
    public void doArcAttack(class_3222 player, class_1799 stack, @Nullable class_1297 primaryTarget) {
        class_3218 world = player.method_51469();

        float maxDist = getAttackDistance(player, stack);
        float rangeDegrees = getAttackRange(player, stack);
        // minDot is the cosine of half the arc: a 90 degree arc gives cos 45° ≈ 0.707, admitting
        // targets within 45° either side of the horizontal look direction.
        double minDot = Math.cos(Math.toRadians(rangeDegrees) / 2.0);

        float damage;
        // Any exception while reading modifiers falls back to 1 damage.
        try {
            damage = getWeaponAttackDamage(stack);
        } catch (Exception e) {
            damage = 1.0F;
        }

        float cooldownProgress = player.method_7261(0.5f);
        // Scales damage by 0.2 + 0.8·p²: full charge p=1 keeps 100%, p=0.5 gives 0.2+0.2 = 40%, an
        // uncharged swing gives 20%.
        float cooldownScale = 0.2f + cooldownProgress * cooldownProgress * 0.8f;
        damage *= cooldownScale;

        class_243 eye = player.method_33571();
        // The look vector is normalised so the dot products and the crosshair ray length use true
        // distances.
        class_243 look = player.method_5828(1.0f).method_1029();

        // 主目标：与准星方向相交的实体，明确型武器用于保证攻击动作命中准星指向的目标
        class_1309 crosshairTarget = getCrosshairTargetEntity(player, world, eye, look, maxDist);

        List<class_1309> hitTargets = new ArrayList<>();
        // Candidates come from the player's box grown by maxDist on each side, using the same
        // entity predicate as the crosshair search.
        class_238 box = player.method_5829().method_1014(maxDist);
        for (class_1297 entity : world.method_8333(
                player, box,
                e -> e instanceof class_1309 && e.method_5805() && !e.method_7325()
        )) {
            class_1309 target = (class_1309) entity;
            if (target == player)
                continue;
            // crosshairTarget 直接放行，跳过几何判断，防止因边界问题漏过准星目标
            if (target == crosshairTarget) {
                hitTargets.add(target);
                continue;
            }
            // Coarse reach test: the target's box grown by maxDist must overlap the player's box
            // before the angle and sight checks run.
            if (!target.method_5829().method_1014(maxDist).method_994(player.method_5829()))
                continue;
            if (canHitTarget(world, player, target, eye, look, maxDist, minDot))
                hitTargets.add(target);
        }

        // With no targets, no mana or durability is spent; method_7350 is still called on each
        // exit path from here on.
        if (hitTargets.isEmpty()) {
            player.method_7350();
            return;
        }

        // Mana is charged once per swing, after targets are known; on failure a message is shown
        // and no damage is dealt.
        if (!checkAndConsumeMana(player, stack)) {
            player.method_7353(
                    class_2561.method_43470("§c灵力不足！").method_27692(class_124.field_1061),
                    true
            );
            player.method_7350();
            return;
        }

        // Each collected target takes the same scaled damage from a source built for the player,
        // with no falloff by distance or angle.
        for (class_1309 target : hitTargets) {
            target.method_5643(
                    world.method_48963().method_48802(player),
                    damage
            );
        }

        // Unless method_7337 holds, wear goes to the current main-hand stack, not the stack
        // argument (a snapshot for delayed attacks): one point is added, and the stack shrinks by
        // one once damage reaches its maximum.
        if (!player.method_7337()) {
            class_1799 mainHand = player.method_6047();
            mainHand.method_7974(mainHand.method_7919() + 1);
            if (mainHand.method_7919() >= mainHand.method_7936()) {
                mainHand.method_7934(1);
            }
        }

        player.method_7350();
    }

    @Nullable
    private static class_1309 getCrosshairTargetEntity(class_3222 player, class_3218 world,
            class_243 eye, class_243 look, double maxDist) {
        // The ray reaches 1 block past maxDist and candidates come from a box 2 blocks wider, so
        // targets at the reach edge are still found; boxes grow by 0.1 and the hit nearest the eye
        // wins, or null if the ray meets nobody.
        class_243 end = eye.method_1019(look.method_1021(maxDist + 1.0));
        class_1309 best = null;
        double bestDistSq = Double.MAX_VALUE;
        for (class_1297 entity : world.method_8333(
                player,
                player.method_5829().method_1014(maxDist + 2.0),
                e -> e instanceof class_1309 && e.method_5805() && !e.method_7325()
        )) {
            class_1309 target = (class_1309) entity;
            if (target == player)
                continue;
            Optional<class_243> hit = target.method_5829().method_1014(0.1).method_992(eye, end);
            if (hit.isPresent()) {
                double distSq = hit.get().method_1025(eye);
                if (distSq < bestDistSq) {
                    bestDistSq = distSq;
                    best = target;
                }
            }
        }
        return best;
    }

    /**
     * 判断 target 是否可被 player 的扇形攻击命中。
     * 依次检查：在扇形 XZ 角度内 → 距离内 → 三点任一视线通畅（判定矩形只需一处可见）。
     */
    private static boolean canHitTarget(class_3218 world, class_3222 player, class_1309 target,
            class_243 eye, class_243 look, double maxDist, double minDot) {
        class_238 targetBox = target.method_5829();
        class_243 center = targetBox.method_1005();

        // XZ 平面角度检测
        class_243 lookH = new class_243(look.method_10216(), 0, look.method_10215());
        class_243 toCenter = new class_243(center.method_10216() - eye.method_10216(), 0,
                center.method_10215() - eye.method_10215());
        // The angle uses horizontal components only, so vertical aim is ignored and a target below
        // or above still passes when it is in front.
        double hDist = toCenter.method_1033();
        // A target centred on the eye column, or a look with no horizontal part, returns true at
        // once, skipping the distance and sight checks.
        if (hDist < 0.0001)
            return true;
        toCenter = toCenter.method_1021(1.0 / hDist);
        if (lookH.method_1027() < 0.0001)
            return true;
        lookH = lookH.method_1029();
        if (lookH.method_1026(toCenter) < minDot)
            return false;

        // Distance here is horizontal, from the eye to the box centre.
        if (hDist > maxDist)
            return false;

        // Sight probes sit 0.1 inside the box bottom and top on the centre column; any one clear
        // ray is enough.
        class_243 feet = new class_243(center.method_10216(), targetBox.field_1322 + 0.1, center.method_10215());
        class_243 head = new class_243(center.method_10216(), targetBox.field_1325 - 0.1, center.method_10215());
        return isLineOfSightClear(world, player, eye, feet)
                || isLineOfSightClear(world, player, eye, center)
                || isLineOfSightClear(world, player, eye, head);
    }

    /**
     * 判断从 from 到 to 之间是否没有硬方块遮挡。
     * 允许 0.25 的平方距离容差，即方块命中点比目标近不超过该值时视为「可见」。
     */
    private static boolean isLineOfSightClear(class_3218 world, class_3222 player, class_243 from, class_243 to) {
        class_3959 ctx = new class_3959(
                from, to,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        );
        class_239 hit = world.method_17742(ctx);
        // Only a block hit can block. The 0.25 compares squared distances: with the target at
        // squared distance 16, a block hit at 15.8 is tolerated (not below 15.75), while one at 15
        // blocks the line.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            double blockDist = hit.method_17784().method_1025(from);
            double targetDist = to.method_1025(from);
            return !(blockDist < targetDist - 0.25);
        }
        return true;
    }

    // ========== 扇形攻击调度器 ==========

    private record PendingAttack(
            class_1657 player,
            class_1799 stack,
            int remainTicks
    ) {
    }

    // 使用 IdentityHashMap 以玩家对象为 key，线程安全且准确
    private static final Map<class_3222, PendingAttack> PENDING_ATTACKS =
            Collections.synchronizedMap(new IdentityHashMap<>());

    /**
     * Set by the first registerAttackScheduler call; later calls return early, which stops a
     * second handler from counting each pending attack down twice per tick.
     */
    private static boolean schedulerRegistered = false;

    /**
     * 注册扇形攻击服务端 Tick 调度器（只注册一次）。
     */
    public static void registerAttackScheduler() {
        if (schedulerRegistered)
            return;
        schedulerRegistered = true;

        // Each queue change happens inside removeIf while the map's own lock is held, as
        // Collections.synchronizedMap requires for iteration; returning true drops the entry.
        ServerTickEvents.END_SERVER_TICK.register((ServerTickEvents.EndTick) server -> {
            synchronized (PENDING_ATTACKS) {
                PENDING_ATTACKS.entrySet().removeIf(entry -> {
                    class_3222 player = entry.getKey();

                    // 玩家已离线或死亡：直接删除，防止内存泄漏
                    if (player == null || !player.method_5805() || player.method_14239()
                            || player.method_51469() == null) {
                        return true;
                    }

                    // Switching the main-hand item type cancels the queued attack before any
                    // countdown.
                    PendingAttack pending = entry.getValue();

                    // 检查玩家当前手持物品是否仍是启动时的同一类型
                    if (player.method_6047().method_7909() != pending.stack().method_7909())
                        return true;

                    // Example: delay 3 queues remainTicks 3; the first two ticks store 2 and 1,
                    // the third reaches 0 and resolves, so the hit lands on the third end of tick
                    // after scheduling.
                    int newRemain = pending.remainTicks() - 1;
                    if (newRemain > 0) {
                        // Records are immutable, so the countdown is written back by replacing the
                        // entry's value.
                        entry.setValue(new PendingAttack(pending.player(), pending.stack(), newRemain));
                        return false;
                    }

                    // 延迟到期，执行真正的攻击判定
                    class_1799 stack = pending.stack();
                    // The item is taken from the queued copy; with a null primary target
                    // doArcAttack relies on its own crosshair search.
                    class_1792 itemType = stack.method_7909();
                    if (itemType instanceof AbstractWeaponItem weapon) {
                        try {
                            // Exceptions are logged and swallowed so the handler keeps running;
                            // the entry is removed in either case.
                            weapon.doArcAttack(player, stack, null);
                        } catch (Exception e) {
                            tmw.LOGGER.warn("前摇攻击结算异常：", e);
                        }
                    }
                    return true;
                });
            }
        });
    }

    private static void scheduleArcAttack(class_1657 player, class_1799 stack, int delayTicks) {
        // Other players are ignored; a new schedule for the same player replaces any pending one,
        // and the delay is at least 1 tick.
        if (player instanceof class_3222 serverPlayer) {
            PENDING_ATTACKS.put(serverPlayer, new PendingAttack(serverPlayer, stack, Math.max(1, delayTicks)));
        }
    }

    /**
     * Folds the modifiers on class_5134.field_23721 into base, in list order: field_6328 adds the
     * value, field_6330 adds value times the original base, field_6331 adds value times the
     * running total. Example: base 1, +5 flat, then 0.5 of the last kind: 1+5=6, then 6+3=9.
     */
    public static double applyOperations(class_9285 data, double base, class_1304 slot) {
        double d = base;
        for (class_9285.class_9287 entry : data.comp_2393()) {

            if (entry.comp_2395().equals(class_5134.field_23721)) {
                double e = entry.comp_2396().comp_2449();
                double d1 = d;
                double d2 = switch (entry.comp_2396().comp_2450()) {
                    case field_6328 -> e;
                    case field_6330 -> e * base;
                    case field_6331 -> e * d;
                };
                d = d1 + d2;
            }
        }
        return d;
    }

    @Override
    public void method_7843(class_1799 stack, class_1937 world) {
        // After the superclass handling, a stack with base attributes has its damage, speed and
        // mana cost modifiers and its durability reset from that map, without accessory bonuses.
        super.method_7843(stack, world);

        WeaponBaseAttribute data = stack.method_57824(tmwComponent.WEAPON_BASE_ATTRIBUTE);
        if (data == null) {
            return;
        }

        SetBaseAttackAttribute(stack, data.attribute());
    }

    /**
     * Writes damage, speed and mana cost modifiers under class_9274.field_49217. Its defaults
     * differ from refreshAttributes: speed -5 and mana cost 0 when absent.
     */
    private static void SetBaseAttackAttribute(class_1799 weaponStack, Map<class_6880<class_1320>, Float> attribute) {
        float damage = attribute.getOrDefault(class_5134.field_23721, 0.0f);
        float speed = attribute.getOrDefault(class_5134.field_23723, -5.0f);
        float manaCost = attribute.getOrDefault(tmwAttributes.MANA_COST, 0.0f);
        float durability = attribute.getOrDefault(tmwAttributes.DURABILITY, 1.0f);

        class_9285 component = class_9285.method_57480()
                .method_57487(class_5134.field_23721,
                        new class_1322(field_8006, damage, class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57487(class_5134.field_23723,
                        new class_1322(field_8001, speed, class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57487(tmwAttributes.MANA_COST,
                        new class_1322(class_2960.method_60655("tmw", "mana_cost"), manaCost, class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57486();
        // Durability is truncated but not clamped here, so 0.5 becomes 0, unlike refreshAttributes
        // which keeps at least 1.
        weaponStack.method_57379(class_9334.field_50072, (int) durability);
        weaponStack.method_57379(class_9334.field_49636, component);
    }

    /**
     * Score from 0 to 1, weighted 60% on the main ingredients' match and 40% on the others; main
     * ratio 1 and other ratio 0.5 give 0.6+0.2 = 0.8.
     */
    public float isValidCrafting(
            Set<class_1799> mainStacks,
            Set<class_1799> otherStacks
    ) {
        Set<class_1799> presetMain = getPreSetMainStack();
        Set<class_1799> presetOther = getPreSetOtherStack();

        Map<class_1792, Integer> inputMainMap = convertToItemCountMap(mainStacks);
        Map<class_1792, Integer> presetMainMap = convertToItemCountMap(presetMain);
        Map<class_1792, Integer> inputOtherMap = convertToItemCountMap(otherStacks);
        Map<class_1792, Integer> presetOtherMap = convertToItemCountMap(presetOther);

        float mainRatio = calculateQuantityJaccard(inputMainMap, presetMainMap);
        float otherRatio = calculateQuantityJaccard(inputOtherMap, presetOtherMap);

        return mainRatio * 0.6f + otherRatio * 0.4f;
    }

    /**
     * A null set gives an empty map; stacks for which method_7960 is true are skipped, and counts
     * of the same item across stacks are summed.
     */
    private Map<class_1792, Integer> convertToItemCountMap(Set<class_1799> itemStacks) {
        Map<class_1792, Integer> itemCountMap = new HashMap<>();

        if (itemStacks == null) {
            return itemCountMap;
        }

        for (class_1799 stack : itemStacks) {
            if (!stack.method_7960()) {
                class_1792 item = stack.method_7909();
                itemCountMap.merge(item, stack.method_7947(), Integer::sum);
            }
        }

        return itemCountMap;
    }

    /**
     * Quantity-weighted Jaccard: sum of per-item minimum counts over sum of maximum counts.
     * Example: preset {A:2, B:1} and input {A:1, C:1} give 1 over 2+1+1, so 0.25. An empty preset
     * scores 1 only for empty input.
     */
    private float calculateQuantityJaccard(
            Map<class_1792, Integer> inputMap,
            Map<class_1792, Integer> presetMap
    ) {
        if (presetMap.isEmpty()) {
            return inputMap.isEmpty() ? 1.0f : 0.0f;
        }

        int intersection = 0;
        int union = 0;

        Set<class_1792> allItems = new HashSet<>(presetMap.keySet());
        allItems.addAll(inputMap.keySet());

        for (class_1792 item : allItems) {
            int inputQty = inputMap.getOrDefault(item, 0);
            int presetQty = presetMap.getOrDefault(item, 0);

            intersection += Math.min(inputQty, presetQty);
            union += Math.max(inputQty, presetQty);
        }

        // Reached only when every summed count is 0, which is treated as a full match.
        if (union == 0) {
            return 1.0f;
        }

        return (float) intersection / union;
    }

    public abstract Set<class_1799> getPreSetMainStack();

    protected abstract Set<class_1799> getPreSetOtherStack();

    /**
     * The subclass fills a fresh map from the ingredients; it is stored as the base attribute
     * component that refreshAttributes later starts from, and applied to modifiers and durability
     * right away.
     */
    public void calculateAttributes(class_1799 product, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        Map<class_6880<class_1320>, Float> attrMap = new HashMap<>();
        calculateAndModifyAttributes(attrMap, mainStacks, otherStacks);

        WeaponBaseAttribute data = new WeaponBaseAttribute(attrMap);
        product.method_57379(tmwComponent.WEAPON_BASE_ATTRIBUTE, data);
        SetBaseAttackAttribute(product, attrMap);
    }

    protected abstract void calculateAndModifyAttributes(
            Map<class_6880<class_1320>, Float> attributes,
            Set<class_1799> mainStacks,
            Set<class_1799> otherStacks
    );

    public static void AttackRuleRegister() {
        // Also makes sure the tick scheduler exists; this callback starts no arc attack itself.
        registerAttackScheduler();
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (player instanceof class_3222 serverPlayer) {
                class_1799 stack = player.method_5998(hand);
                class_1792 item = stack.method_7909();
                // A server player attacking with one of these weapons gets class_1269.field_5814;
                // everything else gets class_1269.field_5811.
                if (item instanceof AbstractWeaponItem weapon) {
                    return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Fails when the player has no mana attachment or the stack has no MANA_COST modifier. The
     * first such modifier's value, truncated to int, goes in the fourth amount position of
     * ReduceMutipleMana, whose result is returned.
     */
    private static boolean checkAndConsumeMana(class_3222 player, class_1799 stack) {
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) {
            return false;
        }

        class_9285 component = stack.method_57824(class_9334.field_49636);
        if (component == null || component.comp_2393().isEmpty()) {
            // An empty or missing modifier list is first filled with defaults, so a mana cost of 1
            // applies.
            ensureDefaultAttributes(stack);
            component = stack.method_57824(class_9334.field_49636);
            if (component == null) {
                return false;
            }
        }

        for (class_9285.class_9287 entry : component.comp_2393()) {
            if (entry.comp_2395().equals(tmwAttributes.MANA_COST)) {
                int manaCost = (int) entry.comp_2396().comp_2449();
                return data.ReduceMutipleMana(0, 0, 0, manaCost, 0, false, null, player);
            }
        }

        return false;
    }

    /**
     * Uses the same values as the refreshAttributes fallback, but durability is written only as
     * the component, not also as a modifier.
     */
    private static void ensureDefaultAttributes(class_1799 stack) {
        float manaCost = 1.0f;
        float damage = 5.0f;
        float speed = -2.4f;

        class_9285 component = class_9285.method_57480()
                .method_57487(class_5134.field_23721,
                        new class_1322(field_8006, damage, class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57487(class_5134.field_23723,
                        new class_1322(field_8001, speed, class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57487(tmwAttributes.MANA_COST,
                        new class_1322(class_2960.method_60655("tmw", "mana_cost"), manaCost, class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57486();
        stack.method_57379(class_9334.field_50072, 100);
        stack.method_57379(class_9334.field_49636, component);
    }

    /**
     * Two rules: blocks in InverseTag get speed 0.5 with the flag false, blocks in ToolMiningtag
     * get the multiplier with it true. refreshToolAttributes keeps the first and takes its base
     * speed from the last.
     */
    public static class_9424 createComponent(class_6862<class_2248> ToolMiningtag, class_6862<class_2248> InverseTag, float MiningSpeedMultiplier) {
        return new class_9424(
                List.of(
                        new class_9424.class_9425(
                                class_7923.field_41175.method_40260(InverseTag),
                                Optional.of(0.5f),
                                Optional.of(false)),
                        new class_9424.class_9425(
                                class_7923.field_41175.method_40260(ToolMiningtag),
                                Optional.of(MiningSpeedMultiplier),
                                Optional.of(true))
                ),
                1.0F,
                1);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // For a server player, the main-hand stack is refreshed (not necessarily the stack in the
        // used hand) before the normal use handling; both branches return the superclass result.
        if (user instanceof class_3222 player) {
            class_1799 stack = player.method_6047();
            if (stack.method_7909() instanceof AbstractWeaponItem abstractWeaponItem) {
                abstractWeaponItem.refreshAttributes(stack);
                abstractWeaponItem.refreshToolAttributes(stack);
            }
            return super.method_7836(world, user, hand);
        }
        return super.method_7836(world, user, hand);
    }
}
