/*
 * Picks the gardener's next job when method_8608 is false and it has neither a currentTree nor a
 * targetItem. The scan writes its choice into shared gardener fields, targetPos plus either
 * targetItem or currentTree, which the move, pick-up and destroy goals then read. Items are always
 * tried before trees.
 */
package com.weldarex.entity.LivingEntity.TreeGardener;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_3218;

public class TreeGardenerIdleGoal extends class_1352 {
    private final TreeGardenerEntity gardener;
    private class_3218 world;

    public TreeGardenerIdleGoal(TreeGardenerEntity gardener) {
        this.gardener = gardener;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (gardener.method_37908().method_8608()) return false;
        if (gardener.currentTree != null || gardener.targetItem != null) return false;
        // The decrement runs on every method_6264 call, and method_6269 resets it to 3. A new scan
        // therefore fires on every third call, going 2, 1, 0, while the gardener stays unassigned.
        gardener.idleScanCooldown--;
        return gardener.idleScanCooldown <= 0;
    }

    @Override
    public void method_6269() {
        this.world = (class_3218) gardener.method_37908();
        scanForTasks();
        gardener.idleScanCooldown = 3;
    }

    @Override
    public void method_6270(){

    }

    private void scanForTasks() {
        // 优先捡物品
        List<class_1542> allItems = gardener.findNearbyUsefulItems(world, 10);
        for (class_1542 item : allItems) {
            if (item.method_31481()) continue;
            class_2338 itemPos = item.method_24515();
            Optional<class_2338> standable = gardener.findStandablePositionNear(itemPos,world,2);
            if (standable.isEmpty()) continue;
            class_2338 target = standable.get();
            // The first listed item whose method_31481 is false and that has a standable spot
            // within 2 is taken, so the order of findNearbyUsefulItems decides priority.
            gardener.targetPos = target;;
            gardener.targetItem = item;
            return;
        }

        // Reached only when no item qualified. The cap 3 + level matches the destroy goal's, so a
        // gardener at its limit keeps scanning but never takes a tree.
        gardener.updateDailyTreeLimit(world);
        if (gardener.treesProcessedToday < 3 + gardener.level) {
            // Each tree is scored by its nearest log's method_10262 value to the gardener's block
            // position, as a long, and the smallest score wins. A tree with no logs scores
            // Long.MAX_VALUE.
            List<TreeGardenerEntity.TreeStructure> trees = gardener.findNearbyTrees(gardener.method_24515(), 50);
            if (!trees.isEmpty()) {
                // 选择最近的树
                TreeGardenerEntity.TreeStructure closest = trees.stream()
                        .min(Comparator.comparing(t ->
                                t.logs.stream()
                                        .mapToLong(p -> (long) p.method_10262(gardener.method_24515()))
                                        .min()
                                        .orElse(Long.MAX_VALUE)
                        ))
                        .orElse(trees.get(0));

                // 取树干中 y 最小的一个
                class_2338 root = closest.logs.stream()
                        .min(Comparator.comparingInt(class_2382::method_10264))
                        .orElseThrow(() -> new IllegalStateException("Empty logs!"));

                // 在树干根部寻找可站立位置
                Optional<class_2338> standableRoot = gardener.findStandablePositionNear(root, world, 3);
                // Without a standable spot within 3 of the lowest log, nothing is assigned, and
                // the next scan may pick the same tree again.
                if (standableRoot.isPresent()) {
                    class_2338 target = standableRoot.get();
                    gardener.currentTree = closest;
                    gardener.targetPos = target;
                    return;
                }
            }
        }
    }

}
