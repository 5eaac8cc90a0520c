/*
 * Finds the closest living entity along the player's line of sight within a given reach, so that a
 * block in between hides anything behind it. getTargetedEntity builds a segment from the player's
 * view start along the look vector, traces it against blocks first to get a cutoff distance, then
 * hands the segment, a widened search box and that cutoff to raycastEntities, which keeps the
 * nearest qualifying hit. isRiding keeps the player's own vehicle chain out of the candidates.
 */
package com.weldarex.client.player;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3966;

public class EntityRaycastHelper {
    public static class_1309 getTargetedEntity(class_1657 player, double maxDistance) {
        class_1937 world = player.method_37908();
        class_243 startPos = player.method_5836(1.0F);
        class_243 lookVec = player.method_5828(1.0F);
        // endPos = start + look * maxDistance; e.g. a unit look vector (0,0,1) and maxDistance 5
        // put the end 5 blocks ahead of the start.
        class_243 endPos = startPos.method_1019(lookVec.method_1021(maxDistance));

        // 先检测方块
        class_239 blockHit = world.method_17742(new class_3959(
                startPos, endPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));
        // When the block trace misses, the full maxDistance becomes the cutoff, so entities
        // anywhere on the segment still count; otherwise the cutoff is the distance to the block
        // hit point.
        double blockHitDistance = blockHit.method_17783() == class_239.class_240.field_1333 ?
                maxDistance : startPos.method_1022(blockHit.method_17784());

        // 再检测实体
        class_3966 entityHit = raycastEntities(player, startPos, endPos,
                new class_238(startPos, endPos).method_1014(1.0),
                maxDistance, blockHitDistance);

        // Returns null when nothing qualifies; the cast holds because the filter in
        // raycastEntities only admits class_1309 instances.
        return entityHit != null ? (class_1309) entityHit.method_17782() : null;
    }

    private static class_3966 raycastEntities(class_1657 player, class_243 startPos,
                                              class_243 endPos, class_238 box,
                                              double maxDistance, double blockHitDistance) {
        class_3966 closestHit = null;
        // Starting at maxDistance means a hit must be strictly nearer than the reach to be
        // accepted.
        double closestDistance = maxDistance;

        for (class_1297 entity : player.method_37908().method_8333(player, box,
                e -> e instanceof class_1309 living && living.method_5805() && !isRiding(player, e))) {

            // Each entity's box is grown by 0.5, making targets easier to hit than their real
            // bounds.
            class_238 entityBox = entity.method_5829().method_1014(0.5);
            Optional<class_243> hitPos = entityBox.method_992(startPos, endPos);

            if (hitPos.isPresent()) {
                double distance = startPos.method_1022(hitPos.get());
                // Both limits are strict: an entity at exactly the block distance counts as behind
                // the block, and a tie between entities keeps the first one found.
                if (distance < closestDistance && distance < blockHitDistance) {
                    closestHit = new class_3966(entity, hitPos.get());
                    closestDistance = distance;
                }
            }
        }
        return closestHit;
    }

    private static boolean isRiding(class_1657 player, class_1297 entity) {
        class_1297 vehicle = player.method_5854();
        // Walks up the whole vehicle chain, so a mount ridden directly or through a stack of
        // mounts is never targeted.
        while (vehicle != null) {
            if (vehicle == entity) return true;
            vehicle = vehicle.method_5854();
        }
        return false;
    }
}
