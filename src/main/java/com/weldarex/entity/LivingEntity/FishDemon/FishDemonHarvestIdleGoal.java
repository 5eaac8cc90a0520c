/*
 * Gives the fish demon a harvest task when it has none. Each start check on the server counts down
 * the entity's idleScanCooldown. At zero or below, the scan first looks for loose kelp item
 * entities within 20 blocks and takes the nearest; only if there are none does it check the daily
 * limit and take the nearest kelp block. The result goes into targetItem or targetBlock plus
 * targetPos, where the move and pickup goals take over.
 */
package com.weldarex.entity.LivingEntity.FishDemon;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class FishDemonHarvestIdleGoal extends class_1352 {
    private final FishDemonEntity fish;
    private class_3218 world;
    private static final int SCAN_RANGE = 20;

    public FishDemonHarvestIdleGoal(FishDemonEntity fish) {
        this.fish = fish;
        // The move goal also claims field_18405, so the two goals cannot run at the same time.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (fish.method_37908().method_8608()) return false;
        // While any item or block target exists, no scan happens and the cooldown does not count
        // down.
        if (fish.targetItem != null || fish.targetBlock != null) return false;

        fish.idleScanCooldown--;
        return fish.idleScanCooldown <= 0;
    }

    @Override
    public void method_6269() {
        this.world = (class_3218) fish.method_37908();
        scanForTasks();

        // Reset to 3, so a scan that finds nothing is retried after three more start checks.
        fish.idleScanCooldown = 3;
    }

    private void scanForTasks() {
        List<class_1542> items = world.method_8390(
                class_1542.class,
                fish.method_5829().method_1014(SCAN_RANGE),
                item -> !item.method_31481() && item.method_6983().method_31574(class_1802.field_17532)
        );

        if (!items.isEmpty()) {
            class_1542 nearest = null;
            double nearestDist = Double.MAX_VALUE;
            for (class_1542 item : items) {
                double dist = fish.method_5858(item);
                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearest = item;
                }
            }
            fish.targetItem = nearest;
            fish.targetPos = nearest.method_24515();
            return;
        }

        // Loose items come first: blocks are considered only when no kelp item is in range and
        // today's count is under 200.
        fish.updateDailyKelpLimit(world);
        if (fish.kelpProcessedToday >= fish.getMaxKelpPerDay()) return;

        List<class_2338> kelpBlocks = fish.findNearbyKelp(world, SCAN_RANGE);
        if (!kelpBlocks.isEmpty()) {
            class_2338 kelp = kelpBlocks.get(0);
            fish.targetBlock = kelp;
            fish.targetPos = kelp;
        }
    }

    @Override
    public void method_6270() {
    }

}
