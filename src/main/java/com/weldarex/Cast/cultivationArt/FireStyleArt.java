/*
 * Moves the caster in a burst to a chosen point, leaving explosions along the way. The target
 * point comes from a block hit within 50 or, if given, an entity's position. The move is allowed
 * only when a qualifying block is hit, the entity passes method_5809, or one of those blocks lies
 * near the caster; the failure message describes these blocks as fire, netherrack or magma. Mana
 * scales with distance, and a false return lets cast() reset the cooldown.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.network.packets.CastHudPacketS2C;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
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

public class FireStyleArt extends  CastProf implements CastList.SpellHandler,MobCastHandler {
    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        // Mobs pass their target, so they always aim at the target's position rather than only a
        // block.
        return castFireStyle(caster,getMobPro(caster),target);

    }

    public static boolean castFireStyle(class_1309 player,float pro, @Nullable class_1297 finalTarget) {
        if(player!=null&&player.method_37908()!=null) {
            if (player.method_37908() instanceof class_3218 world) {
                class_243 startPos = player.method_19538();
                class_243 targetPos = null;
                boolean isValidTarget=false;
                double range=50;
                class_239 hitResult = player.method_5745(range, 1.0f, false);
                if (hitResult instanceof class_3965 blockHitResult) {
                    class_2338 hitPos = blockHitResult.method_17777();
                    class_2680 state = world.method_8320(hitPos);
                    // Any hit whose block is not class_2246.field_10124 sets the target point,
                    // even when that block does not qualify.
                    if (!state.method_26204().equals(class_2246.field_10124)) {
                        targetPos = class_243.method_24953(hitPos);
                        if(state.method_26164(class_3481.field_21952) || state.method_27852(class_2246.field_10515) || state.method_27852(class_2246.field_10092)) {
                            isValidTarget = true;
                        }
                    }
                }
                // A target entity overrides the block position, while a qualifying block hit keeps
                // isValidTarget true.
                if(finalTarget != null)
                {
                    targetPos=finalTarget.method_19538();
                    if(finalTarget.method_5809())
                        isValidTarget=true;
                }

                // The fallback scans a 5x5 square at the caster's own block level only, 25
                // positions, and stops both loops at the first match.
                if (!isValidTarget) {
                    class_2338 playerBlockPos = class_2338.method_49638(startPos);
                    for (int x = -2; x <= 2; x++) {
                        for (int z = -2; z <= 2; z++) {
                            class_2338 surroundingPos = playerBlockPos.method_10069(x, 0, z);
                            class_2680 state = world.method_8320(surroundingPos);

                            if (state.method_26164(class_3481.field_21952) || state.method_27852(class_2246.field_10515) || state.method_27852(class_2246.field_10092)) {
                                isValidTarget = true;
                                break;
                            }
                        }
                        if (isValidTarget) break;
                    }
                }

                // If the scan qualified but there was no block hit and no target, targetPos is
                // still null and the method returns false with no message.
                if (isValidTarget && targetPos != null) {
                    double distance = startPos.method_1022(targetPos);
                    // The cost is 0.8 per unit of distance, truncated: a distance of 20.6 gives
                    // 16, and under 1.25 gives 0.
                    int manaCost = (int) (distance * 0.8);

                    EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);

                    if (data != null) {
                        if (data.ReduceSpellMana(0, manaCost, 0, 0, 0, true, null, player)) {
                            if (player instanceof class_3222 serverPlayer) {
                                CastHudPacketS2C.StartCastHud(serverPlayer, CastList.FIRE_STYLE_ART);
                            }
                            // The explosions are made from the starting point before the caster is
                            // moved.
                            createExplosionPath(world, player, startPos, targetPos, 4f);

                            if (player instanceof class_3222 serverPlayer) {
                                // Players are teleported one block above the target with their
                                // rotation kept; other entities go through method_6082.
                                serverPlayer.method_14251(world, targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350, serverPlayer.method_36454(), serverPlayer.method_36455());
                            } else {
                                player.method_6082(targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350, false);
                            }

                            world.method_8396(
                                    null,
                                    player.method_24515(),
                                    class_3417.field_14879,
                                    class_3419.field_15248,
                                    2f,
                                    0.5f
                            );
                            return true;
                        }
                    }
                }else {
                    // Only players get the failure message; mobs just fail.
                    if(player instanceof class_3222 serverPlayer)
                        serverPlayer.method_7353(class_2561.method_43470("火遁术需要火焰、地狱岩或岩浆块作为目标,或位于附近!").method_27692(class_124.field_1061),true);
                }
            }
        }
        return false;
    }

    /**
     * Places explosions every 5 units from the start, for d < dist: a distance of 12 gives points
     * at 0, 5 and 10. The first one is always at the caster's starting point, and a zero distance
     * gives none.
     */
    private static void createExplosionPath(class_3218 world, class_1309 player, class_243 start, class_243 end, float power) {
        double dist = start.method_1022(end);
        class_243 direction = end.method_1020(start).method_1029();
        double step = 5.0;
        for (double d = 0; d < dist; d += step) {
            class_243 explosionPos = start.method_1019(direction.method_1021(d));
            world.method_46407(
                    player,
                    tmwDamageTypes.fireStyle(world,player),
                    null,
                    explosionPos,
                    power,
                    true,
                    class_1937.class_7867.field_40890
            );
            // Five particles are spawned at each explosion point.
            world.method_14199(
                    class_2398.field_11237,
                    explosionPos.field_1352,
                    explosionPos.field_1351,
                    explosionPos.field_1350,
                    5,
                    0.1,
                    0.1,
                    0.1,
                    0.01
            );
        }
    }









    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // The cooldown is 2400 - pro*5, so pro 100 gives 1900.
        if(CastCooldownManager.CanStart(player,CastList.FIRE_STYLE_ART, (int) (2400 - getPro(player) * 5)))
        {
            class_1297 entity=null;
            if(targetId!=null)
                entity=player.method_51469().method_14190(targetId);
            if(castFireStyle(player,getPro(player),entity))
                addPro(player,class_5819.method_43047().method_43057()*(1+class_5819.method_43047().method_43057()));
            else // 施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.FIRE_STYLE_ART, 0);
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.FIRE_STYLE_ART;
    }
}
