/*
 * Builds a needle mesh along a flight direction: a six-sided band between two rings, capped at
 * each end by a tip joined to the nearer ring. It forms a local frame from the direction, places
 * rings and tips around a centre raised by centerY, and writes vertices straight to the consumer
 * in groups of four. Nothing is stored between calls except the fixed size constants.
 */
package com.weldarex.client.entity.CastEntity.RainNeedle;

import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;

public class RainNeedleEntityModel {
    private static final int SIDES = 6;
    private static final float HALF_LENGTH = 0.55F;
    private static final float RING_OFFSET = 0.16F;
    private static final float RADIUS = 0.075F;

    public void render(class_4587 matrices, class_4588 consumer, int light, class_243 direction, float centerY) {
        // A direction with squared length under 1e-6 falls back to straight down, so normalizing
        // never divides by zero.
        class_243 dir = direction.method_1027() < 1.0E-6 ? new class_243(0.0D, -1.0D, 0.0D) : direction.method_1029();
        class_243 center = new class_243(0.0D, centerY, 0.0D);
        // The helper axis switches to X when the direction is nearly vertical, because a cross
        // product with a nearly parallel Y would collapse to zero. Example: (0,-1,0) has |y| = 1 >
        // 0.99, so X is used.
        class_243 reference = Math.abs(dir.field_1351) > 0.99D ? new class_243(1.0D, 0.0D, 0.0D) : new class_243(0.0D, 1.0D, 0.0D);
        // side and up are unit vectors perpendicular to dir and to each other; they span the plane
        // each ring lies in.
        class_243 side = dir.method_1036(reference).method_1029();
        class_243 up = side.method_1036(dir).method_1029();
        // Tips sit 0.55 from the centre and rings sit 0.16, so each tip cone is 0.39 long and the
        // band is 0.32.
        class_243 top = center.method_1019(dir.method_1021(HALF_LENGTH));
        class_243 bottom = center.method_1020(dir.method_1021(HALF_LENGTH));
        class_243 ringTopCenter = center.method_1019(dir.method_1021(RING_OFFSET));
        class_243 ringBottomCenter = center.method_1020(dir.method_1021(RING_OFFSET));
        class_243[] topRing = new class_243[SIDES];
        class_243[] bottomRing = new class_243[SIDES];
        class_243[] normals = new class_243[SIDES];
        for (int i = 0; i < SIDES; i++) {
            double angle = Math.PI * 2.0D * i / SIDES;
            // The outward normal of corner i lies at i*60 degrees around the axis, and the corner
            // sits RADIUS along it. For i = 1 that is cos 60 = 0.5 along side and sin 60 ≈ 0.87
            // along up.
            class_243 normal = side.method_1021(Math.cos(angle)).method_1019(up.method_1021(Math.sin(angle))).method_1029();
            normals[i] = normal;
            topRing[i] = ringTopCenter.method_1019(normal.method_1021(RADIUS));
            bottomRing[i] = ringBottomCenter.method_1019(normal.method_1021(RADIUS));
        }
        class_4587.class_4665 entry = matrices.method_23760();
        for (int i = 0; i < SIDES; i++) {
            // next wraps to 0 after corner 5, closing each ring.
            int next = (i + 1) % SIDES;
            float u0 = i / (float) SIDES;
            float u1 = (i + 1) / (float) SIDES;
            // Each side writes three groups of four vertices: the top tip twice with two top-ring
            // corners, then the band down to the bottom ring, then two bottom-ring corners with
            // the bottom tip twice. The repeated tip makes a four-vertex group cover a triangle.
            vertex(entry, consumer, light, top, 0.5F, 1.0F, dir);
            vertex(entry, consumer, light, topRing[i], u0, 0.82F, normals[i]);
            vertex(entry, consumer, light, topRing[next], u1, 0.82F, normals[next]);
            vertex(entry, consumer, light, top, 0.5F, 1.0F, dir);
            vertex(entry, consumer, light, topRing[i], u0, 0.82F, normals[i]);
            vertex(entry, consumer, light, topRing[next], u1, 0.82F, normals[next]);
            vertex(entry, consumer, light, bottomRing[next], u1, 0.18F, normals[next]);
            vertex(entry, consumer, light, bottomRing[i], u0, 0.18F, normals[i]);
            vertex(entry, consumer, light, bottom, 0.5F, 0.0F, dir.method_1021(-1.0D));
            vertex(entry, consumer, light, bottomRing[next], u1, 0.18F, normals[next]);
            vertex(entry, consumer, light, bottomRing[i], u0, 0.18F, normals[i]);
            vertex(entry, consumer, light, bottom, 0.5F, 0.0F, dir.method_1021(-1.0D));
        }
    }

    /**
     * Every vertex gets the same near-white colour, the same overlay constant and the given light.
     * Its normal is passed with the pose entry.
     */
    private static void vertex(class_4587.class_4665 entry, class_4588 consumer, int light, class_243 pos, float u, float v, class_243 normal) {
        consumer.method_56824(entry, (float) pos.field_1352, (float) pos.field_1351, (float) pos.field_1350)
                .method_1336(240, 250, 255, 255)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, (float) normal.field_1352, (float) normal.field_1351, (float) normal.field_1350);
    }
}
