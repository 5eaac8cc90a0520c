/*
 * Fires a ManaFireballEntity from one block ahead of the caster's eye position, charging fire mana
 * equal to a tenth of the maximum. Mobs go through castByMob, which aims at the target's eye
 * position when a target is given. Players go through cast, which gates on CastCooldownManager,
 * fires along the look vector, adds proficiency and spawns a particle ring. In both paths speed is
 * proficiency divided by 60 with a floor of 1, but the player path truncates it to an int.
 */
package com.weldarex.Cast.MartialArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.ManaFireballEntity;
import com.weldarex.particles.ParticleRingSystem;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FireBallSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {
    /**
     * 10% of getmaxfire_mana(), rounded up, minimum 1; a maximum of 35 gives ceil(3.5) = 4.
     */
    private static int manaCost(EntityManaData data) {
        return Math.max(1, (int) Math.ceil(data.getmaxfire_mana() * 0.1F));
    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        if (!hasValidTarget(caster, target)) return false;
        EntityManaData data = getCastManaData(caster);
        if (data == null) return false;
        if (!data.ReduceSpellMana(0, manaCost(data), 0, 0, 0, false, null, caster)) return false;
        // Mob speed stays fractional: proficiency 90 gives 1.5, and anything below 60 gives 1.
        Cast(caster, Math.max(1, getMobPro(caster) / 60F), target);
        return true;
    }

    public static void Cast(class_1309 entity, float speed, @Nullable class_1309 target) {
        class_1937 world = entity.method_37908();
        // Returns before creating the fireball when method_8608() is true.
        if (world.method_8608()) return;
        ManaFireballEntity fireball = new ManaFireballEntity(world, entity);
        class_243 rotation = entity.method_5828(1.0F);
        // The spawn point is one block along the look vector from the eye position.
        class_243 pos = entity.method_33571().method_1019(rotation.method_1021(1.0));
        fireball.method_33574(pos);
        if (target != null) {
            // The direction runs from the caster's eye position toward the target's, so speed
            // alone sets how fast the fireball travels, whatever the distance.
            class_243 direction = target.method_33571().method_1020(entity.method_33571()).method_1029();
            fireball.method_18799(direction.method_1021(speed));
        } else {
            fireball.method_18799(rotation.method_1021(speed));
        }
        entity.method_5783(class_3417.field_14623, 1.0F, 1.0F);
        world.method_8649(fireball);
    }

    /**
     * Aims purely along the look vector and has no method_8608 check; the speed arrives already
     * truncated to an int by cast.
     */
    public static void Cast(class_3222 player, int speed) {
        class_1937 world = player.method_37908();
        ManaFireballEntity entity = new ManaFireballEntity(
                world, player
        );
        class_243 rotation = player.method_5828(1.0F);
        double distance = 1.0;
        class_243 pos = player.method_33571().method_1019(rotation.method_1021(distance));
        entity.method_33574(pos);
        class_243 velocity = rotation.method_1021(speed);
        entity.method_18799(velocity);
        world.method_8649(entity);
        player.method_51469().method_8396(null, player.method_24515(),
                class_3417.field_14623, class_3419.field_15248, 1.0f, 1.0f);
    }

    @Override
    public class_2960 getCastId() {
        return CastList.FIREBALL_SKILL;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // Cooldown is 100 ticks minus a fifth of proficiency, truncated; for example, proficiency
        // 150 gives 70.
        if (data != null && CastCooldownManager.CanStart(player, CastList.FIREBALL_SKILL, 100 - (int) (getPro(player) / 5.0F))) {
            if (data.ReduceSpellMana(0, manaCost(data), 0, 0, 0, false, null, player)) {
                // Integer speed: proficiency 119 gives 1 and 120 gives 2, so speed only steps up
                // every 60 points.
                Cast(player, Math.max(1, (int) (getPro(player).floatValue() / 60)));
                addPro(player, (class_5819.method_43047().method_43057()) * (1 + class_5819.method_43047().method_43057()));
                ParticleRingSystem.spawnParticleRing(
                        player.method_51469(),
                        player.method_19538().method_1031(0, 1, 0),
                        class_2398.field_11240,
                        10,
                        0.0f,
                        5.0f,
                        false);
            } else {
                // 灵力不足时施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.FIREBALL_SKILL, 0);
            }
        }
    }
}
