/*
 * Launches an IceSpikeEntity from 0.8 blocks ahead of the caster's eyes, costing MANA_COST through
 * the fifth argument of ReduceSpellMana. Mobs aim at the target's eye position when a target is
 * given, and the velocity is set directly. Players fire along their look direction, with
 * method_24919 given the player's pitch and yaw. The player path adds proficiency after a
 * successful launch.
 */
package com.weldarex.Cast.MartialArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.IceSpikeEntity;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class IceSpikeSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {
    /**
     * A flat cost of 2 that does not change with proficiency.
     */
    private static final int MANA_COST = 2;

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        if (!hasValidTarget(caster, target)) return false;
        EntityManaData data = getCastManaData(caster);
        if (data == null) return false;
        if (!data.ReduceSpellMana(0, 0, 0, 0, MANA_COST, false, null, caster)) return false;
        StartCast(caster, target);
        return true;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data != null && data.ReduceSpellMana(0, 0, 0, 0, MANA_COST, false, null, player)) {
            Float pro = getPro(player);
            // Cooldown is 60 ticks minus a fifth of proficiency, truncated; proficiency 100 gives
            // 40.
            if (CastCooldownManager.CanStart(player, CastList.ICESPICKE_SKILL, (int) (60 - pro / 5.0F))) {
                StartCast(player);
                addPro(player, (class_5819.method_43047().method_43057()) * (1 + class_5819.method_43047().method_43057()));
            }
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.ICESPICKE_SKILL;
    }

    public static void StartCast(class_3222 player) {
        class_3218 world = player.method_51469();
        class_243 rotation = player.method_5828(1.0F);
        double distance = 0.8;
        class_243 pos = player.method_33571().method_1019(rotation.method_1021(distance));
        // The look vector is scaled by 1 for the constructor. method_24919 then receives the
        // pitch, the yaw, 0.0, 1.0 and 1.0.
        class_243 velocity = rotation;
        IceSpikeEntity entity = new IceSpikeEntity(
                world, player, velocity.method_1021(1)
        );
        entity.method_33574(pos);
        entity.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, 1.0f, 1.0F);
        world.method_8649(entity);
        player.method_51469().method_8396(null, player.method_24515(),
                class_3417.field_27850, class_3419.field_15248, 1.0f, 1.0f);
    }

    public static void StartCast(class_1309 entity, @Nullable class_1309 target) {
        class_3218 world = (class_3218) entity.method_37908();
        if (world.method_8608()) return;
        class_243 rotation = entity.method_5828(1.0F);
        // Defaults to the look direction and switches to the direction from the caster's eyes to
        // the target's eyes when a target is given. The same vector sets the spawn offset, the
        // constructor argument and the velocity.
        if (target != null) {
            rotation = target.method_33571().method_1020(entity.method_33571()).method_1029();
        }
        double distance = 0.8;
        class_243 pos = entity.method_33571().method_1019(rotation.method_1021(distance));
        IceSpikeEntity iceSpike = new IceSpikeEntity(world, entity, rotation.method_1021(1.0F));
        iceSpike.method_33574(pos);
        iceSpike.method_18799(rotation.method_1021(1.0F));
        world.method_8649(iceSpike);
        // The mob path plays the sound in class_3419.field_15251, while the player path uses
        // field_15248.
        world.method_8396(
                null,
                entity.method_24515(),
                class_3417.field_27850,
                class_3419.field_15251,
                1.0f,
                1.0f
        );
    }
}
