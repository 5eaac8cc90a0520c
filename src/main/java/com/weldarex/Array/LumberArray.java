/*
 * Runs a tree-felling array from an array eye block entity, on the server side only. Every 200
 * ticks, if 5 mana can be drawn, it scans the layer at the eye's height for logs and flood-fills
 * each tree it finds. It breaks every connected log of the same block and routes the drops through
 * storeDrop into chests under two pedestals, then replants saplings on the lowest layer. Every 300
 * ticks, also for 5 mana, it pulls nearby item entities through the same storeDrop and insertItem
 * path. Anything that fits nowhere is spawned as, or left as, an item entity.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.block.blockentity.ManaOutPut;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2473;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_8567;

public class LumberArray {
    /**
     * Scans and collection cover offsets -20 to 20 on both horizontal axes, a 41-by-41 area around
     * the eye.
     */
    private static final int RADIUS = 20;
    /**
     * Both intervals are checked against the eye's tick counter, so tick 0 and every multiple of
     * 600 run both jobs in the same tick, each paying its own 5 mana.
     */
    private static final int LOG_SCAN_INTERVAL = 200;
    private static final int ITEM_COLLECT_INTERVAL = 300;
    /**
     * Offset in blocks of each whitelist pedestal from the eye, applied on both horizontal axes.
     */
    private static final int SIT_DISTANCE = 25;

    public static void processTick(class_1937 world, BaseArrayEyeBlockEntity entity, class_2338 manaPos) {
        // Client-side worlds and worlds that are not server worlds do nothing.
        if (world.field_9236 || !(world instanceof class_3218 serverWorld)) {
            return;
        }

        // The interval test comes first, so mana is only drawn on a matching tick; if mana fails,
        // the scan waits for the next multiple of the interval.
        if (entity.tick % LOG_SCAN_INTERVAL == 0 && tryConsumeMana(serverWorld, manaPos, 5)) {
            scanAndBreakLogs(serverWorld, entity);
        }

        if (entity.tick % ITEM_COLLECT_INTERVAL == 0 && tryConsumeMana(serverWorld, manaPos, 5)) {
            collectItems(serverWorld, entity);
        }
    }

    private static boolean tryConsumeMana(class_3218 world, class_2338 manaPos, int amount) {
        if (manaPos == null) {
            return false;
        }
        class_2586 be = world.method_8321(manaPos);
        if (be instanceof ManaOutPut manaOutPut) {
            // Only a return value of 0 from reduceMana counts as paid; a null position or a block
            // entity that is not ManaOutPut also fails.
            return manaOutPut.reduceMana(amount) == 0;
        }
        return false;
    }

    // The two whitelist pedestals sit diagonally opposite the array eye
    private static List<class_2338> getWhitelistSitPositions(class_2338 eyePos) {
        List<class_2338> positions = new ArrayList<>(2);
        // The second position shifts by 25 in the opposite direction on both axes, so the two
        // pedestals sit at mirrored corners around the eye.
        positions.add(eyePos.method_10089(SIT_DISTANCE).method_10076(SIT_DISTANCE));
        positions.add(eyePos.method_10088(SIT_DISTANCE).method_10077(SIT_DISTANCE));
        return positions;
    }

    /**
     * whitelist is the pedestal's slot 0 stack; inventory is the block entity directly below the
     * pedestal if it is an inventory, otherwise null.
     */
    private record PedestalContainer(class_1799 whitelist, class_1263 inventory) {
    }

    private static List<PedestalContainer> getPedestalContainers(class_3218 world, class_2338 eyePos) {
        List<PedestalContainer> containers = new ArrayList<>(2);
        for (class_2338 sitPos : getWhitelistSitPositions(eyePos)) {
            class_2586 be = world.method_8321(sitPos);
            // Missing pedestals are skipped, so the list may hold zero, one or two entries.
            if (!(be instanceof ArraySitEntity sitEntity)){
                continue;
            }
            class_2586 below = world.method_8321(sitPos.method_10074());
            // A container with no inventory below stays in the list; insertItem returns the stack
            // unchanged for it.
            class_1263 inventory = below instanceof class_1263 inv ? inv : null;
            containers.add(new PedestalContainer(sitEntity.method_5438(0), inventory));
        }
        return containers;
    }

    private static class_1799 storeDrop(class_3218 world, class_2338 eyePos, class_1799 stack) {
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }

        // If any pedestal whitelists this item, only those matching containers are tried;
        // otherwise only containers with an empty whitelist are. Example: pedestal A holds item X
        // and B is empty. X goes only to A's chest, and even when that chest is full it never
        // falls back to B, while any other item goes only to B's chest.
        List<PedestalContainer> containers = getPedestalContainers(world, eyePos);
        boolean hasMatch = false;
        for (PedestalContainer container : containers) {
            if (!container.whitelist().method_7960() && container.whitelist().method_7909().equals(stack.method_7909())) {
                hasMatch = true;
                break;
            }
        }

        // Works on a copy so the caller's stack is not changed; the caller decides what to do with
        // the leftover.
        class_1799 remaining = stack.method_7972();

        if (hasMatch) {
            for (PedestalContainer container : containers) {
                if (container.whitelist().method_7960() || !container.whitelist().method_7909().equals(remaining.method_7909())) {
                    continue;
                }
                remaining = insertItem(container.inventory(), remaining);
                if (remaining.method_7960()) {
                    return class_1799.field_8037;
                }
            }
        } else {
            for (PedestalContainer container : containers) {
                if (!container.whitelist().method_7960()) {
                    continue;
                }
                remaining = insertItem(container.inventory(), remaining);
                if (remaining.method_7960()) {
                    return class_1799.field_8037;
                }
            }
        }

        // This may still be the full copy when no container exists or none had room.
        return remaining;
    }

    private static void scanAndBreakLogs(class_3218 world, BaseArrayEyeBlockEntity entity) {
        class_2338 eyePos = entity.method_11016();
        // Only the eye's own Y level is scanned, so a tree is found only if one of its logs is at
        // that height.
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                class_2338 checkPos = eyePos.method_10069(dx, 0, dz);
                class_2680 state = world.method_8320(checkPos);
                if (state.method_26164(class_3481.field_15475)) {
                    // breakTree re-reads the block, since a tree felled earlier in this scan may
                    // already have removed this log.
                    breakTree(world, entity, checkPos);
                }
            }
        }
    }

    private static void breakTree(class_3218 world, BaseArrayEyeBlockEntity entity, class_2338 startPos) {
        class_2680 startState = world.method_8320(startPos);
        if (!startState.method_26164(class_3481.field_15475)) {
            return;
        }

        class_2248 targetBlock = startState.method_26204();
        Set<class_2338> visited = new HashSet<>();
        Set<class_2338> logPositions = new HashSet<>();
        // Breadth-first flood over the six face neighbours; the same position can be queued many
        // times, and the visited set drops the repeats.
        Queue<class_2338> queue = new LinkedList<>();
        queue.add(startPos);
        // baseY starts at the start log's height and is lowered to the lowest connected log found.
        int baseY = startPos.method_10264();

        while (!queue.isEmpty()) {
            class_2338 pos = queue.poll();
            if (!visited.add(pos)) {
                continue;
            }
            class_2680 state = world.method_8320(pos);
            // Only the exact block of the start log is followed, so a touching tree made of a
            // different log block is left standing.
            if (!state.method_26164(class_3481.field_15475) || state.method_26204() != targetBlock) {
                continue;
            }
            logPositions.add(pos);
            baseY = Math.min(baseY, pos.method_10264());
            for (class_2350 direction : class_2350.values()) {
                queue.add(pos.method_10093(direction));
            }
        }

        if (logPositions.isEmpty()) {
            return;
        }

        // Every log on the lowest layer becomes a replant spot; a 2-by-2 trunk gives four.
        Set<class_2338> basePositions = new HashSet<>();
        for (class_2338 logPos : logPositions) {
            if (logPos.method_10264() == baseY) {
                basePositions.add(logPos);
            }
        }

        for (class_2338 logPos : logPositions) {
            // breakSingleBlock computes the drops before it removes the block, and each non-empty
            // drop is routed separately.
            List<class_1799> drops = breakSingleBlock(world, logPos);
            for (class_1799 drop : drops) {
                if (drop.method_7960()) {
                    continue;
                }
                class_1799 remaining = storeDrop(world, entity.method_11016(), drop);
                if (!remaining.method_7960()) {
                    // Leftovers spawn at the centre of the log they came from.
                    spawnItemEntity(world, logPos, remaining);
                }
            }
        }

        // Replanting runs after all logs are removed, so the base positions can be air again.
        replantSaplings(world, entity, basePositions);
    }

    private static List<class_1799> breakSingleBlock(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Air and bedrock yield no drops and are not broken.
        if (state.method_26215() || state.method_26204().equals(class_2246.field_9987)) {
            return List.of();
        }

        // The drops are computed from a loot context with the block centre as origin and an empty
        // tool. The block is then broken with world drops disabled, because this method hands the
        // drops back itself.
        class_8567.class_8568 builder = new class_8567.class_8568(world)
                .method_51874(class_181.field_24424, class_243.method_24953(pos))
                .method_51874(class_181.field_1229, class_1799.field_8037);
        List<class_1799> drops = state.method_26189(builder);
        world.method_22352(pos, false);
        return drops;
    }

    private static void collectItems(class_3218 world, BaseArrayEyeBlockEntity entity) {
        class_2338 eyePos = entity.method_11016();
        int eyeY = eyePos.method_10264();
        class_238 box = new class_238(
                eyePos.method_10263() - RADIUS, eyeY - 1, eyePos.method_10260() - RADIUS,
                eyePos.method_10263() + RADIUS, eyeY + 1, eyePos.method_10260() + RADIUS
        );

        // The box already spans eyeY-1 to eyeY+1; the filter further keeps only entities whose Y
        // is within 1.0 of the eye's Y.
        List<class_1542> items = world.method_8390(class_1542.class, box, item -> Math.abs(item.method_23318() - eyeY) <= 1.0);
        if (items.isEmpty()) {
            return;
        }

        for (class_1542 itemEntity : items) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960()) {
                continue;
            }
            // The count is taken first because storeDrop works on a copy, so the original count is
            // needed to see whether anything was stored.
            int countBefore = stack.method_7947();
            class_1799 remaining = storeDrop(world, eyePos, stack);
            // Nothing was stored, so the item entity is left untouched.
            if (remaining.method_7947() >= countBefore) {
                continue;
            }
            if (remaining.method_7960()) {
                itemEntity.method_31472();
            } else {
                // Part was stored, so the entity keeps only the remainder.
                itemEntity.method_6979(remaining);
            }
        }
    }
    /**
     * Changes and returns the stack passed in, using two passes. The first merges into slots
     * holding an equal item, up to the lower of the item's and the inventory's stack limits. The
     * second fills empty slots. Example: a slot holds 60 of 64 and the stack has 10. The first
     * pass moves 4, and the second places the other 6 in the first empty slot.
     */
    private static class_1799 insertItem(class_1263 inventory, class_1799 stack) {
        if (inventory == null) {
            return stack;
        }

        if (stack.method_7960()) {
            return class_1799.field_8037;
        }

        for (int i = 0; i < inventory.method_5439() && !stack.method_7960(); i++) {
            class_1799 slot = inventory.method_5438(i);
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int maxCount = Math.min(slot.method_7914(), inventory.method_5444());
                int space = maxCount - slot.method_7947();
                if (space > 0) {
                    int moved = Math.min(space, stack.method_7947());
                    slot.method_7933(moved);
                    stack.method_7934(moved);
                    // The slot is written back through the inventory so it registers the change
                    // even though the stack object was edited in place.
                    inventory.method_5447(i, slot);
                }
            }
        }

        for (int i = 0; i < inventory.method_5439() && !stack.method_7960(); i++) {
            class_1799 slot = inventory.method_5438(i);
            if (slot.method_7960()) {
                int maxCount = Math.min(stack.method_7914(), inventory.method_5444());
                int moved = Math.min(stack.method_7947(), maxCount);
                class_1799 placed = stack.method_7972();
                placed.method_7939(moved);
                inventory.method_5447(i, placed);
                stack.method_7934(moved);
            }
        }

        // Marked dirty on every call with a non-empty stack, even if nothing moved.
        inventory.method_5431();
        return stack;
    }

    private static void replantSaplings(class_3218 world, BaseArrayEyeBlockEntity entity, Set<class_2338> basePositions) {
        if (basePositions.isEmpty()) {
            return;
        }

        // Saplings come from slot 1 of the eye's inventory.
        class_1799 saplingStack = entity.getInventory().get(1);
        if (saplingStack.method_7960()) {
            return;
        }
        if (!(saplingStack.method_7909() instanceof class_1747 blockItem)) {
            return;
        }
        class_2248 saplingBlock = blockItem.method_7711();
        if (!(saplingBlock instanceof class_2473)) {
            return;
        }
        // Needs at least one sapling per base position or nothing is planted; a 2-by-2 trunk needs
        // 4.
        if (saplingStack.method_7947() < basePositions.size()) {
            return;
        }

        int planted = 0;
        for (class_2338 basePos : basePositions) {
            // Only air positions where the sapling can be placed are used; skipped ones cost no
            // sapling.
            if (!world.method_8320(basePos).method_26215()) {
                continue;
            }
            class_2680 saplingState = saplingBlock.method_9564();
            if (!saplingState.method_26184(world, basePos)) {
                continue;
            }
            // Flag 3 updates neighbours and sends the change to clients.
            world.method_8652(basePos, saplingState, 3);
            planted++;
        }

        if (planted <= 0) {
            return;
        }

        // Only the saplings actually planted are removed; an emptied stack is replaced by the
        // empty stack in slot 1.
        saplingStack.method_7934(planted);
        if (saplingStack.method_7960()) {
            entity.getInventory().set(1, class_1799.field_8037);
        }
        entity.method_5431();
    }

    private static void spawnItemEntity(class_3218 world, class_2338 pos, class_1799 stack) {
        // Spawns at the block's centre.
        class_1542 itemEntity = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
        world.method_8649(itemEntity);
    }
}
