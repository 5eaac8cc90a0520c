/*
 * Drives the soul's chase-and-strike loop for as long as its tracked target passes method_5805 and
 * the soul fails method_29504. Each server tick the soul turns toward the target. Out of range, it
 * flies straight at the target. In range, it strikes on a cooldown and pushes itself 10 units back
 * out.
 */
package com.weldarex.entity.LivingEntity.SoulEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

public class SoulFlyAndAttackGoal extends class_1352 {
	private final SoulEntity soul;
	private int attackCooldown = 0;
	private static final int ATTACK_COOLDOWN_TICKS = 20;
	/**
	 * This is compared with a squared distance, so the hit reach is about 1.87 units.
	 */
	private static final double ATTACK_RANGE_SQR = 3.5;

	public SoulFlyAndAttackGoal(SoulEntity soul) {
		this.soul = soul;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		class_1309 target = this.soul.getTrackedTarget();
		return target != null && target.method_5805() && !this.soul.method_29504();
	}

	@Override
	public boolean method_6266() {
		return this.method_6264();
	}

	@Override
	public void method_6269() {
		this.attackCooldown = 0;
	}

	@Override
	public void method_6268() {
		class_1309 target = this.soul.getTrackedTarget();
		if (target == null || this.soul.method_37908().method_8608()) return;
		this.soul.method_5951(target, 30.0F, 30.0F);

		double distanceSqr = this.soul.method_5858(target);

		// 3.5 * 2.5 = 8.75 squared, about 2.96 units, so the animation starts before the soul is
		// close enough to hit.
		if (distanceSqr <= (ATTACK_RANGE_SQR * 2.5)) {
			this.soul.triggerAnim("soul", "attack");
		}

		if (distanceSqr <= ATTACK_RANGE_SQR) {
			// start() zeroes the counter, so the first in-range tick hits at once. After that the
			// counter drops from 20 to 0 over 20 ticks, and the next hit comes on the 21st tick.
			if (this.attackCooldown <= 0) {
				this.soul.method_6121(target);
				this.attackCooldown = ATTACK_COOLDOWN_TICKS;
			} else {
				this.attackCooldown--;
			}

			// The vector points from the target away to the soul, so the soul retreats 10 units
			// along that line each in-range tick.
			class_243 away = this.soul.method_19538().method_1020(target.method_33571()).method_1029().method_1021(10);
			this.soul.method_5814(this.soul.method_23317() + away.field_1352, this.soul.method_23318() + away.field_1351, this.soul.method_23321() + away.field_1350);
			this.soul.method_5783(class_3417.field_15054, 1.0F, 1.0F);
		} else {
			this.attackCooldown = Math.max(0, this.attackCooldown - 1);
			class_243 targetPos = target.method_33571();
			class_243 toTarget = targetPos.method_1020(this.soul.method_19538());
			// Normalizing and then scaling makes each step equal to the speed attribute at any
			// distance.
			class_243 moveVec = toTarget.method_1029().method_1021(this.soul.method_45325(class_5134.field_23719));
			this.soul.method_18800(moveVec.field_1352, moveVec.field_1351, moveVec.field_1350);
		}
	}
}
