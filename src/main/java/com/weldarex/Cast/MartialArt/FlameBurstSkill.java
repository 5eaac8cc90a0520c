/*
 * Sets off an explosion on each qualifying entity near the caster. As proficiency rises toward
 * MAX_PRO, the search box grows and the cooldown shrinks. castFlameBurst pays MANA_COST fire mana
 * and calls StartCast, which grows the caster's bounding box by the scan radius and filters the
 * entities inside it. Each remaining entity goes to ExplodeAt, which creates an explosion at the
 * entity's position with the caster and the flameBurst damage source. It then deals
 * EXPLOSION_DAMAGE directly with the same source and adds particles and a sound.
 */
package com.weldarex.Cast.MartialArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.damage.tmwDamageTypes;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FlameBurstSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {
    /**
     * Charged in full even when no entity is in range, since the scan happens after payment.
     */
    public static final int MANA_COST = 15;
    /**
     * 技能熟练度满值。冷却缩减与扫描范围都按 当前熟练度 / 该值 的比例伸缩。
     */
    public static final float MAX_PRO = 200.0F;
    /** 冷却基准值：未获得熟练度时使用（tick，20 tick = 1 秒） */
    public static final int BASE_COOLDOWN = 300;
    /** 冷却下限：满熟练度时使用 */
    public static final int MIN_COOLDOWN = 160;
    /** 扫描半径下限：未获得熟练度时使用 */
    public static final double MIN_SCAN_RADIUS = 7.0;
    /** 扫描半径上限：满熟练度时使用 */
    public static final double MAX_SCAN_RADIUS = 14.0;
    public static final float EXPLOSION_POWER = 2.0f;
    public static final float EXPLOSION_DAMAGE = 20.0f;

    /** 根据熟练度计算扫描半径：[0, MAX_PRO] -> [MIN_SCAN_RADIUS, MAX_SCAN_RADIUS] */
    public static double getScanRadius(float pro) {
        // Clamping keeps t within [0, 1]; proficiency 100 gives t = 0.5 and radius 10.5, while 300
        // is capped at 14.
        float t = Math.max(0.0F, Math.min(pro / MAX_PRO, 1.0F));
        return MIN_SCAN_RADIUS + (MAX_SCAN_RADIUS - MIN_SCAN_RADIUS) * t;
    }

    /** 根据熟练度计算冷却时间（tick）：[0, MAX_PRO] -> [BASE_COOLDOWN, MIN_COOLDOWN] */
    public static int getCooldown(float pro) {
        float t = Math.max(0.0F, Math.min(pro / MAX_PRO, 1.0F));
        // Linear from 300 down to 160 ticks: proficiency 100 gives 300 - 140 * 0.5 = 230, and the
        // int cast truncates, so proficiency 1 gives 299.3, which becomes 299.
        return (int) (BASE_COOLDOWN + (MIN_COOLDOWN - BASE_COOLDOWN) * t);
    }

    @Override
    public class_2960 getCastId() {
        return CastList.FLAMEBURST_SKILL;
    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        return castFlameBurst(caster, getMobPro(caster));
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // The cooldown check comes first; if the cast fails afterwards, the else branch resets the
        // cooldown to 0.
        if (!CastCooldownManager.CanStart(player, CastList.FLAMEBURST_SKILL, getCooldown(getPro(player)))) return;
        if (castFlameBurst(player, getPro(player))) {
            addPro(player, (class_5819.method_43047().method_43057()) * (1 + class_5819.method_43047().method_43057()));
        } else {
            // 施法未成，不占用冷却
            CastCooldownManager.setCooldown(player.method_5667(), CastList.FLAMEBURST_SKILL, 0);
        }
    }

    public static boolean castFlameBurst(class_1309 caster, float pro) {
        if (caster == null || !(caster.method_37908() instanceof class_3218 world)) return false;
        EntityManaData data = caster.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) return false;
        if (!data.ReduceSpellMana(0, MANA_COST, 0, 0, 0, false, null, caster)) return false;
        StartCast(world, caster, getScanRadius(pro));
        return true;
    }

    public static void StartCast(class_3218 world, class_1309 caster, double radius) {
        class_1282 flameBurst = tmwDamageTypes.flameBurst(world, caster);
        double d = radius;
        // The caster's bounding box grown by the radius on every side, so the area is a box and
        // its corners reach farther than the radius.
        class_238 box = caster.method_5829().method_1014(d);
        // The caster is passed as the excluded entity, so it is not in its own target list.
        List<class_1297> targets = world.method_8335(caster, box);
        for (class_1297 entity : targets) {
            // Skips entities for which method_5805() is false, living entities for which
            // method_7325() is true, and class_1510 instances.
            if (!entity.method_5805()) continue;
            if (entity instanceof class_1309 living && living.method_7325()) continue;
            if (entity instanceof class_1510) continue;
            // The list is collected once, but method_5805() is checked as each entity is reached,
            // after the earlier explosions in the loop have gone off.
            ExplodeAt(world, flameBurst, caster, entity, entity.method_19538());
        }
        world.method_14199(
                class_2398.field_11240,
                caster.method_23317(), caster.method_23318() + 1.0, caster.method_23321(),
                20,
                0.5, 0.6, 0.5,
                0.02
        );
    }

    private static void ExplodeAt(class_3218 world,
                                  class_1282 flameBurst,
                                  class_1309 caster,
                                  class_1297 target,
                                  class_243 pos) {
        // Uses EXPLOSION_POWER, the true flag and field_40890, then follows with a direct hit of
        // EXPLOSION_DAMAGE from the same damage source.
        world.method_46407(
                caster,
                flameBurst,
                null,
                pos,
                EXPLOSION_POWER,
                true,
                class_1937.class_7867.field_40890
        );
        target.method_5643(flameBurst, EXPLOSION_DAMAGE);
        world.method_14199(
                class_2398.field_11240,
                pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
                20,
                0.4, 0.4, 0.4,
                0.02
        );
        world.method_14199(
                class_2398.field_11236,
                pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
                3,
                0.5, 0.5, 0.5,
                0.0
        );
        world.method_60511(
                null,
                pos.field_1352, pos.field_1351, pos.field_1350,
                class_3417.field_15152,
                class_3419.field_15248,
                1.0f, 1.0f
        );
    }
}
