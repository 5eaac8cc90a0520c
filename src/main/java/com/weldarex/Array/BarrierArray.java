/*
 * Runs a barrier around an array eye once every SCAN_INTERVAL ticks. Living entities inside a
 * sphere of the configured radius that are not on the whitelist are expelled. Mana for all of them
 * is taken up front from sources placed around the eye. Each such entity is then teleported
 * radially outward to just beyond the radius, with its landing height adjusted when the target
 * block is solid.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ManaOutPut;
import com.weldarex.component.WhitelistData;
import com.weldarex.component.tmwComponent;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

public class BarrierArray {

    /**
     * processTick acts only when the eye's tick counter is a multiple of this value.
     */
    private static final int SCAN_INTERVAL = 20;
    /**
     * Mana sources are looked for this many blocks from the eye along each of the four horizontal
     * directions.
     */
    private static final int MANA_DISTANCE = 25;
    /**
     * This radius is used when the graph stack is null or has no range component.
     */
    private static final int DEFAULT_RADIUS = 10;
    /**
     * Expelled entities land this many blocks beyond the barrier radius.
     */
    private static final double TELEPORT_OFFSET = 3.0;
    /**
     * Each expelled entity adds this amount to the mana cost of a scan.
     */
    private static final int MANA_PER_TELEPORT = 5;

    public static void processTick(class_3218 world, BaseArrayEyeBlockEntity entity, class_1799 graph) {
        if (entity.tick % SCAN_INTERVAL != 0) {
            return;
        }
        // scanRadius is a second copy of radius for the lambda below.
        int radius = readRadius(graph);
        int scanRadius = radius;
        // With no graph or no whitelist component, whitelist is null, and then no entity is
        // exempt.
        WhitelistData whitelist = graph != null ? graph.method_57824(tmwComponent.BARRIER_WHITELIST) : null;
        class_2338 eyePos = entity.method_11016();
        class_243 center = class_243.method_24953(eyePos);
        // An axis-aligned cube of half-size radius around the eye block, with max corners +1 so
        // the eye's own block is fully covered. It prefilters entities before the spherical check.
        class_238 box = new class_238(
                eyePos.method_10263() - radius,
                eyePos.method_10264() - radius,
                eyePos.method_10260() - radius,
                eyePos.method_10263() + radius + 1,
                eyePos.method_10264() + radius + 1,
                eyePos.method_10260() + radius + 1
        );
        // Kept only when alive, within the sphere around the eye's center, and not whitelisted.
        List<class_1309> entities = world.method_8390(class_1309.class, box,
                candidate -> candidate.method_5805()
                        && isInside(candidate, center, scanRadius)
                        && !matchesWhitelist(candidate, whitelist));
        // Integer division makes the radius term 0 below 50. Radius 10 with 3 entities costs 0 +
        // 15 = 15, and radius 100 with 2 entities costs 2 + 10 = 12.
        int manaCost = radius / 50 + entities.size() * MANA_PER_TELEPORT;
        // If not enough mana is available, nobody is moved and nothing is consumed.
        if (!tryConsumeMana(world, eyePos, manaCost)) {
            return;
        }
        for (class_1309 candidate : entities) {
            class_243 dir = candidate.method_19538().method_1020(center);
            // An entity almost exactly at the center has no usable direction, so it is pushed
            // straight up.
            if (dir.method_1027() < 1.0E-4) {
                dir = new class_243(0.0, 1.0, 0.0);
            }
            dir = dir.method_1029();
            // The target lies radius + 3 blocks from the center along the entity's direction.
            // Radius 10 puts it 13 blocks out.
            class_243 target = center.method_1019(dir.method_1021(radius + TELEPORT_OFFSET));
            target = findSafeLanding(world, target);
            candidate.method_6082(target.field_1352, target.field_1351, target.field_1350, true);
            candidate.field_6037 = true;
        }
    }

    private static int readRadius(class_1799 graph) {
        // The range is clamped to at least 1, so zero or negative values still give a one-block
        // barrier.
        if (graph != null && graph.method_57826(tmwComponent.RANGE)) {
            return Math.max(1, graph.method_57824(tmwComponent.RANGE));
        }
        return DEFAULT_RADIUS;
    }

    private static boolean isInside(class_1309 entity, class_243 center, int radius) {
        // The squared distance is compared with radius squared, which avoids a square root. Radius
        // 10 accepts up to 100.
        return entity.method_5707(center) <= (double) radius * radius;
    }

    private static boolean matchesWhitelist(class_1297 entity, WhitelistData whitelist) {
        // An empty whitelist exempts no one, the same as a missing one.
        return whitelist != null && !whitelist.isEmpty() && whitelist.contains(entity);
    }

    private static class_243 findSafeLanding(class_3218 world, class_243 target) {
        int x = (int) Math.floor(target.field_1352);
        int y = (int) Math.floor(target.field_1351);
        int z = (int) Math.floor(target.field_1350);
        class_2338 pos = new class_2338(x, y, z);
        // The target block is kept if it is air or replaceable. Otherwise y jumps to the world's
        // heightmap top for that x and z column.
        if (!world.method_8320(pos).method_26215() && !world.method_8320(pos).method_45474()) {
            y = world.method_8624(class_2902.class_2903.field_13203, x, z);
        }
        // x and z keep their exact values, and only y is snapped to the block plus 0.5.
        return new class_243(target.field_1352, y + 0.5, target.field_1350);
    }

    private static boolean tryConsumeMana(class_3218 world, class_2338 eyePos, int cost) {
        // A zero cost succeeds without looking up any source.
        if (cost <= 0) {
            return true;
        }
        class_2338[] positions = new class_2338[] {
                eyePos.method_10089(MANA_DISTANCE),
                eyePos.method_10077(MANA_DISTANCE),
                eyePos.method_10088(MANA_DISTANCE),
                eyePos.method_10076(MANA_DISTANCE)
        };
        // First pass sums all four sources, so the cost is paid in full or not at all.
        int available = 0;
        for (class_2338 pos : positions) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof ManaOutPut manaOutPut) {
                available += manaOutPut.getMana();
            }
        }
        if (available < cost) {
            return false;
        }
        // Second pass drains sources in array order, and reduceMana returns the part still owed.
        // For cost 15 with sources holding 10 and 8, the first leaves 5 and the second leaves 0.
        int remaining = cost;
        for (class_2338 pos : positions) {
            if (remaining <= 0) {
                break;
            }
            class_2586 be = world.method_8321(pos);
            if (be instanceof ManaOutPut manaOutPut) {
                remaining = manaOutPut.reduceMana(remaining);
            }
        }
        return true;
    }
}
