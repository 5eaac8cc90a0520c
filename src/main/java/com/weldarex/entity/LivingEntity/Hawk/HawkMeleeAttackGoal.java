/*
 * Night combat goal for HawkEntity, built on the vanilla melee goal but with its own tick logic.
 * It runs while the hawk is not flying and has a living target that has not been removed. The hawk
 * turns to face the target, paths toward it until it is visible and in reach, and attacks through
 * attackTarget. It then spends a 40-tick cooldown, retreating by navigation for the first 20
 * ticks. Every 60 world ticks it also casts the mana burst skill through CastList, regardless of
 * the cooldown.
 */
package com.weldarex.entity.LivingEntity.Hawk;

import com.weldarex.Cast.CastList;

import net.minecraft.class_1309;
import net.minecraft.class_1366;
import net.minecraft.class_2183;
import net.minecraft.class_243;

/**
 * 近战攻击 AI。
 * - 接近攻击距离后发起攻击，然后后退20 tick。
 * - 白天飞行时不使用近战。
 */
public class HawkMeleeAttackGoal extends class_1366 {

    private static final int ATTACK_INTERVAL_TICKS = 40;   // 攻击间隔
    private static final int RETREAT_TICKS = 20;           // 攻击后撤退时间
    private static final double RETREAT_DISTANCE = 8.0;
    private static final int REPATH_INTERVAL = 10;

    private final HawkEntity hawk;
    private final double speed;

    private int attackCooldown = 0;
    private int retreatTicks = 0;
    private class_243 retreatTarget = null;
    private int repathCooldown = 0;

    public HawkMeleeAttackGoal(HawkEntity hawk, double speed, boolean pauseWhenMobIdle) {
        // The superclass also gets the speed, but movement here uses this copy in its own
        // navigation calls.
        super(hawk, speed, pauseWhenMobIdle);
        this.hawk = hawk;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() {
        // 飞行时由 HawkFlyGoal 接手，不使用近战
        if (hawk.isFlying()) return false;
        class_1309 target = hawk.method_5968();
        return target != null && target.method_5805() && !target.method_31481();
    }

    @Override
    public boolean method_6266() {
        if (hawk.isFlying()) return false;
        class_1309 target = hawk.method_5968();
        return target != null && target.method_5805() && !target.method_31481();
    }

    @Override
    public void method_6269() {
        this.attackCooldown = 0;
        this.retreatTicks = 0;
        this.retreatTarget = null;
        this.repathCooldown = 0;
        // 进入攻击状态
        hawk.method_19540(true);
    }

    @Override
    public void method_6270() {
        // Clears the attacking state and stops the path when the goal ends, for example at
        // daybreak.
        hawk.method_19540(false);
        hawk.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        if (hawk.method_37908().method_8608()) return;

        class_1309 target = hawk.method_5968();
        if (target == null) return;

        // 持续朝向目标（只转向，不主动跟随移动）
        hawk.method_5988().method_6226(target, 30.0F, 30.0F);

        // During the cooldown tickRetreat handles movement; after the retreat ticks run out, the
        // hawk stays still until the cooldown ends.
        if (attackCooldown > 0) {
            attackCooldown--;
            // 撤退状态
            tickRetreat(target);
        } else {
            tickApproach(target);
        }

        // 每 60 tick 朝向目标施放法力爆发
        if (hawk.method_37908().method_8510() % 60L == 0L) {
            // The cast is timed by world time, so it fires on multiples of 60 no matter when the
            // goal started, including during retreat.
            hawk.method_5702(class_2183.class_2184.field_9851, target.method_19538());
            CastList.castByMob(CastList.MANABURST_SKILL, hawk, target);
        }
    }

    /** 主动接近目标 */
    private void tickApproach(class_1309 target) {
        // 在攻击范围内，停止并攻击
        if (hawk.method_6057(target) && hawk.isWithinAttackDistance(target)) {
            // Needs line of sight as well as reach. The cooldown starts whether or not the hit
            // lands.
            hawk.method_5942().method_6340();
            hawk.attackTarget(target);
            this.attackCooldown = ATTACK_INTERVAL_TICKS;
            this.retreatTicks = RETREAT_TICKS;
            this.retreatTarget = null;
        } else {
            // 不在范围，使用导航移动
            if (repathCooldown-- <= 0 || hawk.method_5942().method_6357()) {
                // The path is built at once on start, then rebuilt every 11 ticks (the counter
                // goes 10 down to 0 and then passes), or sooner when navigation is idle.
                hawk.method_5942().method_6335(target, this.speed);
                repathCooldown = REPATH_INTERVAL;
            }
        }
    }

    /** 攻击后撤退 */
    private void tickRetreat(class_1309 target) {
        // Once the 20 retreat ticks are used up, navigation stops for the rest of the cooldown.
        if (retreatTicks <= 0) {
            hawk.method_5942().method_6340();
            return;
        }

        // 撤退点为空或导航结束时重新计算撤退点，防止卡住原地
        if (retreatTarget == null || hawk.method_5942().method_6357()) {
            // A new point 8 blocks away is chosen when none is set or the previous path has
            // finished.
            retreatTarget = calculateRetreatTarget(target);
            hawk.method_5942().method_6337(retreatTarget.field_1352, retreatTarget.field_1351, retreatTarget.field_1350, this.speed);
        }
        retreatTicks--;
    }

    /** 计算远离目标的撤退方向，距离 RETREAT_DISTANCE */
    private class_243 calculateRetreatTarget(class_1309 target) {
        class_243 away = hawk.method_19538().method_1020(target.method_19538());
        // Overlapping positions get a random horizontal direction. Otherwise the flattened offset
        // is normalized and scaled by RETREAT_DISTANCE, so a target 3 blocks east sends the hawk
        // to a point 8 blocks west of itself at the same height.
        if (away.method_37268() < 0.0001) {
            // 极近距离随机方向
            double angle = hawk.method_59922().method_43058() * Math.PI * 2;
            away = new class_243(Math.cos(angle), 0, Math.sin(angle));
        } else {
            away = new class_243(away.field_1352, 0, away.field_1350).method_1029();
        }
        class_243 pos = hawk.method_19538();
        return pos.method_1031(away.field_1352 * RETREAT_DISTANCE, 0, away.field_1350 * RETREAT_DISTANCE);
    }
}
