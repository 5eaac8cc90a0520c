/*
 * Toggles a protection shield backed by ManaProtectionEntity. If this castId's shield is already
 * riding the caster, a cast removes it; otherwise mana is paid and a new shield is spawned riding
 * the caster. Players and mobs share castWaterManaProtect, and only players pass a
 * proficiency-scaled cooldown first and gain proficiency.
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

//这是一个逻辑入口，用于让人和MOB连接，由人或者MOB启动
//这里是人类和MOB连接的入口，同时防止多次开启
public class WaterManaProtectSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {

    //其他辅助信息
    public static final int MANA_COST = 10;

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        // A shield closed by closeShieldIfOpened counts as success and spends no mana.
        if (closeShieldIfOpened(caster, CastList.WATERMANAPROTECT_SKILL)) {
            return true;
        }
        return castWaterManaProtect(caster, getMobPro(caster));
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // The shield rides its owner, so a matching passenger means it is up; removing it ends the
        // call before any cooldown or mana check.
        List<class_1297> passengers = player.method_5685();
        for (class_1297 passenger : passengers) {
            if (passenger instanceof ManaProtectionEntity manaProtectionEntity &&
                    manaProtectionEntity.castId == CastList.WATERMANAPROTECT_SKILL) {
                manaProtectionEntity.remove();
                return;
            }
        }
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data != null &&
                CastCooldownManager.CanStart(player, CastList.WATERMANAPROTECT_SKILL, (int) (600f - getPro(player)))) {
            if (castWaterManaProtect(player, getPro(player)))
                addPro(player, class_5819.method_43047().method_43057() * (1f + class_5819.method_43047().method_43057()));
            else // 施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.WATERMANAPROTECT_SKILL, 0);
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.WATERMANAPROTECT_SKILL;
    }

    //这些是启动法术专用的入口
    public static boolean castWaterManaProtect(class_1309 player, float pro) {
        // Returns false on the client or without a world, so Cast, which has no side check of its
        // own, only runs on the server through this path.
        if (player == null || player.method_37908() == null || player.method_37908().method_8608())
            return false;

        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) return false;
        // MANA_COST comes from the fifth of the five amounts.
        if (!data.ReduceSpellMana(0, 0, 0, 0, MANA_COST, false, null, player))
            return false;

        Cast(player, pro);
        return true;
    }

    //这些是法术本体
    public static void Cast(class_1309 player, float pro) {
            // pro 50 gives protectMana 150 and maxProtect 250; the 5 is fixed for this skill.
            ManaProtectionEntity entity = new ManaProtectionEntity(
                    player.method_37908(), player, (int)(100f + pro),
                    (int)(200f + pro), 5, CastList.WATERMANAPROTECT_SKILL);
        player.method_37908().method_8649(entity);
        entity.method_5873(player, true);
    }
}
