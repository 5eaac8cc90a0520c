/*
 * Pays a mana cost around a center in three stages: first the ManaOutPut blocks at the four
 * diagonal corners, then, if enabled, nearby villagers, and last a nearby player.
 * ProcessBlockEntity returns whatever the corners could not cover, and each later stage runs only
 * while some mana is still owed. processTotalMana returns true when the debt reaches zero or when
 * a player pays the rest.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ManaOutPut;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.particles.LightBeam;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.joml.Vector3f;

public class ManaProcessor {
    //灵力消耗：依次从灵力方块、村民、玩家处扣除
    public static boolean processTotalMana(class_3218 world, class_2338 center, int requiredEnergy, int range,
                                           boolean enableReduceLife,boolean killVillager) {
        int remaining = 0;

        // 初始化统计器时使用需要消耗的初始值
        remaining = ProcessBlockEntity(world,center,requiredEnergy,range);


        // Each living class_1646 killed while the debt is above zero counts for 5. With 12 owed,
        // three are killed (12, 7, 2, then -3) and the result is clamped to 0.
        if (remaining > 0 && killVillager) {
            List<class_1309> entities = world.method_8390(class_1309.class,
                    new class_238(center).method_1014(range),
                    entity -> !entity.method_7325());

            // An AtomicInteger holds the count because the lambda cannot assign to the local
            // variable remaining.
            AtomicInteger finalRemaining = new AtomicInteger(remaining);
            entities.forEach(entity -> {
                if (entity instanceof class_1646 villager) {
                    if (!villager.method_29504()) {
                        if (finalRemaining.get() > 0) {
                            finalRemaining.addAndGet(-5);
                            villager.method_5768();
                            LightBeam.spawnTimedBeam(villager.method_24515(), 5, 20, new Vector3f(1.0F, 1.0F, 1.0F));
                        } else {
                            finalRemaining.set(0);
                        }
                    }
                }
            });
            remaining = Math.max(0, finalRemaining.get());
        }

        if (remaining > 0) {
            // This box is a cube reaching range on each side of center, matching the grown box
            // used for villagers.
            class_238 searchBox = new class_238(
                    center.method_10263() - range, center.method_10264() - range, center.method_10260() - range,
                    center.method_10263() + range, center.method_10264() + range, center.method_10260() + range);

            List<class_1657> players = world.method_8390(class_1657.class, searchBox, e -> true);

            for (class_1657 player : players) {
                if (player instanceof class_3222 serverPlayer) {

                    EntityManaData data = serverPlayer.getAttached(tmwComponent.ENTITY_MANA_DATA);
                    // The first class_3222 whose ReduceMutipleMana call succeeds pays the whole
                    // rest and ends the method with true, while each player that fails gets the
                    // message and the next player is tried.
                    if (data.ReduceMutipleMana(0,0,0,remaining,remaining,
                            enableReduceLife,null,serverPlayer)) {
                        LightBeam.spawnTimedBeam(player.method_24515(),
                                5, 20, new Vector3f(1.0F, 1.0F, 1.0F));
                        return true; // 成功完成整个能量分配
                    } else {
                        serverPlayer.method_43496(class_2561.method_43470("灵力不足"));
                    }
                }
            }

        }



        // 返回false表示能量未完全分配
        return remaining == 0;
    }

    public static int ProcessBlockEntity(class_1937 world, class_2338 center, int requiredEnergy,int range) {
        // The corners sit at (±range, 0, ±range) from center, so for range 5 they are the four
        // positions 5 out diagonally on the same layer.
        int remaining = requiredEnergy;
        // 能量容器方块：位于中心四角的位置
        class_2338[] pos = new class_2338[]{
                new class_2338(range, 0, range),
                new class_2338(range, 0, -range),
                new class_2338(-range, 0, range),
                new class_2338(-range, 0, -range)
        };

        for (class_2338 offset : pos) {
            class_2338 targetPos = center.method_10081(offset);
            class_2586 blockEntity = world.method_8321(targetPos);

            if (remaining > 0) {
                if (blockEntity instanceof ManaOutPut manaBlockEntity) {
                    // reduceMana's return is treated as the debt still owed and carried forward,
                    // so a need of 30 answered with 18 leaves 18 for the next corner.
                    remaining = manaBlockEntity.reduceMana(remaining);
                    // The beam marks every ManaOutPut corner queried while debt remained, whether
                    // or not it actually paid anything.
                    LightBeam.spawnTimedBeam(targetPos,
                            1, 20, new Vector3f(1.0F, 1.0F, 1.0F));
                }
            }
        }
        // Corners that are not ManaOutPut, and every corner reached after the debt hits zero,
        // leave remaining unchanged.
        return remaining;
    }

}
