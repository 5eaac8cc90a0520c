/*
 * Runs a mana burst cast for players and mobs: each cast either detonates the caster's live
 * sticking bolts or pays mana, fires one bolt and applies the MANABURST effect. tickEffect fires
 * further bolts on SHOT_INTERVAL boundaries of the caster's field_6012 counter while mana lasts.
 * Every spawned bolt's UUID goes into the caster's SUMMON_DATA attachment, the shared state that
 * hasAliveBolt and detonateBolts read later. Detonation damages whatever a bolt is stuck to, or
 * explodes where the bolt lies, then clears that attachment.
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
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.CastEntity.StickingProjectileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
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

public class ManaBurstSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {
    /**
     * Mana charged per bolt, for the first shot and for each repeat shot alike.
     */
    public static final int SHOT_MANA_COST = 5;
    /**
     * If tickEffect runs on every tick of the effect, any 40 consecutive counter values hold
     * exactly five multiples of 8, so up to five repeat bolts.
     */
    public static final int DURATION = 40;
    public static final int SHOT_INTERVAL = 8;
    public static final int COOLDOWN = 100;
    /**
     * Bolts appear this far along the rotation vector from the point given by method_33571.
     */
    public static final double    MUZZLE_DISTANCE    = 1.0D;
    /**
     * Scales the rotation vector to give the bolt's starting velocity.
     */
    public static final double    BOLT_SPEED          = 2.25D;
    public static final float     STUCK_DAMAGE        = 8.0f;
    public static final float     GROUND_EXPLOSION_POWER = 2.0f;

    @Override
    public class_2960 getCastId() {
        return CastList.MANABURST_SKILL;
    }

    @Override
    public boolean castByMob(class_1309 mob, @Nullable class_1309 target) {
        return castManaBurst(mob, getMobPro(mob));
    }

    @Override
    public void cast(class_3222 sp, @Nullable UUID targetListIndex) {
        if (!CastCooldownManager.CanStart(sp, CastList.MANABURST_SKILL, COOLDOWN)) {
            return;
        }
        // Proficiency gain is the product of two random draws, e.g. draws 0.5 and 0.5 add 0.5 ×
        // 1.5 = 0.75.
        if (castManaBurst(sp, this.getPro(sp)))
            this.addPro(sp, class_5819.method_43047().method_43057() * (1.0F + class_5819.method_43047().method_43057()));
        else // 施法未成，不占用冷却
            CastCooldownManager.setCooldown(sp.method_5667(), CastList.MANABURST_SKILL, 0);
    }

    /**
     * Returns true after a detonation or a paid shot, and false for a client world, missing mana
     * data or too little mana.
     */
    public static boolean castManaBurst(class_1309 caster, float pro) {
        if (caster == null || !(caster.method_37908() instanceof class_3218 world)) {
            return false;
        }

        // Players detonate while sneaking, mobs whenever a bolt is alive; if any bolts exist, detonate and return
        boolean hasBolt = (caster instanceof class_1657) ? caster.method_5715() : hasAliveBolt(world, caster);

        // When hasBolt is true but no live bolt is found, control falls through to firing, so the
        // flag alone never wastes a cast.
        if (hasBolt && detonateBolts(world, caster)) {
            world.method_8396(null, caster.method_24515(), class_3417.field_14858, class_3419.field_15248, 0.8F, 1.2F);
            return true;
        }

        // Checked before any mana is taken, so a caster without mana data pays nothing.
        EntityManaData data = caster.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) {
            return false;
        }

        // No detonation — start the burst effect and fire the first bolt
        if (!TryConsumeMana(world, caster, data)) {
            return false;
        }
        StickingProjectileEntity bolt = SpawnBolt(world, caster);
        // The effect starts only after mana was paid; it is what keeps tickEffect firing.
        caster.method_6092(new class_1293(tmwEffect.MANABURST, DURATION, 0, false, false, true));
        if (bolt != null) {
            SummonData summonData = caster.getAttached(tmwComponent.SUMMON_DATA);
            if (summonData == null) {
                summonData = new SummonData(List.of());
            }
            // The result of withAdded is stored back with setAttached, so SummonData is treated as
            // a value replaced rather than edited in place.
            summonData = summonData.withAdded(bolt.method_5667(), world);
            caster.setAttached(tmwComponent.SUMMON_DATA, summonData);
        }
        return true;
    }

    /**
     * Returns false only for a non-server world; every other path returns true whether or not a
     * bolt was fired.
     */
    public static boolean tickEffect(class_1309 caster) {
        if (!(caster.method_37908() instanceof class_3218 world)) {
            return false;
        }
        // With field_6012 = 16, 16 % 8 is 0 and a bolt fires; at 17 this returns early.
        if (caster.field_6012 % SHOT_INTERVAL != 0) {
            return true;
        }

        EntityManaData data = caster.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) {
            return true;
        }
        // On a failed payment the effect keeps running, so a player is warned again at each later
        // interval.
        if (TryConsumeMana(world, caster, data)) {
            StickingProjectileEntity bolt = SpawnBolt(world, caster);
            if (bolt != null) {
                SummonData summonData = caster.getAttached(tmwComponent.SUMMON_DATA);
                if (summonData == null) {
                    summonData = new SummonData(List.of());
                }
                summonData = summonData.withAdded(bolt.method_5667(), world);
                caster.setAttached(tmwComponent.SUMMON_DATA, summonData);
            }
        }
        return true;
    }

    private static boolean TryConsumeMana(class_3218 world, class_1309 caster, EntityManaData data) {
        class_3222 player = (caster instanceof class_3222 sp) ? sp : null;
        // Only the fourth amount argument is nonzero, carrying SHOT_MANA_COST.
        if (data.ReduceSpellMana(0, 0, 0, SHOT_MANA_COST, 0, false, null, caster)) {
            return true;
        }
        if (player != null) {
            player.method_7353(class_2561.method_43470("\u7075\u529b\u4e0d\u8db3").method_27692(class_124.field_1061), true);
        }
        return false;
    }

    /**
     * Used only for mobs; entries that are alive but not StickingProjectileEntity do not count.
     */
    private static boolean hasAliveBolt(class_3218 world, class_1309 caster) {
        SummonData summonData = caster.getAttached(tmwComponent.SUMMON_DATA);
        if (summonData == null || summonData.isEmpty()) {
            return false;
        }
        for (class_1297 entity : summonData.getAliveEntities(world)) {
            if (entity instanceof StickingProjectileEntity) {
                return true;
            }
        }
        return false;
    }

    private static boolean detonateBolts(class_3218 world, class_1309 caster) {
        SummonData summonData = caster.getAttached(tmwComponent.SUMMON_DATA);
        if (summonData == null || summonData.isEmpty()) {
            return false;
        }
        List<StickingProjectileEntity> bolts = new ArrayList<>();
        for (class_1297 entity : summonData.getAliveEntities(world)) {
            if (entity instanceof StickingProjectileEntity bolt) {
                bolts.add(bolt);
            }
        }
        // Returning false here leaves the attachment unchanged and lets castManaBurst fire a new
        // bolt instead.
        if (bolts.isEmpty()) {
            return false;
        }
        explodeAllBolts(bolts, world, caster);
        // Clear the summon data
        caster.setAttached(tmwComponent.SUMMON_DATA, summonData.clear(world));
        return true;
    }

    private static void explodeAllBolts(List<StickingProjectileEntity> bolts, class_3218 world, class_1309 caster) {
        // One damage source is built and shared by every bolt's hit or explosion.
        class_1282 damageSource = tmwDamageTypes.manaBurst(world, caster);
        for (StickingProjectileEntity bolt : bolts) {
            // A bolt can stop being alive after it was collected; such a bolt gives no effect.
            if (!bolt.method_5805()) continue;
            class_243 pos = bolt.method_19538();
            class_1309 target = bolt.getStuckTarget();
            // A bolt stuck to a living target deals STUCK_DAMAGE directly; otherwise, including
            // when its target has died, it makes a GROUND_EXPLOSION_POWER explosion at its
            // position.
            if (target != null && target.method_5805()) {
                target.method_5643(damageSource, STUCK_DAMAGE);
                world.method_14199(class_2398.field_11207,
                        pos.field_1352, pos.field_1351, pos.field_1350, 8, 0.15D, 0.15D, 0.15D, 0.08D);
                world.method_8396(null, bolt.method_24515(), class_3417.field_15152.comp_349(), class_3419.field_15248, 0.4F, 1.7F);
            } else {
                world.method_55117(null, damageSource, null,
                        pos.field_1352, pos.field_1351, pos.field_1350, GROUND_EXPLOSION_POWER,
                        false, class_1937.class_7867.field_40890);
                world.method_14199(class_2398.field_11207,
                        pos.field_1352, pos.field_1351, pos.field_1350, 6, 0.2D, 0.2D, 0.2D, 0.05D);
                world.method_8396(null, bolt.method_24515(), class_3417.field_15152.comp_349(), class_3419.field_15248, 0.5F, 1.5F);
            }
            // Every bolt that passed the alive check ends with method_31472, so each one is
            // detonated at most once.
            bolt.method_31472();
        }
    }

    /**
     * Shared by the first shot and the repeat shots; the returned bolt is never null, since it
     * comes straight from the constructor.
     */
    public static StickingProjectileEntity SpawnBolt(class_3218 world, class_1309 caster) {
        class_243 rotation = caster.method_5828(1.0f);
        class_243 pos = caster.method_33571().method_1019(rotation.method_1021(MUZZLE_DISTANCE));

        StickingProjectileEntity bolt = new StickingProjectileEntity(world, caster, pos, rotation.method_1021(BOLT_SPEED));
        world.method_8649(bolt);
        world.method_8396(null, caster.method_24515(), class_3417.field_14858, class_3419.field_15248, 0.6F, 1.4F);
        return bolt;
    }
}
