/*
 * Grants a metal-protection status effect, together with a companion particle entity, to players
 * and mobs. Mobs only pay mana. Players pay mana, must pass a cooldown that shrinks with
 * proficiency, and gain proficiency when the cast succeeds. Both paths end in Protection, where
 * the duration grows slowly with proficiency.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.particleEntity.MetalProtectionEntity;

import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class MetalProtection extends CastProf implements CastList.SpellHandler, MobCastHandler {
    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        // 法力检查
        EntityManaData data = getCastManaData(caster);
        if (data == null) {
            return false;
        }
        // The cost is the fourth mana argument (4); a false return means the deduction failed, so
        // no effect is applied.
        if (!data.ReduceSpellMana(0, 0, 0, 4, 0, false, null, caster)) {
            return false;
        }

        // 生效（无冷却限制）
        float pro = getMobPro(caster);
        // The duration is 20 ticks plus proficiency/200, truncated: proficiency 1000 gives 25
        // ticks.
        Protection(caster, (int) (20.0F + pro / 200.0F));
        return true;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // Mana is deducted first, and the cooldown gate is only checked after a successful
        // deduction.
        if (data != null && data.ReduceSpellMana(0, 0, 0, 4, 0, false, null, player)) {
            Float pro = getPro(player);
            // The cooldown is 400 ticks minus proficiency, truncated; proficiency 100 gives 300
            // ticks.
            if (CastCooldownManager.CanStart(player, CastList.METALPROTECTION_SKILL, (int) (400 - pro))) {
                Protection(player, (int)(20.0F + pro / 200.0F));
                // The proficiency gain is nextFloat times (1 + nextFloat), so it lies in [0, 2).
                addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
            }
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.METALPROTECTION_SKILL;
    }

    /**
     * Does nothing while metal protection is already active. The world is cast to class_3218, so
     * this must run on the server.
     */
    public void Protection(class_1309 entity, int tick) {
        if (entity.method_6059(tmwEffect.METALPROTECTION)) {
            return;
        }
        // Uses amplifier 0 with the ambient and particle flags set; the particle entity gets the
        // same tick count as the effect.
        entity.method_6092(new class_1293(tmwEffect.METALPROTECTION, tick, 0, true, true));
        MetalProtectionEntity particleEntity = new MetalProtectionEntity(entity.method_37908(), entity, tick);
        ((class_3218) entity.method_37908()).method_8649(particleEntity);
    }
}
