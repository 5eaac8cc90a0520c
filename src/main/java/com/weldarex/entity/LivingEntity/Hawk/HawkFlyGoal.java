/*
 * Daytime movement goal for HawkEntity that steers by setting velocity directly instead of using
 * navigation. It runs while the hawk is flying and alive. Each server tick it either chases the
 * current living target or patrols. Chasing flies toward the center of the target's box and
 * attacks through attackTarget once in reach. A 40-tick cooldown follows, in which the hawk flies
 * away for the first 20 ticks and hovers for the rest. Patrolling picks random points around the
 * hawk and hovers 20 to 59 ticks near each one.
 */
package com.weldarex.entity.LivingEntity.Hawk;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_5134;

/**
 * 飞行巡逻 AI。
 * - 白天时（isFlying() 为真）接管，夜间（isFlying() 为假）交给 HawkNightWanderGoal。
 * - 没有目标时在当前位置周围水平 ±32 格内漫游。
 * - 有目标时飞向目标，进入攻击范围发动攻击，然后远离 20 tick。
 */
public class HawkFlyGoal extends class_1352 {

    private static final int ATTACK_COOLDOWN_TICKS = 40; // 攻击间隔
    private static final int RETREAT_TICKS = 20;         // 攻击后撤退时间
    private static final double WANDER_RANGE_HORIZONTAL = 32.0;
    private static final double WANDER_RANGE_VERTICAL = 16.0;
    private static final double WANDER_HEIGHT_OFFSET = 8.0; // 巡逻点高度偏移

    private final HawkEntity hawk;

    // 漫游目标点
    private class_243 hoverTarget = null;
    private int attackCooldown = 0;
    private int retreatTicks = 0;
    private int hoverTimer = 0;

    public HawkFlyGoal(HawkEntity hawk) {
        this.hawk = hawk;
        // Claims move and look control, so lower-priority goals that use them are suspended while
        // flying.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return hawk.isFlying() && !hawk.method_29504();
    }

    @Override
    public boolean method_6266() {
        return hawk.isFlying() && !hawk.method_29504();
    }

    @Override
    public void method_6269() {
        // Reset on every start so state from an earlier day does not carry over.
        this.attackCooldown = 0;
        this.retreatTicks = 0;
        this.hoverTarget = null;
        this.hoverTimer = 0;
    }

    @Override
    public void method_6270() {
        // Stops any navigation path; the velocity this goal set is left as is.
        hawk.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        if (hawk.method_37908().method_8608()) return;

        class_1309 target = hawk.method_5968();
        if (target != null && target.method_5805()) {
            chaseAndAttack(target);
        } else {
            // The cooldown also counts down while there is no target, so it does not delay the
            // next chase.
            if (this.attackCooldown > 0) {
                this.attackCooldown--;
            }
            hoverPatrol();
        }
    }

    // ─── 攻击流程 ───
    private void chaseAndAttack(class_1309 target) {
        // 持续看向目标
        hawk.method_5951(target, 30.0F, 30.0F);
        // After an attack the cooldown is 40 and retreat is 20. Ticks 1 to 20 fly away; ticks 21
        // to 40 hover, with horizontal speed damped to 90% and vertical speed set to zero.
        if (attackCooldown > 0) {
            attackCooldown--;
            // 攻击后撤退
            if (retreatTicks > 0) {
                retreatTicks--;
                flyAwayFrom(target);
            } else {
                // 停止移动，悬停
                class_243 vel = hawk.method_18798();
                hawk.method_18800(vel.field_1352 * 0.9, 0.0, vel.field_1350 * 0.9);
            }
            return;
        }

        // 是否在攻击范围内
        if (hawk.isWithinAttackDistance(target)) {
            hawk.attackTarget(target);
            // Cooldown and retreat are set whether or not the hit lands.
            this.attackCooldown = ATTACK_COOLDOWN_TICKS;
            this.retreatTicks = RETREAT_TICKS;
            flyAwayFrom(target);
        } else {
            // 直接设置速度飞向目标中心
            flyToward(target.method_5829().method_1005());
        }
    }

    private void flyAwayFrom(class_1309 target) {
        class_243 away = hawk.method_19538().method_1020(target.method_19538());
        // Positions that overlap give no direction, so a random horizontal one is used. Otherwise
        // the horizontal part is normalized and the vertical speed is fixed at 0.1 upward.
        if (away.method_37268() < 0.0001) {
            double angle = hawk.method_59922().method_43058() * Math.PI * 2;
            away = new class_243(Math.cos(angle), 0, Math.sin(angle));
        } else {
            away = new class_243(away.field_1352, 0, away.field_1350).method_1029();
        }
        double speed = hawk.method_45325(class_5134.field_23720);
        hawk.method_18800(away.field_1352 * speed, 0.1, away.field_1350 * speed);
    }

    // ─── 无目标时巡逻 ───
    private void hoverPatrol() {
        // A new point is chosen when there is none or the hawk is within 3 blocks of it (squared
        // distance 9), but only after the hover timer runs out. Until then the hawk bobs with a
        // sine-wave vertical speed.
        if (hoverTarget == null || hawk.method_5707(hoverTarget) < 9.0) {
            if (hoverTimer > 0) {
                hoverTimer--;
                // 悬停减速并上下浮动
                class_243 vel = hawk.method_18798();
                hawk.method_18800(vel.field_1352 * 0.95F, 0.05 * Math.sin(hawk.field_6012 * 0.2), vel.field_1350 * 0.95F);
                return;
            }
            // 随机选择一个新的巡逻点
            class_243 pos = hawk.method_19538();
            // Ground height is the heightmap's top Y at the hawk's own column, not at the new
            // point.
            int groundY = hawk.method_37908().method_8624(class_2902.class_2903.field_13197,
                    (int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1350));
            // Offsets are ±32 horizontally; the height is 8 to 24 blocks above the ground below
            // the hawk.
            hoverTarget = new class_243(
                    pos.field_1352 + (hawk.method_59922().method_43058() - 0.5) * 2.0 * WANDER_RANGE_HORIZONTAL,
                    groundY + hawk.method_59922().method_43058() * WANDER_RANGE_VERTICAL + WANDER_HEIGHT_OFFSET,
                    pos.field_1350 + (hawk.method_59922().method_43058() - 0.5) * 2.0 * WANDER_RANGE_HORIZONTAL
            );
            // Hover time is 20 to 59 ticks, used once the hawk reaches this point.
            hoverTimer = 20 + hawk.method_59922().method_43048(40);
        }
        flyToward(hoverTarget);
    }

    private void flyToward(class_243 pos) {
        class_243 toTarget = pos.method_1020(hawk.method_19538());
        double length = toTarget.method_1033();
        // Skips normalizing a zero vector when the hawk is already at the point.
        if (length < 0.0001) return;
        double speed = hawk.method_45325(class_5134.field_23720);
        class_243 moveVec = toTarget.method_1029().method_1021(speed);
        // Flies at flying speed with vertical speed scaled to 80%, so flying straight up at speed
        // 0.5 gives 0.4.
        hawk.method_18800(moveVec.field_1352, moveVec.field_1351 * 0.8, moveVec.field_1350);
    }
}
