/*
 * Runs while getTrackedTarget gives a target with method_5805 true and method_31481 false, and the
 * spirit's method_29504 is false. Each step it turns toward the target. Within 2.5 it halts
 * navigation and strikes with method_6121 whenever the cooldown is spent, then starts the attack
 * animation and resets the cooldown from the attack speed attribute. Farther away it paths to the
 * target at speed 1.0 and lets the cooldown run down.
 */
package com.weldarex.entity.LivingEntity.WoodSpirit;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_5134;

/**
 * Basic melee attack goal for WoodSpirit.
 */
public class WoodSpiritAttackGoal extends class_1352 {
    private static final double ATTACK_RANGE_SQR = 2.5 * 2.5;

    private final WoodSpiritEntity woodSpirit;
    private int attackCooldown = 0;

    public WoodSpiritAttackGoal(WoodSpiritEntity woodSpirit) {
        this.woodSpirit = woodSpirit;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = woodSpirit.getTrackedTarget();
        return target != null && target.method_5805() && !target.method_31481() && !woodSpirit.method_29504();
    }

    @Override
    public boolean method_6266() {
        return method_6264();
    }

    @Override
    public void method_6269() {
        // Zero lets the first strike land on the first step in range.
        this.attackCooldown = 0;
    }

    @Override
    public void method_6268() {
        class_1309 target = woodSpirit.getTrackedTarget();
        if (target == null || woodSpirit.method_37908().method_8608()) {
            return;
        }

        woodSpirit.method_5951(target, 30.0f, 30.0f);

        double distanceSq = woodSpirit.method_5858(target);
        // ATTACK_RANGE_SQR is 6.25, compared against the squared value from method_5858.
        if (distanceSq <= ATTACK_RANGE_SQR) {
            woodSpirit.method_5942().method_6340();

            if (this.attackCooldown <= 0) {
                woodSpirit.method_6121(target);
                if (woodSpirit instanceof WoodSpiritEntity ws) {
                    ws.triggerAttackAnim();
                } else {
                    woodSpirit.triggerAnim("woodspirit", "attack");
                }
                this.attackCooldown = this.getAttackCooldownTicks();
            } else {
                this.attackCooldown--;
            }
        } else {
            this.attackCooldown = Math.max(0, this.attackCooldown - 1);

            woodSpirit.method_5942().method_6335(target, 1.0);
        }
    }

    private int getAttackCooldownTicks() {
        double attackSpeed = woodSpirit.method_45325(class_5134.field_23723);
        if (attackSpeed <= 0.0) {
            attackSpeed = 1.0;
        }
        // With attack speed 1.6, 20 / 1.6 = 12.5 rounds to 13. The strike step does not decrement,
        // so strikes land every 14 steps in range. A speed of 6.0 would give 3, which is raised to
        // 5. A speed of 0.0 counts as 1.0, giving 20.
        return Math.max(5, (int) Math.round(20.0 / attackSpeed));
    }
}
