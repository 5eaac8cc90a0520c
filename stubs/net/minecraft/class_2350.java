// Stand-in for Minecraft's Direction (class_2350); see README.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), // down
    field_11036(0, 1, 0),  // up
    field_11043(0, 0, -1), // north
    field_11035(0, 0, 1),  // south
    field_11039(-1, 0, 0), // west
    field_11034(1, 0, 0);  // east

    private final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** The direction closest to the given vector. */
    public static class_2350 method_10142(double x, double y, double z) {
        class_2350 best = field_11043;
        double bestDot = -Double.MAX_VALUE;
        for (class_2350 d : values()) {
            double dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    public int method_10148() { return dx; }
    public int method_10164() { return dy; }
    public int method_10165() { return dz; }
}
