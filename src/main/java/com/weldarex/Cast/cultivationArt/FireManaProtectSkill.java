/*
 * Toggles a ManaProtectionEntity shield that rides on the caster. A player cast first searches the
 * passengers for this skill's shield and removes it; otherwise it checks the cooldown, and
 * castFireManaProtect spends MANA_COST and lets Cast spawn and mount the shield. Mobs close an
 * open shield through closeShieldIfOpened, or else take the same spending path using getMobPro.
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

public class FireManaProtectSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {

    public static final int MANA_COST = 50; // 施法法力消耗

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        // Closing an open shield counts as a successful mob cast.
        if (closeShieldIfOpened(caster, CastList.FIREMANAPROTECT_SKILL)) return true;
        return castFireManaProtect(caster, getMobPro(caster));
    }



    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        List<class_1297> passengers = player.method_5685();
        for (class_1297 passenger : passengers) {
            // Only shields with this skill's castId match, so shields from other skills are left
            // mounted; removing one skips the cooldown and the mana cost.
            if (passenger instanceof ManaProtectionEntity manaProtectionEntity
                    && manaProtectionEntity.castId == CastList.FIREMANAPROTECT_SKILL) {
                manaProtectionEntity.remove();
                return;
            }
        }

        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data != null) {
            // The cooldown shrinks with proficiency: 600 - pro, so pro 100 gives 500.
            if (CastCooldownManager.CanStart(player, CastList.FIREMANAPROTECT_SKILL, (int) (600 - getPro(player)))) {
                if (castFireManaProtect(player, getPro(player))) {
                    addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
                } else {
                    // 施法未成，不占用冷却
                    CastCooldownManager.setCooldown(player.method_5667(), CastList.FIREMANAPROTECT_SKILL, 0);
                }
            }
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.FIREMANAPROTECT_SKILL;
    }

    public static boolean castFireManaProtect(class_1309 player, float pro) {
        // Returns false for a null caster or world, or when method_8608 is true, before any mana
        // is spent.
        if (player == null || player.method_37908() == null || player.method_37908().method_8608()) return false;
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);

        if(data == null) return false;

        // 消耗法力
        if (!data.ReduceSpellMana(0, MANA_COST, 0, 0, 0, false, null, player))
            return false;


        Cast(player,pro);

        return true;
    }

    public static void Cast(class_1309 player,float pro) {
        // Proficiency is added before the int cast: pro 30.5 gives 130 and 230.
        ManaProtectionEntity entity = new ManaProtectionEntity(player.method_37908(), player,
                (int)(100 + pro),
                (int)(200 + pro),
                2, CastList.FIREMANAPROTECT_SKILL);
        player.method_37908().method_8649(entity);
        // The shield is spawned first and only then mounted onto the caster.
        entity.method_5873(player, true);
    }


}
