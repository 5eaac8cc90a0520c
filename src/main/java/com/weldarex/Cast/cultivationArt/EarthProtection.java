/*
 * Grants a timed protection effect with a matching particle entity and sound, for players under a
 * cooldown and for mobs without one. Both routes go through castEarthProtection, which needs a
 * server world and mana data and spends the mana. It then calls Protection with a duration of pro
 * + 200 ticks.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.particleEntity.EarthProtecionParticle;
import com.weldarex.entity.tmwEntity;

import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class EarthProtection extends CastProf implements CastList.SpellHandler, MobCastHandler {

    @Override
    public boolean castByMob(class_1309 mob, @Nullable class_1309 target) {
        // Mobs cast with no cooldown and no target; only the mana and world checks can refuse
        // them.
        return castEarthProtection(mob, getMobPro(mob));
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // Cooldown is 800 - pro ticks, so pro 200 gives 600.
        if (CastCooldownManager.CanStart(player, CastList.EARTHPROTECTION_SKILL, (int) (800 - getPro(player)))) {
            if (castEarthProtection(player, getPro(player))) {
                addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
            } else {
                // 施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.EARTHPROTECTION_SKILL, 0);
            }
        }
    }



    public static boolean castEarthProtection(class_1309 player, float pro) {

        if (player == null || player.method_37908() == null) {
            return false;
        }

        if (player.method_37908() instanceof class_3218 world) {
            //检测能量限制检测
            EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data == null) return false;
            // The cost of 2 goes in ReduceSpellMana's third amount. It is taken before Protection
            // runs, so it is spent even when the effect is already active.
            if (!data.ReduceSpellMana(0, 0, 2, 0, 0, false, null, player)) return false;
            // Duration example: pro 50.7 gives 250 ticks after truncation.
            int tick = (int) (pro + 200) ;
            Protection(player, tick);

            return true;
        }

        return false;
    }

    @Override
    public class_2960 getCastId() {
        return CastList.EARTHPROTECTION_SKILL;
    }


    public static void Protection(class_1309 player, int tick) {
        // Nothing happens while the effect is already present, so a recast can neither refresh nor
        // stack it.
        if (!player.method_6059(tmwEffect.EARTHPROTECTION)) {
            player.method_6092(new class_1293(tmwEffect.EARTHPROTECTION, tick, 0, true, true));
            // The particle entity lasts as long as the effect and starts at the entity's position.
            // It is spawned only when the world is a server world.
            EarthProtecionParticle particleEntity =
                    new EarthProtecionParticle(tmwEntity.EARTHPROTECTIONPARTICLE, player.method_37908(), player, tick);
            particleEntity.method_33574(player.method_19538());
            if (player.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_8649(particleEntity);
                serverWorld.method_8396(
                        null,
                        player.method_24515(),
                        class_3417.field_28601,
                        class_3419.field_15248,
                        3.0f, 1.0f
                );
            }
        }
    }
}
