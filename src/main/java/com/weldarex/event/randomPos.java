/*
 * Picks a random point in a horizontal square centred on a block position, returned either as an
 * exact vector or as the block that contains it. Both methods build the same square and draw each
 * axis uniformly from the world's random source.
 */
package com.weldarex.event;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class randomPos {

    public static class_243 getRandomVec3dPosition(class_3218 world, class_2338 center, int distance){
        class_2338[] corners = new class_2338[4];
        // North and west lower z and x, so corners[0] is (x−d, z−d) and corners[2] is (x+d, z+d);
        // these opposite corners define the square.
        corners[0] = center.method_10079(class_2350.field_11043, distance).method_10079(class_2350.field_11039, distance);
        corners[1] = center.method_10079(class_2350.field_11043, distance).method_10079(class_2350.field_11034, distance);
        corners[2] = center.method_10079(class_2350.field_11035, distance).method_10079(class_2350.field_11034, distance);
        corners[3] = center.method_10079(class_2350.field_11035, distance).method_10079(class_2350.field_11039, distance);

        // These are block corners, not centres, and both keep the centre's y, so the box has zero
        // height.
        class_243 minCorner = class_243.method_24954(corners[0]);
        class_243 maxCorner = class_243.method_24954(corners[2]);
        // The box constructor orders min and max per axis, so a negative distance gives the same
        // square and zero gives only the centre point.
        class_238 squareArea = new class_238(minCorner, maxCorner);

        // nextDouble lies in [0, 1). With centre (10, 64, 10) and distance 5, x and z fall in [5,
        // 15), and y is always 64 because the height is zero.
        double randomX = squareArea.field_1323 + world.field_9229.method_43058() * (squareArea.field_1320 - squareArea.field_1323);
        double randomY = squareArea.field_1322 + world.field_9229.method_43058() * (squareArea.field_1325 - squareArea.field_1322);
        double randomZ = squareArea.field_1321 + world.field_9229.method_43058() * (squareArea.field_1324 - squareArea.field_1321);

        return new class_243(randomX, randomY, randomZ);
    }

    public static class_2338 getRandomBlockPosPosition(class_3218 world, class_2338 center, int distance){
        class_2338[] corners = new class_2338[4];
        corners[0] = center.method_10079(class_2350.field_11043, distance).method_10079(class_2350.field_11039, distance);
        corners[1] = center.method_10079(class_2350.field_11043, distance).method_10079(class_2350.field_11034, distance);
        corners[2] = center.method_10079(class_2350.field_11035, distance).method_10079(class_2350.field_11034, distance);
        corners[3] = center.method_10079(class_2350.field_11035, distance).method_10079(class_2350.field_11039, distance);

        class_243 minCorner = class_243.method_24954(corners[0]);
        class_243 maxCorner = class_243.method_24954(corners[2]);
        class_238 squareArea = new class_238(minCorner, maxCorner);

        // Flooring the same range gives block x and z from x−d to x+d−1, for example 5 to 14 with
        // the numbers above.
        double randomX = squareArea.field_1323 + world.field_9229.method_43058() * (squareArea.field_1320 - squareArea.field_1323);
        double randomY = squareArea.field_1322 + world.field_9229.method_43058() * (squareArea.field_1325 - squareArea.field_1322);
        double randomZ = squareArea.field_1321 + world.field_9229.method_43058() * (squareArea.field_1324 - squareArea.field_1321);

        // Each coordinate is floored, so -3.7 becomes -4 and negative coordinates map to the
        // block that contains them.
        return new class_2338((int) Math.floor(randomX), (int) Math.floor(randomY), (int) Math.floor(randomZ));
    }

}
