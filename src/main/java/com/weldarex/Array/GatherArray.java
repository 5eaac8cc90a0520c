/*
 * Pulls matching class_1309 entities on the eye's own layer toward an array eye during the first
 * 40 ticks of every 200-tick cycle, and charges one mana for each pulling tick. That mana comes
 * from a ManaOutPut 25 blocks away in one of four directions. processTick checks the cycle phase
 * and then the payment, sends a ripple packet on the first paid tick, and reads optional whitelist
 * and blacklist components from graph. It then passes applyPull a strength that fades as the phase
 * advances. applyPull filters entities through matches and either pushes each one directly or, for
 * class_3222 players, sends the push vector in a packet.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ManaOutPut;
import com.weldarex.component.EntityListData;
import com.weldarex.component.tmwComponent;
import com.weldarex.network.packets.GatherPullPacketS2C;
import com.weldarex.network.packets.GatherRipplePacketS2C;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class GatherArray {
    /**
     * RADIUS sets the horizontal half-width of the search box and is also the ripple radius sent
     * to clients.
     */
    private static final int RADIUS = 20;
    private static final int MANA_DISTANCE = 25;
    /**
     * CYCLE and PULL_DURATION together make the pulling phases 0 to 39 and the idle phases 40 to
     * 199.
     */
    private static final int CYCLE = 200;
    private static final int PULL_DURATION = 40;
    private static final double PULL_STRENGTH = 0.2;


    public static void processTick(
            class_3218 world,
            BaseArrayEyeBlockEntity entity,
            net.minecraft.class_1799 graph
    ) {
        // 每200tick的前40tick执行吸引逻辑
        int phase = entity.tick % CYCLE;
        // For example, tick 405 gives phase 5 and carries on, while tick 450 gives phase 50 and
        // returns before any mana is spent.
        if (phase >= PULL_DURATION) return;

        // 检查并消耗灵力
        if (!tryConsumeMana(world, entity.method_11016())) return;



        // 仅在吸引周期的第一tick发送水波粒子
        if (phase == 0) {
            // The ripple only follows a successful payment, so a phase-0 tick with no paying
            // source sends no ripple for that whole cycle, even if later phases are paid.
            GatherRipplePacketS2C.sendRipple(world, class_243.method_24953(entity.method_11016()), RADIUS);
        }

        // 白名单/黑名单
        EntityListData whitelist = graph != null ? graph.method_57824(tmwComponent.ENTITY_WHITELIST) : null;
        // When graph is null both lists stay null, and matches then lets every entity type
        // through.
        EntityListData blacklist = graph != null ? graph.method_57824(tmwComponent.ENTITY_BLACKLIST) : null;

        // 吸力随吸引阶段递减
        double strength = (PULL_STRENGTH * (PULL_DURATION - phase)) / PULL_DURATION;
        // Strength falls in a straight line: 0.2 at phase 0, 0.1 at phase 20 and 0.005 at phase
        // 39.
        applyPull(world, entity, whitelist, blacklist, strength);
    }

    private static void applyPull(class_3218 world,
                                  BaseArrayEyeBlockEntity entity,
                                  EntityListData whitelist,
                                  EntityListData blacklist,
                                  double strength) {
        var eyePos = entity.method_11016();
        int eyeY = eyePos.method_10264();
        class_243 center = class_243.method_24953(eyePos);

        // The box reaches RADIUS each way horizontally but only eyeY-1 to eyeY+1 vertically, and
        // the predicate narrows it further to entities whose method_31478 equals eyeY, so only
        // that single layer is pulled.
        class_238 box = new class_238(
                eyePos.method_10263() - RADIUS, eyeY - 1, eyePos.method_10260() - RADIUS,
                eyePos.method_10263() + RADIUS, eyeY + 1,  eyePos.method_10260() + RADIUS
        );

        List<class_1309> entities = world.method_8390(
                class_1309.class,
                box,
                e -> e.method_5805()
                        && e.method_31478() == eyeY
                        && matches(e.method_5864(), whitelist, blacklist)
        );
        for (class_1309 e : entities) {
            // 方向计算
            class_243 dir = center.method_1020(e.method_19538());
            // The offset points from the entity to the center, and entities whose offset gives a
            // method_1027 value under 1/4 are left alone, so one already at the center gets no
            // push.
            if (dir.method_1027() < 1.0 / 4) continue; // 距离太近不拉

            dir = dir.method_1029().method_1021(strength);

            if (e instanceof class_3222 sp) {
                // This code leaves a player's motion alone and instead sends the scaled vector to
                // that player's client in a GatherPullPacketS2C.
                GatherPullPacketS2C.send(sp, dir);
            } else {
                // 非玩家直接添加速度
                e.method_5762(dir.field_1352, dir.field_1351, dir.field_1350);
                e.field_6037 = true;
            }
        }
    }

    private static boolean matches(class_1299<?> type,
                                   EntityListData whitelist,
                                   EntityListData blacklist) {
        if (blacklist != null && blacklist.contains(type)) return false;
        // The blacklist is checked first, so a type on both lists is refused, and a null or empty
        // whitelist admits any type that is not blacklisted.
        return whitelist == null || whitelist.isEmpty() || whitelist.contains(type);
    }

    /**
     * 依次尝试从阵眼四个方向上的灵力单元扣除1点灵力，成功一个即返回true。
     */
    private static boolean tryConsumeMana(class_3218 world, class_2338 eyePos) {
        // Sources are tried in this order, and the first whose reduceMana(1) returns 0 ends the
        // search, so at most one source pays per tick.
        class_2338[] positions = {
                eyePos.method_10089(MANA_DISTANCE),
                eyePos.method_10077(MANA_DISTANCE),
                eyePos.method_10088(MANA_DISTANCE),
                eyePos.method_10076(MANA_DISTANCE)
        };
        for (class_2338 pos : positions) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof ManaOutPut manaOutPut) {
                int result = manaOutPut.reduceMana(1);
                // A return of 0 counts as fully paid, which matches
                // ManaProcessor.ProcessBlockEntity, where reduceMana's return is the amount still
                // owed.
                if (result == 0) return true;
            }
        }
        return false;
    }
}
