/*
 * Turns a nearby tree into a summoned wood spirit for a player or a mob, after mana is paid. The
 * player path is cast, which checks cooldown, pays mana, then calls Cast; the mob path is
 * castByMob, which pays mana and calls Cast with no cooldown check. Cast picks a starting log with
 * findBaseLog, then breakTreeAndCount walks the connected logs and leaves, removes them without
 * drops and returns their counts. summonWoodSpirit scales the spirit's stats from those counts,
 * spawns it beside the caster and records its UUID in the caster's SummonData.
 */
package com.weldarex.Cast.MartialArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.SummonData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.LivingEntity.WoodSpirit.WoodSpiritEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.particles.ParticleRingSystem;
import com.weldarex.particles.tmwParticle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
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

public class SummonWoodSpiritSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {

    // --- 常量配置 ---
    private static final double PLAYER_RAYCAST_RANGE = 5.0;
    /**
     * Half-width of the square the mob scan covers: 31 by 31 positions at the caster's own height.
     */
    private static final int CREATURE_SCAN_RADIUS = 15;
    /**
     * Limits the tree walk on X and Z only, so a tall trunk is followed to any height.
     */
    private static final int TREE_RADIUS = 8;

    /**
     * Cost grows with the caster's maximum wooden mana: for a maximum of 100 it is ceil(100 * 0.20
     * + 10) = 30. The floor of 1 only matters when the maximum is negative.
     */
    private static int manaCost(EntityManaData manaData) {
        return Math.max(1, (int) Math.ceil(manaData.getmaxwooden_mana() * 0.20f + 10));
    }

    @Override
    public boolean castByMob(class_1309 entity, @Nullable class_1309 target) {
        EntityManaData manaData = getCastManaData(entity);
        if (manaData == null) {
            return false;
        }
        // Mana is taken before Cast runs, so this path pays even when no log is found.
        if (!manaData.ReduceSpellMana(manaCost(manaData), 0, 0, 0, 0, false, null, entity)) {
            return false;
        }
        return Cast(entity);
    }


    public static boolean Cast(class_1309 entity) {
        class_1937 world = entity.method_37908();
        // Only the server side proceeds, as the instanceof check below also requires.
        if (world.method_8608()) return false;

        // === 使用辅助方法统一寻找原木 ===
        if (!(world instanceof class_3218 serverWorld)) {
            return false; // 确保在服务端世界执行
        }
        
        class_2338 originalLogPos = findBaseLog(entity, serverWorld);

        if (originalLogPos == null) {
            if (entity instanceof class_3222 player) {
                player.method_7353(class_2561.method_43470("附近没有原木可召唤木灵!").method_27692(class_124.field_1060), true);
            }
            return false;
        }

        // The walk also breaks the blocks, so by the time the counts come back the tree is gone.
        TreeStats stats = breakTreeAndCount(serverWorld, originalLogPos);
        if (stats.logs <= 0) {
            return false;
        }
        
        summonWoodSpirit(serverWorld, entity, stats);
        return true;
    }

    /**
     * 统一的原木寻找方法。
     * 对于玩家，优先使用视线射线检测。
     * 对于生物，使用以自身为中心的范围扫描。
     */
    private static class_2338 findBaseLog(class_1309 entity, class_3218 world) {
        // A player must aim at a log within 5 blocks; a mob needs no line of sight.
        if (entity instanceof class_1657) {
            // 玩家使用射线检测
            class_239 hitResult = entity.method_5745(PLAYER_RAYCAST_RANGE, 1.0F, false);
            if (hitResult instanceof class_3965 blockHitResult) {
                class_2338 pos = blockHitResult.method_17777();
                // 检查射线击中的是否是原木
                if (world.method_8320(pos).method_26164(class_3481.field_15475)) {
                    return pos;
                }
            }
        } else {
            // 生物使用范围扫描来找到第一个原木
            class_2338 entityPos = entity.method_24515();
            // The scan runs X from -15 upward and Z inside it, so the first hit has the smallest X
            // offset, not the shortest distance to the caster.
            for (int x = -CREATURE_SCAN_RADIUS; x <= CREATURE_SCAN_RADIUS; x++) {
                for (int z = -CREATURE_SCAN_RADIUS; z <= CREATURE_SCAN_RADIUS; z++) {
                    // 只扫描施法者所在高度的XZ平面
                    class_2338 checkPos = entityPos.method_10069(x, 0, z);
                    if (world.method_8320(checkPos).method_26164(class_3481.field_15475)) {
                        return checkPos; // 返回找到的第一个原木
                    }
                }
            }
        }
        return null; // 未找到
    }


    // --- 树木处理与召唤逻辑 (内部私有方法) ---

    private static TreeStats breakTreeAndCount(class_3218 world, class_2338 originalLogPos) {
        // Re-checked here because the caller's position may no longer hold a log.
        class_2680 originalState = world.method_8320(originalLogPos);
        if (!originalState.method_26164(class_3481.field_15475)) return new TreeStats(0, 0);
        // Only logs of this same block are followed, so a different wood type touching the tree
        // stops the walk there.
        class_2248 woodType = originalState.method_26204();

        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        queue.add(originalLogPos);

        List<class_2338> logsToBreak = new ArrayList<>();
        List<class_2338> leavesToBreak = new ArrayList<>();

        // This is a breadth-first search over all 26 neighbours, kept within TREE_RADIUS blocks
        // of the origin horizontally, so touching crowns cannot carry it through a whole forest.
        while (!queue.isEmpty()) {
            class_2338 currentPos = queue.poll();
            // Duplicates can still sit in the queue, because neighbours are added before being
            // visited; this check drops the repeats.
            if (!visited.add(currentPos)) continue;
            // Positions outside the radius are still marked visited, so they are rejected once and
            // never re-read.
            if (Math.abs(currentPos.method_10263() - originalLogPos.method_10263()) > TREE_RADIUS
                    || Math.abs(currentPos.method_10260() - originalLogPos.method_10260()) > TREE_RADIUS) continue;
            class_2680 state = world.method_8320(currentPos);

            if (state.method_26164(class_3481.field_15475)) {
                // A log of another type is neither collected nor expanded, unlike leaves, which
                // are taken whatever their kind.
                if (state.method_26204() == woodType) {
                    logsToBreak.add(currentPos);
                    enqueueNeighbors(queue, visited, currentPos);
                }
            } else if (state.method_26164(class_3481.field_15503)) {
                leavesToBreak.add(currentPos);
                enqueueNeighbors(queue, visited, currentPos);
            }
        }

        // Breaking waits until the walk ends, so removing blocks cannot change what the walk sees.
        for (class_2338 pos : logsToBreak) {
            breakSingleBlock(world, pos);
        }
        for (class_2338 pos : leavesToBreak) {
            breakSingleBlock(world, pos);
        }

        return new TreeStats(logsToBreak.size(), leavesToBreak.size());
    }

    /**
     * Adds all 26 cube neighbours, diagonals included, so logs joined only at an edge or corner
     * still count as one tree.
     */
    private static void enqueueNeighbors(Queue<class_2338> queue, Set<class_2338> visited, class_2338 pos) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) continue;
                    class_2338 neighbor = pos.method_10069(dx, dy, dz);
                    if (!visited.contains(neighbor)) {
                        queue.add(neighbor);
                    }
                }
            }
        }
    }

    private static void breakSingleBlock(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // The state is read again, so a position that is empty or holds the one excluded block is
        // left alone.
        if (!state.method_26215() && !state.method_26204().equals(class_2246.field_9987)) {
            // 第二个参数 `false` 表示不掉落物品
            world.method_22352(pos, false);
        }
    }

    private static void summonWoodSpirit(class_3218 world, class_1309 caster, TreeStats stats) {
        // Stats are linear in the counts: 10 logs and 40 leaves give 15 health, 5 attack damage
        // and 1.0 attack speed.
        double maxHealth = stats.logs * 1.5;
        double attackDamage = stats.logs * 0.5;
        double attackSpeed = stats.leaves * 0.025;

        WoodSpiritEntity spirit = new WoodSpiritEntity(tmwEntity.WOOD_SPIRIT_ENTITY_TYPE, world, caster, maxHealth, attackDamage, attackSpeed);
        class_243 spawnPos = getSpawnPosNear(caster);
        spirit.method_5808(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, caster.method_36454(), 0.0F);

        world.method_8649(spirit);

        SummonData oldData = caster.getAttached(tmwComponent.SUMMON_DATA);
        // A caster with no SummonData starts from an empty list; otherwise the spirit's UUID is
        // added to what is already there.
        SummonData newData = (oldData == null) ? new SummonData(List.of()) : oldData;
        caster.setAttached(tmwComponent.SUMMON_DATA, newData.withAdded(spirit.method_5667(), world));

        world.method_8396(null, caster.method_24515(), class_3417.field_15215, class_3419.field_15248, 1.0f, 0.5f);
    }

    private static class_243 getSpawnPosNear(class_1309 caster) {
        class_5819 random = class_5819.method_43047();
        // The angle is uniform over a full circle and the distance is between 1.5 and 2.5 blocks,
        // raised by 0.2 on Y.
        double angle = random.method_43058() * 2 * Math.PI;
        double distance = 1.5 + random.method_43058() * 1.0;
        double offsetX = Math.cos(angle) * distance;
        double offsetZ = Math.sin(angle) * distance;
        return caster.method_19538().method_1031(offsetX, 0.2, offsetZ);
    }

    // --- 内部记录类 ---

    private record TreeStats(int logs, int leaves) {}

    // 玩家通过 SpellHandler 接口调用的方法

    @Override
    public class_2960 getCastId() {
        return CastList.SUMMONWOODSPIRIT_SKILL;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        EntityManaData manaData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (manaData == null) {
            return;
        }
        // Higher proficiency shortens the cooldown: pro 100 gives a threshold of 500.
        int cooldownThreshold = (int) (600 - getPro(player));
        if (!CastCooldownManager.CanStart(player, CastList.SUMMONWOODSPIRIT_SKILL, cooldownThreshold)) {
            return;
        }
        int needMana = manaCost(manaData);
        // The && means Cast runs only after mana is paid, and proficiency and particles are
        // granted only when both succeed.
        if (manaData.ReduceSpellMana(needMana, 0,0,0,0, false, null, player) && Cast(player)) {
            addPro(player, (class_5819.method_43047().method_43057()) * (1 + class_5819.method_43047().method_43057()));
            ParticleRingSystem.spawnParticleRing(player.method_51469(), player.method_19538().method_1031(0, 1, 0), tmwParticle.WOODENMANA_PARTICLE, 10, 0.0f, 5.0f, false);
        } else {
            // 施法未成，不占用冷却
            CastCooldownManager.setCooldown(player.method_5667(), CastList.SUMMONWOODSPIRIT_SKILL, 0);
        }
    }
}
