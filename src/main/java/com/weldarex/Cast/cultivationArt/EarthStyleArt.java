/*
 * Teleports the caster to the block it is looking at, up to 50 blocks away, after a 40-tick
 * wind-up. castEarthStyle requires earth or stone underfoot and a block hit, then charges mana by
 * distance. It marks the caster with a 40-tick effect and schedules the move through
 * DelayedCrafting. The move happens only if that effect is still present when the action fires.
 * Players also get a HUD packet 10 ticks before the move and keep their facing.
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

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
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

public class EarthStyleArt extends CastProf implements CastList.SpellHandler, MobCastHandler {
    @Override
    public boolean castByMob(class_1309 mob, @Nullable class_1309 target) {
        // Mobs pass no target and face no cooldown; the destination comes from where the mob is
        // looking.
        return castEarthStyle(mob, getMobPro(mob));
    }

    public static boolean castEarthStyle(class_1309 player, float pro) {

        if (player == null || player.method_37908() == null) {
            return false;
        }

        if (player.method_37908() instanceof class_3218 world) {
            class_243 startPos = player.method_19538();
            // The block under the feet decides whether casting is allowed; isEarthOrStone holds
            // the tag rules.
            class_2338 feetPos = player.method_24515().method_10074();
            class_2680 feetState = world.method_8320(feetPos);
            if (!isEarthOrStone(feetState)) {
                if (player instanceof class_3222 serverPlayer) {
                    serverPlayer.method_7353(class_2561.method_43470("土遁术需要在土地或岩石上施放!").method_27692(class_124.field_1065), true);
                }
                return false;
            }
            double range = 50.0;
            // The ray ignores fluids. A miss still yields a block-type result, so the hit type is
            // checked as well as the class.
            class_239 hitResult = player.method_5745(range, 1.0F, false);
            class_243 targetPos = null;
            if (hitResult instanceof class_3965 blockHitResult && hitResult.method_17783() != class_239.class_240.field_1333) {

                class_2338 hitPos = blockHitResult.method_17777();

                // The destination is the centre of the hit block and arrival is one block higher,
                // so a hit block at y 64 lands the caster at y 65.5.
                targetPos = class_243.method_24953(hitPos);

            }

            if (targetPos == null) return false;

            double distance = startPos.method_1022(targetPos);
            // Cost is 0.8 mana per block of straight-line distance, truncated: 20 blocks cost 16,
            // and anything under 1.25 blocks costs 0.
            int manaCost = (int) (distance * 0.8);
            EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data == null) return false;

            if (data.ReduceSpellMana(0, 0, manaCost, 0, 0, true, null, player)) {

                // This 40-tick effect is the cancel switch that the delayed teleport reads.
                player.method_6092(new class_1293(tmwEffect.STYLE_EFFECT, 40, 1, false, false, false));

                ParticleRingSystem.spawnParticleRing(world, player.method_19538(), class_2398.field_11239, (int) (300 - pro), 300f, 1f, true);

                class_243 finalTargetPos = targetPos;

                if (player instanceof class_3222 serverPlayer) {

                    // Both actions are keyed to the destination block position. The HUD cue fires
                    // at 30 ticks and the teleport at 40, using the server world and the yaw and
                    // pitch the player has at firing time.
                    DelayedCrafting.scheduleDelayedAction(serverPlayer.method_51469(), class_2338.method_49638(finalTargetPos), serverPlayer, 30, actionData -> {
                        CastHudPacketS2C.StartCastHud(serverPlayer, CastList.EARTH_STYLE_ART);
                    });
                    DelayedCrafting.scheduleDelayedAction(serverPlayer.method_51469(), class_2338.method_49638(finalTargetPos), serverPlayer, 40, actionData -> {
                        if (player.method_6059(tmwEffect.STYLE_EFFECT)) {
                            serverPlayer.method_14251(serverPlayer.method_51469(), finalTargetPos.field_1352, finalTargetPos.field_1351 + 1, finalTargetPos.field_1350,
                                    serverPlayer.method_36454(), serverPlayer.method_36455());
                        }
                    });
                } else {


                    // For other casters the effect is also checked again when the action fires, so
                    // removing it before 40 ticks cancels the move.
                    if (player.method_6059(tmwEffect.STYLE_EFFECT)) {
                        DelayedCrafting.scheduleDelayedAction(world, class_2338.method_49638(finalTargetPos), null, 40, actionData -> {
                            if (player.method_6059(tmwEffect.STYLE_EFFECT)) {
                                player.method_6082(finalTargetPos.field_1352, finalTargetPos.field_1351 + 1, finalTargetPos.field_1350, false);
                            }
                        });
                    }
                }

                world.method_8396(
                        null,
                        player.method_24515(),
                        class_3417.field_14879,
                        class_3419.field_15248,
                        2.0f,
                        0.5f
                );


                // True means the move was scheduled, not that it happened; cooldown and
                // proficiency are applied on that basis.
                return true;
            }

            return false;
        }
        return false;
    }

    private static boolean isEarthOrStone(class_2680 state) {
        // States in any of the first three tags are rejected outright; otherwise membership in any
        // of the other four tags is enough.
        if (!state.method_26164(class_3481.field_15475) && !state.method_26164(class_3481.field_15471)
                && !state.method_26164(class_3481.field_15468)) {
            boolean isStoneType = state.method_26164(class_3481.field_33715);
            boolean isDirtType = state.method_26164(class_3481.field_29822)
                    || state.method_26164(class_3481.field_15466);
            boolean isSpecial = state.method_26164(class_3481.field_28622);
            return isStoneType || isDirtType || isSpecial;
        }
        return false;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {

        // Cooldown is 2400 - 4 * pro ticks, so pro 100 gives 2000.
        if (CastCooldownManager.CanStart(player, CastList.EARTH_STYLE_ART, (int) (2400 - getPro(player) * 4))) {
            if (castEarthStyle(player, getPro(player))) {
                addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
            } else {
                // 施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.EARTH_STYLE_ART, 0);
            }
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.EARTH_STYLE_ART;
    }
}
