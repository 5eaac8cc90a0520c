/*
 * Implements a wood-based teleport spell that both players and mobs can cast. The caster looks up
 * to 50 blocks ahead for a log or plank block, pays mana in proportion to the distance, and is
 * moved onto that block after a short delay. Players enter through cast, which checks the cooldown
 * manager and grants proficiency on success. Mobs enter through castByMob with their own
 * proficiency value. Both paths share castWoodStyle, which applies a short status effect that is
 * checked again when the delayed move runs, so losing the effect during the wait cancels the move.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.event.DelayedCrafting;
import com.weldarex.network.packets.CastHudPacketS2C;
import com.weldarex.particles.ParticleRingSystem;
import com.weldarex.particles.tmwParticle;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class WoodenStyleArt extends CastProf implements CastList.SpellHandler, MobCastHandler {

    @Override
    public boolean castByMob(class_1309 player, @Nullable class_1309 target) {
        // Mobs use the proficiency from getMobPro, and their casts never go through the cooldown
        // manager.
        return WoodenStyleArt.castWoodStyle(player,getMobPro(player));
    }

    /**
     * Returns true only when a log or plank was hit and the mana was paid; every other outcome
     * returns false, so callers can skip cooldown and proficiency. Here pro only thins the
     * particle ring.
     */
    public static boolean castWoodStyle(class_1309 player,float pro) {
        if (player == null || player.method_37908() == null) {
            return false;
        }


        double range = 50.0;
        // Casts a ray along the caster's view out to range; the final false argument leaves fluids
        // out of the hit test.
        class_239 hitResult = player.method_5745(range, 1.0f, false);

        if (hitResult instanceof class_3965 blockHitResult) {
            class_2680 state = player.method_37908().method_8320(blockHitResult.method_17777());

            // 检查方块类型
            boolean isLog = state.method_26164(class_3481.field_15475);    // 原木标签
            boolean isPlank = state.method_26164(class_3481.field_15471);    // 木板标签

            // Any other block ends the cast; only player casters are told why, on the action bar.
            if (!(isLog || isPlank)) {
                if (player instanceof class_3222 serverPlayer){
                    serverPlayer.method_7353(class_2561.method_43470("木遁术需要木板或原木作为目标!")
                            .method_27692(class_124.field_1060), true);
                }
                return false;
            }

            // 计算施法者眼部到目标位置的距离
            class_243 playerPos = player.method_33571();
            class_243 targetPos = class_243.method_24953(blockHitResult.method_17777());
            double distance = playerPos.method_1022(targetPos);

            // 消耗量：距离 × 0.8 点木灵力
            EntityManaData mana = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (mana == null) {
                return false;
            }

            // Cost is truncated to an int, so a target 20 blocks away costs (int)(20 × 0.8) = 16
            // mana. If ReduceSpellMana refuses, control falls through to the final return false.
            if (mana.ReduceSpellMana((int) (distance*0.8),0,0,0,0,true,null,player)) {

                // The particle count is 240 minus proficiency, so a caster at pro 40 gets 200
                // particles.
                ParticleRingSystem.spawnParticleRing(
                        player.method_37908(),
                        player.method_19538().method_1031(0, 1.0,0),
                        tmwParticle.WOODENMANA_PARTICLE, (int) (240-pro), 60, 1.0f,
                        true);

                // 延迟0.5秒后执行传送逻辑
                player.method_6092(new class_1293(tmwEffect.STYLE_EFFECT,10, 0, false, false, false));
                if (player instanceof class_3222 serverPlayer) {
                    CastHudPacketS2C.StartCastHud(serverPlayer, CastList.WOODEN_STYLE_ART);
                    // When the scheduled action runs, the player moves one block above the target
                    // point with yaw and pitch kept, but only if STYLE_EFFECT is still active at
                    // that moment.
                    DelayedCrafting.scheduleDelayedAction(serverPlayer.method_51469(), class_2338.method_49638(targetPos), serverPlayer, 10,
                            action -> {
                                if (player.method_6059(tmwEffect.STYLE_EFFECT)){
                                    serverPlayer.method_14251(serverPlayer.method_51469(), targetPos.field_1352, targetPos.field_1351+1, targetPos.field_1350, serverPlayer.method_36454(), serverPlayer.method_36455());
                                }
                            }
                    );
                }else if (player.method_37908() instanceof class_3218 serverWorld){
                    // Non-player casters also have the effect checked again when the action
                    // runs, so clearing it during the delay cancels the move.
                    if (player.method_6059(tmwEffect.STYLE_EFFECT)){
                        DelayedCrafting.scheduleDelayedAction(serverWorld, class_2338.method_49638(targetPos), null, 10,
                                action -> {
                                    if (player.method_6059(tmwEffect.STYLE_EFFECT)){
                                        // Mobs land at the same spot players do, one block above
                                        // the target point.
                                        player.method_6082(targetPos.field_1352, targetPos.field_1351+1, targetPos.field_1350, false);
                                    }
                                }
                        );
                    }
                }


                // 播放音效
                player.method_37908().method_8396(
                        null,
                        player.method_24515(),
                        class_3417.field_14879,
                        class_3419.field_15248,
                        2.0f, 0.5f
                );
                return true;
            }
        } else {return false;}
        // Reached when the mana payment was refused.
        return false;
    }


    @Override
    public void cast(class_3222 player, @Nullable UUID target) {
        // The cooldown value passed to the manager drops by 5 per proficiency point: pro 100 gives
        // 2400 - 500 = 1900.
        if (CastCooldownManager.CanStart(player,CastList.WOODEN_STYLE_ART,(int) (2400 - getPro(player)*5))) {
            // Proficiency grows only on a successful cast, by one random float times one plus
            // another, so each gain lies in [0, 2).
            if(castWoodStyle(player,getPro(player)))addPro(player,class_5819.method_43047().method_43057()*(1+class_5819.method_43047().method_43057()));
            else CastCooldownManager.setCooldown(player.method_5667(), CastList.WOODEN_STYLE_ART, 0); // 施法未成，不占用冷却
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.WOODEN_STYLE_ART;
    }
}
