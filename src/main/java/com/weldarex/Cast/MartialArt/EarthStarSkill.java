/*
 * Launches an EarthStarEntity at a target's position, for mobs through castByMob and for players
 * through cast. Both paths take earth mana through ReduceSpellMana before calling one of two Cast
 * overloads. Each overload builds the entity from the target position and a fixed 0.02, gives it a
 * purely vertical velocity, adds it to the class_3218 world and plays a sound. The player path
 * also gates on CastCooldownManager, adds proficiency and draws a particle ring. The vertical
 * speed is negative proficiency divided by 200, so more proficiency means a larger negative y
 * speed.
 */
package com.weldarex.Cast.MartialArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.EarthStarEntity;
import com.weldarex.particles.ParticleRingSystem;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class EarthStarSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {
    /**
     * Cost is 10% of getearth_mana(), rounded up and never below 1; for example 25 gives ceil(2.5)
     * = 3, and 0 gives 1.
     */
    private static int manaCost(EntityManaData data) {
        return Math.max(1, (int) Math.ceil(data.getearth_mana() * 0.1F));
    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        // Target and mana data are checked before any mana is taken, so a rejected cast costs
        // nothing.
        if (!hasValidTarget(caster, target)) return false;
        EntityManaData data = getCastManaData(caster);
        if (data == null) return false;
        if (!data.ReduceSpellMana(0, 0, manaCost(data), 0, 0, false, null, caster)) return false;
        // With mob proficiency 100 the vertical speed is -100 / 200 = -0.5.
        Cast(caster, target, -getMobPro(caster) / 200F);
        return true;
    }

    public static void Cast(class_1309 caster, @Nullable class_1309 target, float ySpeed) {
        class_1937 world = caster.method_37908();
        // Nothing is spawned when method_8608() is true, and only a class_3218 world gets the
        // entity.
        if (world.method_8608()) return;
        if (world instanceof class_3218 serverWorld) {
            // A null target spawns nothing, since the entity is built around the target's
            // position.
            if (target == null) return;
            class_243 targetPos = target.method_19538();
            EarthStarEntity entity = new EarthStarEntity(
                    caster,
                    serverWorld,
                    targetPos,
                    0.02
            );
            // Only the y component is set, so the star starts moving along the vertical axis from
            // wherever the constructor placed it.
            entity.method_18799(new class_243(0, ySpeed, 0));
            serverWorld.method_8649(entity);
            serverWorld.method_8396(null, caster.method_24515(), class_3417.field_28601,
                    class_3419.field_15248, 20f, 20f);
        }
    }

    /**
     * Resolves the target by UUID in the player's own world and sends the player a red message
     * when the id is null or does not resolve. Unlike the mob overload, it has no method_8608
     * check.
     */
    public static void Cast(class_3222 player, UUID targetId, float ySpeed) {
        class_3218 world = player.method_51469();
        if (targetId == null) {
            player.method_43496(class_2561.method_43470("无法锁定目标").method_27692(class_124.field_1061));
            return;
        }
        class_1297 target = world.method_14190(targetId);
        if (target == null) {
            player.method_43496(class_2561.method_43470("无法锁定目标").method_27692(class_124.field_1061));
            return;
        }
        class_243 targePos = target.method_19538();
        EarthStarEntity entity = new EarthStarEntity(
                player,
                world,
                targePos,
                0.02
        );
        class_243 velocity = new class_243(0, ySpeed, 0);
        entity.method_18799(velocity);
        world.method_8649(entity);
        world.method_8396(null, player.method_24515(), class_3417.field_28601, class_3419.field_15248,
                20f, 20f);
    }

    @Override
    public class_2960 getCastId() {
        return CastList.EARTHSTAR_SKILL;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // The target is resolved before cooldown and mana, so a missing target neither starts the
        // cooldown nor spends mana; Cast then resolves it again.
        if (targetId == null || player.method_51469().method_14190(targetId) == null) {
            player.method_43496(class_2561.method_43470("无法锁定目标").method_27692(class_124.field_1061));
            return;
        }
        // Cooldown in ticks is 600 minus proficiency, e.g. proficiency 100 gives 500; the else
        // branch clears it back to 0 when mana runs short.
        if (data != null && CastCooldownManager.CanStart(player, CastList.EARTHSTAR_SKILL, (int) (600 - getPro(player)))) {
            if (data.ReduceSpellMana(0, 0, manaCost(data), 0, 0, false, null, player)) {
                Cast(player, targetId, -getPro(player) / 200F);
                // The gain is one random draw multiplied by one plus a second independent draw.
                addPro(player, (class_5819.method_43047().method_43057()) * (1 + class_5819.method_43047().method_43057()));
                ParticleRingSystem.spawnParticleRing(
                        player.method_51469(),
                        player.method_19538().method_1031(0, 1, 0),
                        class_2398.field_11204,
                        10,
                        0.0f,
                        5.0f,
                        false);
            } else {
                // 灵力不足时施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.EARTHSTAR_SKILL, 0);
            }
        }
    }
}
