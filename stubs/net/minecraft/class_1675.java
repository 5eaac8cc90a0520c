// Stand-in for Minecraft's ProjectileUtil (class_1675); see README.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

/** Hit tests along an entity's velocity. */
public final class class_1675 {
    private class_1675() {}

    /**
     * getCollision: the first thing hit moving by the entity's velocity this tick: the closest
     * entity (passing the predicate) whose box the path crosses before any block, else the block
     * hit (a miss if nothing is in the way).
     */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_1937 world = entity.method_37908();
        class_243 start = entity.method_19538();
        class_243 end = start.method_1019(entity.method_18798());
        class_239 blockHit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, entity));
        if (blockHit.method_17783() != class_239.class_240.field_1333) end = blockHit.method_17784();
        double grow = Math.max(entity.method_17681(), 0.3) + 1.0;
        class_238 search = new class_238(start.field_1352, start.field_1351, start.field_1350,
                end.field_1352, end.field_1351, end.field_1350).method_1014(grow);
        class_3966 entityHit = method_18077(world, entity, start, end, search, predicate);
        return entityHit != null ? entityHit : blockHit;
    }

    /**
     * raycast: the closest entity in the box (passing the predicate) whose box the segment
     * crosses, nearer than the squared distance given; one whose box holds the start is at 0.
     */
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box,
                                          Predicate<class_1297> predicate, double maxDistanceSq) {
        class_1297 best = null;
        class_243 bestPos = null;
        double bestDist = maxDistanceSq;
        for (class_1297 other : entity.method_37908().method_8333(entity, box, predicate)) {
            Optional<class_243> hit = other.method_5829().method_992(start, end);
            if (hit.isPresent() && start.method_1025(hit.get()) < bestDist) {
                bestDist = start.method_1025(hit.get());
                best = other;
                bestPos = hit.get();
            }
        }
        return best == null ? null : new class_3966(best, bestPos);
    }

    /** getEntityCollision: the closest entity in the box whose (slightly grown) box the segment crosses. */
    public static class_3966 method_18077(class_1937 world, class_1297 entity, class_243 start, class_243 end,
                                          class_238 box, Predicate<class_1297> predicate) {
        class_1297 best = null;
        class_243 bestPos = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1297 other : world.method_8333(entity, box, predicate)) {
            Optional<class_243> hit = other.method_5829().method_1014(0.3).method_992(start, end);
            if (hit.isPresent()) {
                double d = start.method_1025(hit.get());
                if (d < bestDist) {
                    bestDist = d;
                    best = other;
                    bestPos = hit.get();
                }
            }
        }
        return best == null ? null : new class_3966(best, bestPos);
    }
}
