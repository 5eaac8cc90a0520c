/*
 * Provides easing helpers for turning. stepToward returns a limited per-call yaw change toward a
 * target. filterDirection blends a previous horizontal direction toward a new one and keeps the
 * result at unit length.
 */
package com.weldarex.util;

import net.minecraft.class_243;
import net.minecraft.class_3532;

public final class TurnSmoothing {
    public static final float RIDER_MAX_STEP = 12.0F;
    public static final float RIDER_EASE = 0.25F;
    public static final float TOWED_MAX_STEP = 9.0F;
    public static final float TOWED_EASE = 0.18F;
    public static final float TOWED_DIRECTION_EASE = 0.2F;

    /**
     * Compared against squared lengths, so vectors shorter than about 0.001 count as zero.
     */
    private static final double EPSILON = 1.0E-6;

    private TurnSmoothing() {
    }

    /**
     * Example: for a normalized difference of 40, ease 0.25 gives 10, which is under the 12 limit;
     * for 80 it gives 20, which is clamped to 12. A difference below 0.001 returns 0 and is
     * treated as already aligned.
     */
    public static float stepToward(float currentYaw, float targetYaw, float ease, float maxStep) {
        float difference = class_3532.method_15393(targetYaw - currentYaw);
        if (Math.abs(difference) < 0.001F) return 0F;
        return class_3532.method_15363(difference * ease, -maxStep, maxStep);
    }

    public static class_243 filterDirection(class_243 previous, class_243 direction, float ease) {
        class_243 normalized = horizontalUnit(direction);
        // A direction with no horizontal part keeps the previous one, and a near-zero previous
        // snaps to the new direction. If blending cancels out, the new direction is used.
        if (normalized == null) return previous;
        if (previous.method_1027() < EPSILON) return normalized;

        class_243 blended = previous.method_1021(1.0 - ease).method_1019(normalized.method_1021(ease));
        class_243 result = horizontalUnit(blended);
        return result == null ? normalized : result;
    }

    private static class_243 horizontalUnit(class_243 vector) {
        // Only the first and third components count, and the middle one is set to 0. Example: (3,
        // y, 4) has length 5 and becomes (0.6, 0, 0.8).
        double lengthSquared = vector.field_1352 * vector.field_1352 + vector.field_1350 * vector.field_1350;
        if (lengthSquared < EPSILON) return null;
        double scale = 1.0 / Math.sqrt(lengthSquared);
        return new class_243(vector.field_1352 * scale, 0.0, vector.field_1350 * scale);
    }
}
