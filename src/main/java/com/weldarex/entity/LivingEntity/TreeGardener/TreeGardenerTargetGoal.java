/*
 * Chooses the gardener's attack target through method_5980. While isHostile is set, an existing
 * method_5968 target is kept. Otherwise the entity from method_18460 within 16.0 is taken if
 * method_6057 holds and its method_6032 is below two thirds of the gardener's. Failing that,
 * hostility is switched off. Any class_1588 in tag field_46232 inside the bounding box grown by
 * 8.0 and under the same health fraction can then be targeted.
 */
package com.weldarex.entity.LivingEntity.TreeGardener;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1405;
import net.minecraft.class_1588;
import net.minecraft.class_3483;

public class TreeGardenerTargetGoal extends class_1405 {
    private final TreeGardenerEntity mob;

    public TreeGardenerTargetGoal(TreeGardenerEntity mob) {
        super(mob, false);
        this.mob = mob;
    }

    @Override
    public boolean method_6264() {
        if (mob.isHostile()) {
            if (mob.method_5968()!=null){
                return true;
            }
            class_1309 player = mob.method_37908().method_18460(mob, 16.0);
            // Example: at gardener health 30 the limit is 20, so a player at 20 or more is not
            // taken and setHostile(false) runs.
            if (player != null && player.method_6032() < mob.method_6032() * 2.0/3.0 && mob.method_6057(player)){
                mob.method_5980(player);
                return true;
            }
            else{
                mob.setHostile(false);
            }
        }
        List<class_1588> hostiles = mob.method_37908().method_8390(class_1588.class, mob.method_5829().method_1014(8.0), entity -> entity.method_5864().method_20210(class_3483.field_46232) && entity.method_6032() < mob.method_6032() * 2.0/3.0);
        if (!hostiles.isEmpty()) {
            // The nearest match that passes method_6057 is taken.
            class_1588 target = null;
            for (class_1588 candidate : hostiles) {
                if ((target == null || mob.method_5858(candidate) < mob.method_5858(target)) && mob.method_6057(candidate)) {
                    target = candidate;
                }
            }
            if (target != null) {
                mob.method_5980(target);
                return true;
            }
        }
        return false;
    }
}
