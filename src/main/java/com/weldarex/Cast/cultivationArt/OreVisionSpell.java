/*
 * Scans the caster's current chunk for blocks matching the held item and marks them with
 * particles, paid for in charges. A player cast spends mana, starts a cooldown, applies an
 * ore-vision effect and stores a per-player charge count in a static map, then sends the full
 * charge fraction to the HUD. Each later call to the static Cast spends one charge and scans the
 * whole chunk column. It then outlines the chunk border, spawns a visual entity and reports the
 * hit count after a delay. Mobs cannot use this spell.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.particleEntity.OreVisionEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.event.DelayedCrafting;
import com.weldarex.network.packets.CastChargeHudPacketS2C;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2791;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class OreVisionSpell extends CastProf implements CastList.SpellHandler, MobCastHandler {
    /**
     * max is the number of charges granted by the last cast and cur the charges left; EMPTY stands
     * in for a player with no entry.
     */
    private record timesData(int max, int cur) {
        public static final timesData EMPTY = new timesData(0,0);
    }
    /**
     * Keyed by player UUID and shared across all instances; entries are created in cast and
     * removed by Cast once the charges run out.
     */
    private static final Map<UUID, timesData> playerChargetimes = new HashMap<>();

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        return false;
    }

    @Override
    public boolean supportsMobCast() {
        return false;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data != null && data.ReduceSpellMana(0, 0, 10, 0, 0, false, null, player)) {
            // The cooldown uses the untruncated factor: proficiency 50 gives 200 × 7.5 + 1000 − 50
            // = 2450 ticks, while x below is 7.
            if (CastCooldownManager.CanStart(player, CastList.OREVISION_ART, (int)(200 * (5 + getPro(player) / 20.0F) + 1000 - getPro(player)))) {
                // x charges, each worth 200 ticks of effect duration.
                int x = (int) (5 + getPro(player) / 20.0F);
                player.method_6092(new class_1293(
                        tmwEffect.OREVISION_EFFECT, 200 * x, 0, false, true,true));
                addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
                
                // A new cast overwrites any charges left over from the previous one.
                playerChargetimes.put(player.method_5667(), new timesData(x, x));
                ServerPlayNetworking.send(player, new CastChargeHudPacketS2C(CastList.OREVISION_ART, 1.0f));
            }
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.OREVISION_ART;
    }
    public static void Cast(class_3222 caster){
        timesData data = playerChargetimes.getOrDefault(caster.method_5667(), timesData.EMPTY);
        // A player with no entry falls into the else branch via EMPTY. With x = 7, the first call
        // leaves 6 and sends 6/7; the seventh call takes the else branch, drops the entry and
        // sends 0. The scan below runs after either branch.
        if (data.cur() - 1 > 0){
            playerChargetimes.replace(caster.method_5667(), new timesData(data.max(), data.cur() - 1));
            ServerPlayNetworking.send(caster, new CastChargeHudPacketS2C(CastList.OREVISION_ART, (float)(data.cur() - 1) / data.max()));
        } else {
            playerChargetimes.remove(caster.method_5667());
            ServerPlayNetworking.send(caster, new CastChargeHudPacketS2C(CastList.OREVISION_ART, 0.0f));
        }
        class_1937 world = caster.method_37908();
        class_3218 worlds = caster.method_51469();
        class_2338 pos = caster.method_24515();
        int playerY = pos.method_10264();
        class_1799 heldStack = caster.method_6047();
        // Maps the held item to its block form; an item with no block form maps to air, which is
        // rejected.
        class_2248 targetBlock = class_2248.method_9503(heldStack.method_7909());
        if (targetBlock.equals(class_2246.field_10124)) {
            caster.method_43496(class_2561.method_43470("需要原矿作为模板"));
            return;
        }

        caster.method_51469().method_8396(null, caster.method_24515(),
                class_3417.field_42603, class_3419.field_15248, 5.0f, 2.0f);

        // Shifting block coordinates right by 4 gives chunk coordinates; chunkStart is the chunk's
        // minimum corner.
        class_2791 chunk = world.method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
        class_2338 chunkStart = chunk.method_12004().method_8323();

        List<class_2338> detectedOres = new ArrayList<>();
        int number = 0;// 遍历整个区块

        // 16 × 16 columns over y −64 to 100 inclusive (165 layers) means 42,240 positions are
        // checked.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // 扫描 y = -64 到 100
                for (int y = -64; y <= 100; y++) {
                    class_2338 blockPos = new class_2338(
                            chunkStart.method_10263() + x, y,
                            chunkStart.method_10260() + z
                    );
                    if (world.method_8320(blockPos).method_26204().equals(targetBlock)) {
                        detectedOres.add(blockPos);
                        number++;

                        // The particles appear above the ore's column at the player's height plus
                        // 2, not at the ore's own height.
                        worlds.method_14199(
                                class_2398.field_11245,
                                blockPos.method_10263() + 0.5, playerY+2, blockPos.method_10260() + 0.5,
                                10, 0.1, 0.5, 0.1, 0);
                    }
                }
            }
        }
        double yOffset = playerY + 0.5;
        int heightRange = 5; // 垂直方向延伸5格
        int minX = chunkStart.method_10263();
        int maxX = minX + 15;
        int minZ = chunkStart.method_10260();
        int maxZ = minZ + 15;
        // 生成边界粒子（垂直延伸）
        int step = 2; // 控制粒子密度，步长越小粒子越密集
        for (int y = 0; y <= heightRange; y++) {
            // 生成南北边界粒子（沿X轴）
            for (int x = minX; x <= maxX; x += step) {
                // 北边界 (minZ)
                spawnBorderParticle(worlds, x + 0.5, yOffset + y, minZ + 0.5);
                // 南边界 (maxZ)
                spawnBorderParticle(worlds, x + 0.5, yOffset + y, maxZ + 0.5);
            }

            // 生成东西边界粒子（沿Z轴）
            for (int z = minZ; z <= maxZ; z += step) {
                // 西边界 (minX)
                spawnBorderParticle(worlds, minX + 0.5, yOffset + y, z + 0.5);
                // 东边界 (maxX)
                spawnBorderParticle(worlds, maxX + 0.5, yOffset + y, z + 0.5);
            }
        }
        OreVisionEntity particleEntity = new OreVisionEntity(tmwEntity.OREVISIONPARTICLE, caster.method_37908());
        // Centred horizontally on the player's block, at its floor height.
        particleEntity.method_33574(class_243.method_24954(pos).method_1031(0.5, 0, 0.5));
        caster.method_37908().method_8649(particleEntity);

        // Copied into an effectively final local so the lambda can capture it.
        int finalNumber = number;
        // A delay of 60 goes to the scheduler, after which the number of matches is sent to the
        // caster.
        DelayedCrafting.scheduleDelayedAction(caster.method_51469(), caster.method_24515(),
                caster, 60, delayedAction -> caster.method_43496(
                        class_2561.method_43470("发现 " + finalNumber + " 个共振点")));
    }

    // 辅助方法：生成单个边界粒子
    private static void spawnBorderParticle(
            class_3218 world,
            double x, double y, double z) {
        world.method_14199(
                class_2398.field_11207,
                x, y, z,
                5, // 粒子数量
                0.1, 0.5, 0.1, 0 // 扩散范围和粒子速度
        );
    }
}
