/*
 * Launches a player or mob in the direction it faces, paid for with mana. Both entry points go
 * through castWindStyle, which charges mana, sets the velocity, then spawns particles and plays a
 * sound. Players must also pass a cooldown check first, and they gain proficiency after each
 * successful cast.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class WindStyleArt extends CastProf implements CastList.SpellHandler, MobCastHandler {

    /**
     * Scales each component of the look vector, so a look vector of (0, 0, 1) becomes a velocity
     * of (0, 0, 20).
     */
    private static final double SPEED_MULTIPLIER = 20;
    private static final int MANA_COST = 10;
    private static final int COOLDOWN_TICKS = 1200;

    @Override
    public boolean castByMob(class_1309 entity, @Nullable class_1309 target) {
        // The target is ignored, and proficiency comes from getMobPro instead of the player
        // lookup.
        return castWindStyle(entity,getMobPro(entity));
    }

    /**
     * Returns false without moving anything when the entity is null, has no world, that world is
     * not a class_3218, it has no mana data, or the mana charge fails.
     */
    public static boolean castWindStyle(class_1309 player,float pro) {
        if (player==null||player.method_37908()==null) return false;
        if (!(player.method_37908() instanceof class_3218 world)) return false;
        EntityManaData mana = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (mana ==null) return false;
        if (!mana.ReduceSpellMana(10,0,0,0,MANA_COST,true, null, player)) {
            if(player instanceof class_3222 playerEntity) {
                playerEntity.method_7353(
                        class_2561.method_43470("灵力不足!").method_27692(class_124.field_1068),
                        true
                );
            }
            return false;
        }

        class_243 lookVector = player.method_5720();
        //再乘以速度倍率
        class_243 velocity = lookVector.method_1021(SPEED_MULTIPLIER);

        // 5. 施加速度到玩家
        player.method_18799(velocity);

        //前端Vec速度问题
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.field_6037 = true;
        }
        // 添加粒子特效
        for (int i = 0; i < 5; i++) {
            // Repeats the same spawn five times at the entity's position, raised 0.5 on Y.
            world.method_14199(
                    class_2398.field_11204,
                    player.method_23317(),
                    player.method_23318() + 0.5,
                    player.method_23321(),
                    1,
                    0.1, 0.1, 0.1,
                    0
            );
        }
        world.method_8396(
                null,
                player.method_24515(),
                class_3417.field_14869,
                class_3419.field_15248,
                1.0f,
                1.5f
        );
        return true;
    }
    @Override
    public void cast(class_3222 player, @Nullable UUID targetUuid) {
        // The cooldown shrinks by 3 ticks per proficiency point and is truncated to int, so 100
        // gives 1200 - 300 = 900 ticks and 10.5 gives 1168.5, cast to 1168.
        if ( CastCooldownManager.CanStart(player,CastList.WIND_STYLE_ART,(int) (COOLDOWN_TICKS-3* getPro(player)))) {
            if(castWindStyle(player,getPro(player))) {
                // Proficiency grows only after a successful cast, by one random draw times one
                // plus a second draw.
                addPro(player, class_5819.method_43047().method_43057() * (float) (1 + class_5819.method_43047().method_43057()));
            }
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.WIND_STYLE_ART;
    }
}
