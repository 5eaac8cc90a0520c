/*
 * Picks an attack target for the hawk and hands it over through method_5980. A still-alive current
 * target is kept as is. Otherwise the nearest entity passing the filter in findClosestTarget is
 * chosen. Retaliation mode skips both the attack-slot requirement and the health limit, so it can
 * go after stronger entities.
 */
package com.weldarex.entity.LivingEntity.Hawk;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1405;
import net.minecraft.class_1657;
import net.minecraft.class_238;

public class HawkTargetGoal extends class_1405 {
    private static final int AGGRESSION_RANGE = 14;

    private final HawkEntity hawk;

    public HawkTargetGoal(HawkEntity hawk) {
        super(hawk, false);
        this.hawk = hawk;
    }

    @Override
    public boolean method_6264() {
        if (hawk.isRetaliating()) {
            if (hawk.method_5968() != null && hawk.method_5968().method_5805()) {
                return true;
            }
            class_1309 target = findClosestTarget(true);
            if (target == null) {
                return false;
            }
            hawk.method_5980(target);
            return true;
        }
        // Outside retaliation, without usable attack slots the goal fails even if the current
        // target is still alive.
        if (!hawk.hasUsableAttackSlots()) {
            return false;
        }
        if (hawk.method_5968() != null && hawk.method_5968().method_5805()) {
            return true;
        }
        class_1309 target = findClosestTarget(false);
        if (target == null) {
            return false;
        }
        hawk.method_5980(target);
        return true;
    }

    @Override
    public void method_6270() {
        super.method_6270();
    }

    private class_1309 findClosestTarget(boolean retaliating) {
        // Grows the hawk's box 14 blocks on both horizontal axes but only 8 vertically.
        class_238 box = hawk.method_5829().method_1009(AGGRESSION_RANGE, 8.0, AGGRESSION_RANGE);
        List<class_1309> candidates = hawk.method_37908().method_8390(class_1309.class, box, entity ->
            entity.method_5805()
                && !entity.method_31481()
                && entity != hawk
                && !(entity instanceof HawkEntity)
                && hawk.method_6057(entity)
                && (retaliating ? isRetaliationTargetable(entity) : isTargetable(entity))
        );
        // Nearest by method_5858 from the hawk; null when nothing passes the filter, which makes
        // the start check return false.
        return candidates.stream().min(Comparator.comparingDouble(hawk::method_5858)).orElse(null);
    }

    private boolean isRetaliationTargetable(class_1309 target) {
        if (target instanceof class_1657 player) {
            return !player.method_7325();
        }
        return !(target instanceof HawkEntity);
    }

    private boolean isTargetable(class_1309 target) {
        // Only entities below two thirds of the hawk's method_6032 value qualify, e.g. with the
        // hawk at 12 the cutoff is 8, so a target at 8 is refused and one at 7.5 passes.
        if (target.method_6032() >= hawk.method_6032() * 2.0 / 3.0) {
            return false;
        }

        if (target instanceof class_1657 player) {
            return !player.method_7325() && !player.method_7337();
        }

        return !(target instanceof HawkEntity);
    }
}
