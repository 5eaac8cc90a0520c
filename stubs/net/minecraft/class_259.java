// Stand-in for Minecraft's VoxelShapes, the shape factory (class_259); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    private class_259() {}

    public static class_265 method_1073() {
        return EMPTY;
    }

    public static class_265 method_1077() {
        return FULL;
    }

    /** A box shape in block units (0..1). */
    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(List.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    /** Union of shapes (kept as their boxes). */
    public static class_265 method_1084(class_265 a, class_265 b) {
        List<class_238> l = new ArrayList<>(a.method_1090());
        l.addAll(b.method_1090());
        return new class_265(l);
    }
}
