/*
 * Throws the caster's main-hand item as a GiantSwordEntity, emptying the hand and giving the
 * entity a copy of the stack. Both mobs and players need the held stack to match
 * class_3489.field_42611 and pay metal mana through reduceMana. Players must also pass the
 * cooldown and ItemMaterAndManaData.checkItemMaster, and each check that fails after the cooldown
 * starts clears it again. Proficiency raises the entity's life to 60 plus proficiency and its
 * speed argument to 0.8 plus proficiency / 150.
 */
package com.weldarex.Cast.MartialArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.GiantSwordEntity;
import com.weldarex.event.sound.tmwSound;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class GiantSwordSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {
    private static boolean reduceMana(EntityManaData data, class_1309 caster, float pro) {
        // Cost is a multiplier times a tenth of max metal mana, with that tenth floored at 1. The
        // multiplier is max(1, 2 - pro/100) truncated to int: pro 0 gives 2, and any pro above 0
        // gives 1. For example, max 50 at pro 0 costs 5 * 2 = 10.
        int manaaddcount = Math.max(data.getmaxmetal_mana() / 10, 1);
        int needmana = (int) Math.max(1.0f, 2.0f - (pro / 100.0f));
        return data.ReduceSpellMana(0, 0, 0, needmana * manaaddcount, 0, false, null, caster);
    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        if (!isServerCaster(caster)) return false;
        EntityManaData data = getManaData(caster);
        if (data == null) return false;
        class_1799 stack = caster.method_6047();
        if (!stack.method_31573(class_3489.field_42611)) return false;
        float pro = getMobPro(caster);
        if (!reduceMana(data, caster, pro)) return false;
        // Mobs pass false for shouldGiveItem, while players pass method_5715(). Proficiency 75
        // gives life 135 and an extra 0.5 of speed.
        StartCast(caster, stack.method_7972(), (int) (60.0f + pro), false, pro / 150.0f);
        return true;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        if (player.method_37908().method_8608()) return;
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) return;
        // Cooldown is 200 ticks minus a quarter of proficiency, truncated; proficiency 100 gives
        // 175.
        if (!CastCooldownManager.CanStart(player, CastList.GIANTSWORD_SKILL, 200 - (int) (getPro(player) / 4.0F))) return;
        class_1799 stack = player.method_6047();
        if (!stack.method_31573(class_3489.field_42611)) {
            player.method_7353(class_2561.method_43470("只能操控剑"), true);
            CastCooldownManager.setCooldown(player.method_5667(), CastList.GIANTSWORD_SKILL, 0); // 施法未成，不占用冷却
            return;
        }
        if (!ItemMaterAndManaData.checkItemMaster(stack, player)) {
            player.method_7353(class_2561.method_43470("这力量不属于你！"), true);
            CastCooldownManager.setCooldown(player.method_5667(), CastList.GIANTSWORD_SKILL, 0);
            return;
        }

        // Mana is only taken after both item checks pass, so a wrong or foreign item costs
        // nothing.
        if (reduceMana(data, player, getPro(player))) {
            StartCast(
                    player,
                    stack.method_7972(),
                    (int) (60.0f + getPro(player)),
                    player.method_5715(),
                    getPro(player) / 150.0f
            );
            addPro(player, (class_5819.method_43047().method_43057()) * (1 + class_5819.method_43047().method_43057()));
        } else {
            CastCooldownManager.setCooldown(player.method_5667(), CastList.GIANTSWORD_SKILL, 0);
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.GIANTSWORD_SKILL;
    }

    public GiantSwordEntity StartCast(class_1309 caster, class_1799 stack,
                                      int life, boolean shouldGiveItem, float addSpeed){
        // The hand is emptied before the entity is built. StartCast receives a method_7972()
        // result and calls method_7972() on it again for the entity.
        caster.method_6122(class_1268.field_5808, class_1799.field_8037);
        // Casts to class_3218 without checking; cast returns early when method_8608() is true, and
        // castByMob checks isServerCaster first.
        class_3218 world = (class_3218) caster.method_37908();
        world.method_8396(
                null,
                caster.method_24515(),
                tmwSound.FLYINGSWORD,
                class_3419.field_15248,
                1.0f,
                1.0f
        );
        class_243 rotation = caster.method_5828(1.0F);
        class_243 spawnPos = caster.method_33571().method_1019(
                rotation.method_1021(0.5));
        GiantSwordEntity entity = new GiantSwordEntity(
                caster,
                spawnPos,
                life,
                stack.method_7972(),
                0.8f + addSpeed,
                shouldGiveItem
        );
        // Velocity is the unscaled look vector; the speed value goes to the constructor instead.
        entity.method_18799(rotation);
        world.method_8649(entity);
        return entity;
    }
}
