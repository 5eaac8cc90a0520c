/*
 * Decides whether the mob's targeting starts. It keeps an existing hostile target, otherwise looks
 * for weaker living entities around the cached hive and picks the closest visible one, and clears
 * hostility when nothing qualifies.
 */
package com.weldarex.entity.LivingEntity.BearSpirit;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1405;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_4466;

public class BearSpiritTargetGoal extends class_1405 {
    private final BearSpiritEntity mob;
    /**
     * Blocks added on each side of the hive position to form the search box.
     */
    private static final int GUARD_RADIUS = 5;

    public BearSpiritTargetGoal(BearSpiritEntity mob) {
        super(mob, false);
        this.mob = mob;
    }

    @Override
    public boolean method_6264() {
        // 已经仇恨且有目标时直接开始
        if (mob.isHostile() && mob.method_5968() != null) return true;

        // 没有蜂巢就不守护
        class_2338 hive = mob.getHomeHivePos();
        // With no cached hive the goal never starts, and a leftover hostile flag is cleared if no
        // target remains.
        if (hive == null) {
            if (mob.isHostile() && mob.method_5968() == null) mob.setHostile(false);
            return false;
        }

        // 找入侵者
        class_238 guardBox = new class_238(hive).method_1014(GUARD_RADIUS);
        // Health filter example: with the mob's method_6032 at 30 the cutoff is 20, so 19.5
        // qualifies and 20 does not.
        List<class_1309> intruders = mob.method_37908().method_8390(
                class_1309.class,
                guardBox,
                e -> e.method_5805() && !e.method_31481() && e != mob
                        && !(e instanceof class_4466)
                        && !(e instanceof BearSpiritEntity)
                        && e.method_6032() < mob.method_6032() * 2.0 / 3.0 // 只攻击血量低于自身2/3的生物
        );

        if (!intruders.isEmpty()) {
            // The nearest visible candidate is taken.
            class_1309 target = null;
            for (class_1309 candidate : intruders) {
                // A closer candidate replaces the current pick only if method_6057 passes; ties
                // keep the earlier list entry.
                if ((target == null || mob.method_5858(candidate) < mob.method_5858(target)) && mob.method_6057(candidate)) {
                    target = candidate;
                }
            }
            if (target != null) {
                mob.setHostile(true);
                mob.method_5980(target);
                return true;
            }
        }

        // 没有入侵者，取消攻击
        if (mob.isHostile() && mob.method_5968() == null) mob.setHostile(false);
        return false;
    }
}
