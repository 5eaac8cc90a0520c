/*
 * Chooses the golem's target in priority order: its tracked target, then its last attacker if that
 * is a class_1569, then the existing target if it is within follow range. Every candidate must
 * pass isAttackable. Continuing keeps forcing a valid tracked target back onto the golem before
 * falling back to the parent's check.
 */
package com.weldarex.entity.LivingEntity.LowTierGolem;

import net.minecraft.class_1309;
import net.minecraft.class_1405;
import net.minecraft.class_1569;

import org.jetbrains.annotations.Nullable;

public class LowTierGolemTargetGoal extends class_1405 {
    private final LowTierGolemEntity golem;

    public LowTierGolemTargetGoal(LowTierGolemEntity golem) {
        super(golem, false);
        this.golem = golem;
    }

    @Override
    public boolean method_6264() {
        class_1309 tracked = this.golem.getTrackedTarget();
        if (isAttackable(tracked)) {
            this.golem.method_5980(tracked);
            return true;
        }

        class_1309 attacker = this.golem.method_6065();
        if (attacker instanceof class_1569 && isAttackable(attacker)) {
            // The stored attacker is cleared once it becomes the target, so later checks do not
            // find it again through method_6065.
            this.golem.method_6015(null);
            this.golem.method_5980(attacker);
            return true;
        }

        class_1309 current = this.golem.method_5968();
        double followRange = this.method_6326();
        // Squared distance against squared range, e.g. a range of 16 allows a method_5858 value up
        // to 256.
        return isAttackable(current) && this.golem.method_5858(current) <= followRange * followRange;
    }

    @Override
    public boolean method_6266() {
        class_1309 tracked = this.golem.getTrackedTarget();
        if (isAttackable(tracked)) {
            // Reassigns only when the target differs, avoiding a redundant method_5980 call on
            // every continue check.
            if (this.golem.method_5968() != tracked) {
                this.golem.method_5980(tracked);
            }
            return true;
        }
        return super.method_6266();
    }

    private boolean isAttackable(@Nullable class_1309 target) {
        return target != null
            && target.method_5805()
            && !target.method_31481()
            && this.golem.method_18395(target);
    }
}
