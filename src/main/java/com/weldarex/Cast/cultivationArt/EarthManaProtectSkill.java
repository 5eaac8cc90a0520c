/*
 * Toggles a protective shield entity that rides on its caster. Casting while a shield with this
 * skill's id is a passenger removes it at no cost. Otherwise mana is spent and Cast spawns a new
 * shield and mounts it on the caster, which is what lets the next cast find it.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.particleEntity.ManaProtectionEntity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class EarthManaProtectSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {

    public static final int MANA_COST = 50;


    @Override
    public boolean castByMob(class_1309 mob, @Nullable class_1309 target) {
        // When closeShieldIfOpened returns true, the mob's turn counts as a success and no mana is
        // spent.
        if (closeShieldIfOpened(mob, CastList.EARTHMANAPROTECT_SKILL)) {
            return true;
        }
        EntityManaData data = getCastManaData(mob);
        if (data == null) return false;
        if (!data.ReduceSpellMana(0, 0, MANA_COST, 0, 0, false, null, mob)) {
            return false;
        }
        Cast(mob, getMobPro(mob));
        return true;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {

        List<class_1297> passengers = player.method_5685();
        // Removal returns before the cooldown check, so switching the shield off is never blocked
        // by cooldown or mana.
        for (class_1297 passenger : passengers) {
            if (passenger instanceof ManaProtectionEntity manaProtectionEntity) {
                if (manaProtectionEntity.castId == CastList.EARTHMANAPROTECT_SKILL) {
                    manaProtectionEntity.remove();
                    return;
                }

            }
        }
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) return;
        // Cooldown is 600 - pro ticks: pro 100 gives 500.
        if (CastCooldownManager.CanStart(player, CastList.EARTHMANAPROTECT_SKILL, (int) (600 - getPro(player)))) {
            if (data.ReduceSpellMana(0, 0, MANA_COST, 0, 0, false, null, player)) {
                Cast(player, getPro(player));
                addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
            } else {
                // 灵力不足时施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.EARTHMANAPROTECT_SKILL, 0);
            }
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.EARTHMANAPROTECT_SKILL;
    }

    public static void Cast(class_1309 player, float pro) {
        // Both int arguments grow with proficiency, for example 150 and 250 at pro 50. The entity
        // is spawned before it starts riding the caster, with forced riding requested.
        ManaProtectionEntity entity = new ManaProtectionEntity(player.method_37908(), player, (int) (100 + pro), (int) (200 + pro), 3, CastList.EARTHMANAPROTECT_SKILL);

        player.method_37908().method_8649(entity);
        entity.method_5873(player, true);
    }
}
