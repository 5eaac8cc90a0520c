/*
 * Lets players and mobs either plant a magnetic pillar entity in front of them or detonate their
 * nearby pillars into a damaging field. castMagneticPillar requires a server world and mana data,
 * picks the mode, charges mana and then calls SpawnPillar or castMagneticField. Pillars are
 * tracked as UUIDs in the caster's SummonData attachment. SpawnPillar adds to that list,
 * collectPillars reads it, and removePillars drops the pillars once a field fires. The field's
 * area is the box around every collected pillar, built by buildRegion.
 */
package com.weldarex.Cast.MartialArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.SummonData;
import com.weldarex.component.tmwComponent;
import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.CastEntity.MagneticPillarEntity;
import com.weldarex.network.packets.MagneticFieldCurtainPacketS2C;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1508;
import net.minecraft.class_1510;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class MagneticPillarSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {
    /**
     * Reach of the placement raycast and of the fallback point along the caster's view, in blocks.
     */
    public static final double MAX_TARGET_DISTANCE = 5.0;
    public static final int FIELD_EXPLOSION_PARTICLES = 30;

    @Override
    public class_2960 getCastId() {
        return CastList.MAGNETICPILLAR_SKILL;
    }

    /**
     * Mobs skip the cooldown and proficiency gain and cast at their mob proficiency. The target is
     * ignored because placement follows the mob's own view.
     */
    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        return castMagneticPillar(caster, getMobPro(caster));
    }
    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // Cooldown shrinks with proficiency as 100 - pro/5 ticks, truncated, so pro 100 gives 80
        // ticks and pro 500 gives 0. A false result ends the cast before any mana is spent.
        if (!CastCooldownManager.CanStart(player, CastList.MAGNETICPILLAR_SKILL, (int) (100 - getPro(player) / 5))) return;
    
        if (castMagneticPillar(player, getPro(player))) {
            // The gain is one random float in [0,1) times (1 + another), so each successful cast
            // adds between 0 and just under 2.
            addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
        } else {
            // 施法未成，不占用冷却
            CastCooldownManager.setCooldown(player.method_5667(), CastList.MAGNETICPILLAR_SKILL, 0);
        }
    }

    public static boolean castMagneticPillar(class_1309 caster, float Pro) {
        // A null caster or a non-server world returns false without charging mana.
        if (caster == null || !(caster.method_37908() instanceof class_3218 world)) return false;
        EntityManaData data = caster.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) return false;

        class_3222 sp = caster instanceof class_3222 player ? player : null;
        // Players use field mode while sneaking. Mobs switch to it once they have six or more live
        // pillars within 30 blocks, and otherwise plant another pillar.
        boolean useField = sp != null
                ? sp.method_5715()
                : collectPillars(world, caster).size() >= 6;
        // The cost is 10% of getmaxearth_mana, rounded up, with a floor of 1: a max of 55 costs 6
        // and a max of 0 costs 1. It is charged before the chosen mode runs.
        int needMana = Math.max(1, (int) Math.ceil(data.getmaxearth_mana() * 0.1f));
        if (!data.ReduceSpellMana(0, 0, needMana, 0, 0, false, null,caster)) return false;

        return useField ? castMagneticField(world, caster) : SpawnPillar(world, caster);
    }

    /**
     * On failure a player gets a red action-bar message and the method returns false. On success
     * the pillar's UUID is recorded so collectPillars can find it later.
     */
    public static boolean SpawnPillar(class_3218 world, class_1309 caster) {
        class_2338 pillarPos = resolvePillarPos(caster);
        if (pillarPos == null) {
            if (caster instanceof class_3222 player) {
                player.method_7353(class_2561.method_43470("元磁柱生成失败").method_27692(class_124.field_1061), true);
            }
            return false;
        }

        MagneticPillarEntity pillar = new MagneticPillarEntity(world, caster, pillarPos);
        // A false result means the world did not add the entity, so nothing is recorded in
        // SummonData.
        if (!world.method_8649(pillar)) {
            if (caster instanceof class_3222 player) {
                player.method_7353(class_2561.method_43470("元磁柱生成失败").method_27692(class_124.field_1061), true);
            }
            return false;
        }

        SummonData oldData = caster.getAttached(tmwComponent.SUMMON_DATA);
        // A caster without SummonData starts from an empty list. The result of withAdded is
        // written back as the new attachment.
        SummonData newData = oldData == null ? new SummonData(java.util.List.of()) : oldData;
        caster.setAttached(tmwComponent.SUMMON_DATA, newData.withAdded(pillar.method_5667(), world));

        // Three particle bursts rise at 0.2, 1.2 and 2.2 above the block, matching the 3-block
        // height that buildRegion gives each pillar.
        for (int y = 0; y < 3; y++) {
            world.method_14199(class_2398.field_29644,
                    pillarPos.method_10263() + 0.5,
                    pillarPos.method_10264() + y + 0.2,
                    pillarPos.method_10260() + 0.5,
                    6,
                    0.4,
                    0.3,
                    0.4,
                    0.01);
        }
        world.method_8396(null, pillarPos, class_3417.field_14703, class_3419.field_15248, 1.0f, 1.2f);
        return true;
    }

    /**
     * A block hit counts only if the hit point is within sqrt(26), about 5.1 blocks, and the
     * pillar then goes on the block above it. A non-block hit uses its floored hit point.
     * Otherwise the fallback is used, including for a block hit that is too far away. Fluids are
     * ignored by the raycast.
     */
    private static class_2338 resolvePillarPos(class_1309 caster) {
        class_239 hit = caster.method_5745(MAX_TARGET_DISTANCE, 1.0f, false);
        if (hit != null && hit.method_17783() == class_239.class_240.field_1332 && hit instanceof class_3965 blockHit) {
            class_2338 target = blockHit.method_17777();
            if (blockHit.method_17784().method_1025(caster.method_19538()) <= 26.0) {
                return target.method_10084();
            }
        }
        if (hit != null && hit.method_17784() != null && hit.method_17783() != class_239.class_240.field_1332) {
            return class_2338.method_49638(hit.method_17784());
        }
    
        // The fallback is 5 blocks along the look vector from the caster's feet, floored. For
        // example, feet at (0,64,0) looking along +X gives block (5,64,0).
        return class_2338.method_49638(caster.method_19538().method_1019(caster.method_5828(1.0f).method_1029().method_1021(MAX_TARGET_DISTANCE)));
    }

    public static java.util.List<MagneticPillarEntity> collectPillars(class_3218 world, class_1309 caster) {
        SummonData data = caster.getAttached(tmwComponent.SUMMON_DATA);
        if (data == null) return java.util.List.of();

        // The 30-block radius is compared squared, as 900. Only pillars in this caster's
        // SummonData that are alive and resolvable in this world count. Stale IDs are skipped here
        // but are not removed.
        double radiusSq = 30.0 * 30.0;
        java.util.List<MagneticPillarEntity> pillars = new java.util.ArrayList<>();
        for (UUID uuid : data.summonIds()) {
            if (world.method_14190(uuid) instanceof MagneticPillarEntity pillar && pillar.method_5805() && pillar.method_5858(caster) <= radiusSq) {
                pillars.add(pillar);
            }
        }
        return pillars;
    }

    /**
     * Damages every living entity and dragon part in the pillars' box, except the caster, and then
     * consumes all the collected pillars. With no pillars in range, a player is told so and the
     * method returns false.
     */
    public static boolean castMagneticField(class_3218 world, class_1309 caster) {
        java.util.List<MagneticPillarEntity> pillars = collectPillars(world, caster);
        if (pillars.isEmpty()) {
            if (caster instanceof class_3222 player) {
                player.method_7353(class_2561.method_43470("附近 30 格内没有元磁柱").method_27692(class_124.field_1061), true);
            }
            return false;
        }

        class_238 region = buildRegion(pillars);
        class_1282 damageSource = tmwDamageTypes.magneticPillar(world,caster);
        for (class_1297 target : world.method_8333(caster, region, entity -> entity.method_5805()
                && !entity.method_7325()
                && (entity instanceof class_1309 || entity instanceof class_1508))) {
            // The dragon itself is skipped; its parts take the damage
            if (target instanceof class_1510) continue;
            float damage;
            if (target instanceof class_1309 living) {
                // Damage is half of the target's maximum health, whatever its current health: a
                // max of 20 deals 10. A dragon part uses its owner's maximum health.
                damage = living.method_6063() * 0.5f;
            } else if (target instanceof class_1508 part) {
                damage = part.field_7007.method_6063() * 0.5f;
            } else {
                continue;
            }

            target.method_5643(damageSource, damage);
            // Only targets that survive the hit are slowed.
            if (target instanceof class_1309 living && !living.method_29504()) {
                MagneticPillarEntity.applyFieldSlow(living);
            }
        }

        // Every pillar within 30 blocks is discarded, so each detonation uses up all of them.
        removePillars(world, caster, pillars);
        class_243 center = region.method_1005();
        class_5819 random = class_5819.method_43047();
        world.method_8396(null, class_2338.method_49638(center), class_3417.field_15152.comp_349(), class_3419.field_15248, 1.0f, 1.0f);
        for (int i = 0; i < FIELD_EXPLOSION_PARTICLES; i++) {
            // Each particle is placed at a random point inside the box by lerping a random [0,1)
            // value between the box bounds on each axis.
            double x = class_3532.method_16436(random.method_43058(), region.field_1323, region.field_1320);
            double y = class_3532.method_16436(random.method_43058(), region.field_1322, region.field_1325);
            double z = class_3532.method_16436(random.method_43058(), region.field_1321, region.field_1324);
            world.method_14199(class_2398.field_11236, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
        MagneticFieldCurtainPacketS2C.RenderCurtain(world,region);
        return true;
    }

    /**
     * Pillars are discarded one by one while SummonData is rebuilt one removal at a time. The
     * result is written back once at the end.
     */
    private static void removePillars(class_3218 world, class_1309 caster, java.util.List<MagneticPillarEntity> pillars) {
        SummonData data = caster.getAttached(tmwComponent.SUMMON_DATA);
        SummonData newData = data == null ? new SummonData(java.util.List.of()) : data;
        for (MagneticPillarEntity pillar : pillars) {
            pillar.method_31472();
            newData = newData.withRemoved(pillar.method_5667(), world);
        }
        caster.setAttached(tmwComponent.SUMMON_DATA, newData);
    }

    /**
     * Each pillar adds a 1×3×1 box (x±0.5, y to y+3, z±0.5), and the bounds are the union of these
     * boxes. Pillars at (0,64,0) and (10,66,4) give (-0.5,64,-0.5) to (10.5,69,4.5). The only
     * caller never passes an empty list.
     */
    public static class_238 buildRegion(java.util.List<MagneticPillarEntity> pillars) {
        double minX = Double.MAX_VALUE;
        // -Double.MAX_VALUE is the most negative double, so any real coordinate replaces it.
        // Double.MIN_VALUE is positive and would not work here.
        double maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        double minZ = Double.MAX_VALUE;
        double maxZ = -Double.MAX_VALUE;

        for (MagneticPillarEntity pillar : pillars) {
            class_243 pos = pillar.method_19538();
            minX = Math.min(minX, pos.field_1352 - 0.5);
            maxX = Math.max(maxX, pos.field_1352 + 0.5);
            minY = Math.min(minY, pos.field_1351);
            maxY = Math.max(maxY, pos.field_1351 + 3.0);
            minZ = Math.min(minZ, pos.field_1350 - 0.5);
            maxZ = Math.max(maxZ, pos.field_1350 + 0.5);
        }

        return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
