/*
 * Grows crops around the caster in square rings that close in from an outer radius toward the
 * centre block. castSpringBreeze pays mana and calls startGrowthProcess, which stores a
 * PlayerGrowthData under the caster's UUID in a static map and applies SPRINGBREEZE_EFFECT for a
 * radius-based duration. tickEffect then advances that state one step per call through
 * processGrowthTick, which consumes ring positions through an iterator. The entry is dropped when
 * the rings run out, when the caster moves away or changes world, or when removePlayerData is
 * called.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.block.crops.LingCrop;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.particles.ParticleRingSystem;
import com.weldarex.particles.tmwParticle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2195;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2421;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class SpringBreezeArt extends CastProf implements CastList.SpellHandler, MobCastHandler {

    //全局参数
    private static final int BASE_RADIUS = 5;       // 基础半径
    private static final float PROF_PER_RADIUS = 20f; // 每20点熟练度增加1半径
    private static final int TICKS_PER_RADIUS = 30;  // 每次半径生长间隔
    private static final int DURATION_BUFFER = 20;   // 结束缓冲时间

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // A cooldown of 400 is taken before the attempt, so a failed cast resets it to 0;
        // proficiency is only gained on success.
        if (CastCooldownManager.CanStart(player, CastList.SPRINGBREEZE_ART, 400)) {
            if (castSpringBreeze(player, getPro(player)))
                addPro(player, class_5819.method_43047().method_43057() * (1f + class_5819.method_43047().method_43057()));
            else // 施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.SPRINGBREEZE_ART, 0);
        }
    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {

        // Mobs bypass the cooldown and gain no proficiency.
        return castSpringBreeze(caster, getMobPro(caster));
    }

    public static boolean castSpringBreeze(class_1309 player, float prof) {
        // 基础检查
        if (player == null || !(player.method_37908() instanceof class_3218 world))
            return false;

        // 法力检查与消耗
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) return false;
        // Costs 4 from the first of the five mana amounts; if payment fails, no growth is started.
        if (!data.ReduceSpellMana(4, 0, 0, 0, 0, false, null, player))
            return false;

        // 开始生长过程
        startGrowthProcess(player, world, prof);

        // 视觉效果
        ParticleRingSystem.spawnParticleRing(
                world,
                player.method_19538().method_1031(0, 1, 0),
                class_2398.field_11207,
                20, 60f, 2f, true
        );
        world.method_14199(tmwParticle.WOODENMANA_BUTON_PARTICLE,
                player.method_23317(), player.method_23318() + 0.2, player.method_23321(),
                1, 0, 0, 0, 0);

        return true;
    }

    //参数存储
    private static final Map<UUID, PlayerGrowthData> playerDataMap = new HashMap<>();

    public static void startGrowthProcess(class_1309 player, class_3218 world, float prof) {
        int radius = getGrowthRadius(prof);

        // Keyed by UUID, so a new cast replaces any running growth and restarts from the outer
        // ring at the caster's current block.
        playerDataMap.put(player.method_5667(),
                new PlayerGrowthData(player.method_24515(), world, radius));

        // A larger radius keeps the effect longer; tickEffect removes it early once growth ends.
        player.method_6092(new class_1293(
                tmwEffect.SPRINGBREEZE_EFFECT,
                getGrowthDuration(radius),
                0, false, false, true
        ));
    }

    /**
     * Truncating division: prof 45 gives 5 + 2 = 7, and any prof below 20 keeps the base radius of
     * 5.
     */
    public static int getGrowthRadius(float prof) {
        return BASE_RADIUS + (int)(prof / PROF_PER_RADIUS);
    }

    /**
     * Allows 30 ticks per ring plus a buffer: radius 7 lasts 7 × 30 + 20 = 230 ticks.
     */
    public static int getGrowthDuration(int radius) {
        return radius * TICKS_PER_RADIUS + DURATION_BUFFER;
    }

    /**
     * Returns true while growth should continue. When processGrowthTick reports an end, or no data
     * is stored for this caster, the map entry and the effect are both cleared and false is
     * returned.
     */
    public static boolean tickEffect(class_1309 caster) {
        if (caster == null || !(caster.method_37908() instanceof class_3218))
            return false;

        UUID id = caster.method_5667();
        PlayerGrowthData data = playerDataMap.get(id);
        if (data != null) {
            // 未结束时继续生长
            if (!processGrowthTick(caster, data))
                return true;
        }
        playerDataMap.remove(id);
        caster.method_6016(tmwEffect.SPRINGBREEZE_EFFECT);
        return false;
    }

    private static boolean processGrowthTick(class_1309 caster, PlayerGrowthData data) {
        if (caster.method_37908() instanceof class_3218 world && world == data.world) {
            class_2338 nowpos = caster.method_24515();
            // A squared block distance above 9 means the caster is more than 3 blocks from where
            // the cast started; growth ends, and only players get the message.
            if (data.centerPos.method_10262(nowpos) > 9) {
                if (caster instanceof class_3222 player)
                    player.method_43496(class_2561.method_43470("施法中断").method_27692(class_124.field_1061));
                return true;
            }
            // While ring 5 is walked (remainingRadius 4), up to 6 positions are examined per tick;
            // that ring holds 40 columns × 3 layers = 120 positions.
            int processed = 0;
            // The per-tick budget is remainingRadius + 2, where remainingRadius is already one below
            // the ring being walked.
            while (data.cropIterator.hasNext() && processed < data.remainingRadius + 2) {
                class_2338 pos = data.cropIterator.next();
                // Each position is removed as it is read, so later ticks never revisit it.
                data.cropIterator.remove();
                processed++;

                class_2680 state = world.method_8320(pos);
                if (!isCrop(state)) continue;

                world.method_8396(null, caster.method_24515(),
                        class_3417.field_14946,
                        class_3419.field_15248, 1.0f, 1.0f);
                // method_43048(4) yields 0 to 3, so the increment is 2 to 5 and each loop below
                // runs 3 to 6 times.
                int growthIncrement = 2 + data.random.method_43048(4);

                if (state.method_26204() instanceof class_2302) {
                    world.method_14199(class_2398.field_22246,
                            pos.method_10263(), pos.method_10264() + 0.5, pos.method_10260(),
                            3, 0.5, 0.5, 0.5, 0.1);
                    if (state.method_26204() instanceof LingCrop) {
                        // The state is re-read on every step because the previous step may have
                        // changed the block; if it is no longer this crop type, the tick ends.
                        for (int i = 0; i < growthIncrement + 1; i++) {
                            class_2680 currentState = world.method_8320(pos);
                            if (!(currentState.method_26204() instanceof LingCrop currentLing))
                                return false;
                            currentLing.method_9514(currentState, world, pos, data.random);
                        }
                    } else {
                        for (int i = 0; i < growthIncrement + 1; i++) {
                            class_2680 currentState = world.method_8320(pos);
                            if (!(currentState.method_26204() instanceof class_2302 currentCrop))
                                return false;
                            currentCrop.method_9826(world, pos, currentState);
                        }
                    }
                    // Every crop branch ends the tick, so at most one crop is grown per tick even
                    // when budget remains.
                    return false;
                }
                else if (state.method_26204() instanceof class_2421) {
                    for (int i = 0; i < growthIncrement + 1; i++) {
                        class_2680 currentState = world.method_8320(pos);
                        if (!(currentState.method_26204() instanceof class_2421))
                            return false;
                        int currentAge = currentState.method_11654(class_2421.field_11306);
                        // Age stops at 3, so an already mature block ends the tick unchanged.
                        if (currentAge >= 3) return false;
                        int newAge = Math.min(currentAge + 1, 3);
                        world.method_8652(pos, currentState.method_11657(class_2421.field_11306, newAge), 3);
                    }
                    return false;
                } else return false;
            }

            // Growth ends once the center ring has been walked and no positions are pending.
            if (!data.cropIterator.hasNext()) {
                // Rings go from the starting radius down to 0. Ring 0 leaves remainingRadius at
                // -1, so once the centre's three positions are used up, growth is finished.
                if (data.remainingRadius < 0)
                    return true;
                data.prepareNextRadius();
            }
            return false;
        }
        return true;
    }


    /**
     * The third accepted type, class_2195, matches neither branch in processGrowthTick, so it ends
     * that tick without being grown.
     */
    private static boolean isCrop(class_2680 state) {
        return state.method_26204() instanceof class_2302 ||
                state.method_26204() instanceof class_2421 ||
                state.method_26204() instanceof class_2195;
    }

    @Override
    public class_2960 getCastId() {
        return CastList.SPRINGBREEZE_ART;
    }
    // 内部数据结构
    private static class PlayerGrowthData {
        class_2338 centerPos;
        class_3218 world;
        class_5819 random;
        /**
         * After prepareNextRadius this is one below the ring held in pendingCrops, and it is -1
         * after the centre ring.
         */
        int remainingRadius;
        Set<class_2338> pendingCrops = new LinkedHashSet<>();
        /**
         * Must come from pendingCrops, since remove() on it deletes from the set; it is replaced
         * whenever a new ring is prepared.
         */
        Iterator<class_2338> cropIterator;

        PlayerGrowthData(class_2338 centerPos, class_3218 world, int radius) {
            this.centerPos = centerPos;
            this.world = world;
            this.random = world.method_8409();
            this.remainingRadius = radius;
            // The outer ring is loaded at once, so the first tick already has positions to walk.
            prepareNextRadius();
        }

        void prepareNextRadius() {
            pendingCrops.clear();
            int centerY = centerPos.method_10264();

            for (int x = -remainingRadius; x <= remainingRadius; x++) {
                for (int z = -remainingRadius; z <= remainingRadius; z++) {
                    // Only edge cells, at Chebyshev distance equal to the radius, are kept; radius
                    // 0 gives just the centre column.
                    if (Math.abs(x) == remainingRadius || Math.abs(z) == remainingRadius) {
                        class_2338 pos = centerPos.method_10069(x, 0, z).method_33096(centerY);
                        // Each edge cell adds the block at the centre's height plus the ones above
                        // and below, so crops one step up or down are covered; the LinkedHashSet
                        // keeps this order.
                        pendingCrops.add(pos);
                        class_2338 posAbove = pos.method_10084();
                        class_2338 posBelow = pos.method_10074();
                        pendingCrops.add(posAbove);
                        pendingCrops.add(posBelow);
                    }
                }
            }
            remainingRadius--;
            cropIterator = pendingCrops.iterator();
        }
    }

    // 清理玩家数据
    public static void removePlayerData(UUID playerId) {
        playerDataMap.remove(playerId);
    }
}
