/*
 * Toggles a protection shield on a player or mob. A cast spawns a ManaProtectionEntity riding the
 * caster, and a cast while one with this castId is already riding removes it instead. Player casts
 * pass a proficiency-scaled cooldown and a mana payment before the static Cast builds the entity,
 * while mob casts skip the cooldown.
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

public class MetalManaProtectSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {

    //这里是人类和MOB连接的入口，同时防止多次开启
    public static final int MANA_COST = 10;

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        // When closeShieldIfOpened returns true, an existing shield was taken down; that counts as
        // success and spends no mana.
        if (closeShieldIfOpened(caster, CastList.METALMANAPROTECT_SKILL)) {
            return true;
        }
        EntityManaData data = getCastManaData(caster);
        if (data == null) {
            return false;
        }
        // MANA_COST is drawn from the fourth of the five amounts.
        if (!data.ReduceSpellMana(0, 0, 0, MANA_COST, 0, false, null, caster)) {
            return false;
        }
        float pro = getMobPro(caster);
        // pro 50 gives protectMana 150 and maxProtect 250; fractional proficiency is truncated by
        // the casts.
        Cast(caster, (int) (100f + pro), (int) (200f + pro));
        return true;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // The shield rides its owner, so a matching passenger means it is already up; removing it
        // and returning makes this call a toggle-off with no cooldown check or mana cost.
        List<class_1297> passengers = player.method_5685();
        for (class_1297 passenger : passengers) {
            if (passenger instanceof ManaProtectionEntity manaProtectionEntity &&
                    manaProtectionEntity.castId == CastList.METALMANAPROTECT_SKILL) {
                manaProtectionEntity.remove();
                return;
            }
        }
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // The cooldown shrinks by one per proficiency point (pro 100 asks for 500). It is taken
        // before the mana payment, hence the reset to 0 below when the payment fails.
        if (data != null &&
            CastCooldownManager.CanStart(player, CastList.METALMANAPROTECT_SKILL, (int) (600f - getPro(player)))) {
            if (data.ReduceSpellMana(0, 0, 0, MANA_COST, 0, false, null, player)) {
                Cast(player, getPro(player));
                // Gain is a random float times one plus another, so from 0 up to just under 2 per
                // successful cast.
                addPro(player, class_5819.method_43047().method_43057() * (1f + class_5819.method_43047().method_43057()));
            } else {
                // 灵力不足时施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.METALMANAPROTECT_SKILL, 0);
            }
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.METALMANAPROTECT_SKILL;
    }
    //这些是法术本体
    public static void Cast(class_1309 owner, int protectMana, int maxProtect) {
        // Only the server spawns the shield; on the client this does nothing.
        if (owner.method_37908().method_8608())
            return;
        ManaProtectionEntity entity = new ManaProtectionEntity(
                owner.method_37908(), owner, protectMana, maxProtect, 4, CastList.METALMANAPROTECT_SKILL);
        owner.method_37908().method_8649(entity);
        // Forced riding keeps the shield attached to the owner and listed among its passengers,
        // which is how cast finds it again.
        entity.method_5873(owner, true);
    }

    public static void Cast(class_3222 player, float pro) {
        Cast(player, (int) (100f + pro), (int) (200f + pro));
    }
}
