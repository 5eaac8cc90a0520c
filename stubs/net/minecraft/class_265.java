// Stand-in for Minecraft's VoxelShape (class_265); see README. Kept as a list of boxes in block-local coordinates.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }

    /** The local boxes of this shape. */
    public List<class_238> method_1090() {
        return boxes;
    }

    /** Smallest box around the whole shape. */
    public class_238 method_1107() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape");
        class_238 b = boxes.get(0);
        for (class_238 o : boxes) b = b.method_991(o);
        return b;
    }

    boolean isFullCube() {
        for (class_238 b : boxes) {
            if (b.field_1323 <= 0 && b.field_1322 <= 0 && b.field_1321 <= 0 && b.field_1320 >= 1 && b.field_1325 >= 1 && b.field_1324 >= 1) return true;
        }
        return false;
    }

    /** Whether the shape placed at pos overlaps the (world) box. */
    boolean intersects(class_238 box, class_2338 pos) {
        for (class_238 b : boxes) {
            if (b.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260()).method_994(box)) return true;
        }
        return false;
    }

    /** Nearest entry of the segment into the shape placed at pos, or null. */
    class_3965 raycast(class_243 start, class_243 end, class_2338 pos) {
        class_243 best = null;
        class_238 bestBox = null;
        for (class_238 b : boxes) {
            class_238 w = b.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
            var hit = w.method_992(start, end);
            if (hit.isPresent() && (best == null || hit.get().method_1025(start) < best.method_1025(start))) {
                best = hit.get();
                bestBox = w;
            }
        }
        return best == null ? null : new class_3965(best, sideOf(bestBox, best), pos, false);
    }

    /** The face of the box the point lies on (the closest one). */
    static class_2350 sideOf(class_238 box, class_243 p) {
        double[] d = {
                Math.abs(p.field_1351 - box.field_1322), Math.abs(p.field_1351 - box.field_1325),
                Math.abs(p.field_1350 - box.field_1321), Math.abs(p.field_1350 - box.field_1324),
                Math.abs(p.field_1352 - box.field_1323), Math.abs(p.field_1352 - box.field_1320)};
        class_2350[] sides = {class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034};
        int best = 0;
        for (int i = 1; i < 6; i++) if (d[i] < d[best]) best = i;
        return sides[best];
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
