/*
 * Applies a timed status effect with a sound, paid for with mana, to players and mobs alike.
 * Players go through a cooldown of 800 minus proficiency and gain proficiency on success; mobs
 * skip the cooldown. The shared castShouYin checks the caster and the server world, deducts mana,
 * then calls StartCast.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;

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

public class ShouYinArt extends CastProf implements CastList.SpellHandler, MobCastHandler {
    @Override
    public class_2960 getCastId() {
        return CastList.SHOUYIN_ART;
    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        // Mobs draw proficiency from their own source and are not subject to any cooldown.
        return castShouYin(caster, getMobPro(caster));
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // Proficiency 300 gives a 500-tick cooldown.
        if (CastCooldownManager.CanStart(player, CastList.SHOUYIN_ART, (int) (800 - getPro(player)))) {
            if (castShouYin(player, getPro(player))) {
                // The gain is nextFloat times (1 + nextFloat), which lies in [0, 2).
                addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
            } else {
                // 施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.SHOUYIN_ART, 0);
            }
        }
    }

    public static boolean castShouYin(class_1309 player, float pro) {
        // 参数有效性检查
        if (player == null || player.method_37908() == null) {
            return false;
        }

        // The server check comes before the mana deduction, so a client-side call costs nothing.
        if (!(player.method_37908() instanceof class_3218 world)) {
            return false; // 确保只在服务器端执行
        }

        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) {
            return false;
        }

        // The cost is 2 in the fifth mana argument; if the deduction fails, no effect is applied.
        if (!data.ReduceSpellMana(0, 0, 0, 0, 2, false, null, player)) {
            return false;
        }

        StartCast(player);
        return true;
    }

    /**
     * 执行施法后的状态效果应用
     * @param player 施法者
     */
    public static void StartCast(class_1309 player) {
        // 应用状态效果，持续7秒（140刻），放大等级1
        player.method_6092(new class_1293(
                tmwEffect.SHOUYIN_EFFECT,
                20 * 7, // 持续时间：20 ticks/秒 × 7秒
                1       // 放大等级
        ));

        if (player.method_37908() instanceof class_3218 world) {
            // The sound plays at the caster's block with volume 5 and pitch 1, and only in a
            // server world.
            world.method_8396(null, player.method_24515(),
                    class_3417.field_15237, class_3419.field_15248, 5.0f, 1.0F);
        }
    }
}
