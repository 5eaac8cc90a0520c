/*
 * Starts a flame breath: one FlameJetEntity right away, plus a tmwEffect.FLAMEBREATH effect
 * lasting DURATION ticks. While that effect runs, tickEffect spawns another jet every JET_INTERVAL
 * ticks. castFlameBreath does the work shared by mobs and players and pays a flat MANA_COST of
 * fire mana. The player path adds a proficiency-scaled cooldown and a proficiency gain, and clears
 * the cooldown when the cast fails.
 */
package com.weldarex.Cast.MartialArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.CastEntity.FlameJetEntity;

import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FlameBreathSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {
    public static final int MANA_COST = 5;
    /**
     * At a 10-tick interval, 100 ticks gives about ten further jets from tickEffect on top of the
     * first one.
     */
    public static final int DURATION = 100;
    public static final int JET_INTERVAL = 10;

    @Override
    public class_2960 getCastId() {
        return CastList.FLAMEBREATH_SKILL;
    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        return castFlameBreath(caster, getMobPro(caster));
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // Cooldown is 400 ticks minus half the proficiency, truncated; proficiency 200 gives 300.
        if (!CastCooldownManager.CanStart(player, CastList.FLAMEBREATH_SKILL,
                (int) (400 - getPro(player) / 2.0F))) return;
        if (castFlameBreath(player, getPro(player))) {
            addPro(player, (class_5819.method_43047().method_43057()) * (1 + class_5819.method_43047().method_43057()));
        } else {
            // 施法未成，不占用冷却
            CastCooldownManager.setCooldown(player.method_5667(), CastList.FLAMEBREATH_SKILL, 0);
        }
    }

    public static boolean castFlameBreath(class_1309 caster, float pro) {
        // Only a caster in a class_3218 world can breathe. A null caster or a missing mana
        // component returns false, which cast treats as a failed cast and answers by clearing the
        // cooldown.
        if (caster == null || !(caster.method_37908() instanceof class_3218 world)) return false;
        EntityManaData data = caster.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) return false;
        if (!data.ReduceSpellMana(0, MANA_COST, 0, 0, 0, false, null, caster)) return false;
        SpawnJet(world, caster);
        // further jets are spawned by tickEffect while the effect lasts
        caster.method_6092(new class_1293(
                tmwEffect.FLAMEBREATH, DURATION, 0, false, false, true
        ));
        return true;
    }

    /**
     * Returns false only when method_8608() is true, otherwise true whether or not a jet spawned.
     * Jets fall on ticks where field_6012 is a multiple of JET_INTERVAL.
     */
    public static boolean tickEffect(class_1309 caster) {
        if (caster.method_37908().method_8608()) return false;
        if (caster.field_6012 % JET_INTERVAL != 0) return true;
        if (caster.method_37908() instanceof class_3218 world) {
            SpawnJet(world, caster);
        }
        return true;
    }

    /**
     * Each jet also gets eight particles one block below eye height and a sound at the caster's
     * block position.
     */
    public static void SpawnJet(class_3218 world, class_1309 caster) {
        world.method_8649(new FlameJetEntity(world, caster));
        class_243 eyePos = caster.method_33571();
        world.method_14199(
                class_2398.field_11240,
                eyePos.field_1352, eyePos.field_1351 - 1, eyePos.field_1350,
                8,
                0.3, 0.3, 0.3,
                0.02
        );
        world.method_8396(null, caster.method_24515(),
                class_3417.field_14970, class_3419.field_15248,
                1.0f, 1.0f);
    }
}
