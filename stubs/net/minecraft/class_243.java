// Stand-in for Minecraft's Vec3d, an immutable double x/y/z vector (class_243); see README.
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);

    public final double field_1352; // x
    public final double field_1351; // y
    public final double field_1350; // z

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    /** Centre of the block. */
    public static class_243 method_24953(class_2382 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }

    /** Lower corner of the block. */
    public static class_243 method_24954(class_2382 pos) {
        return new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public double method_10216() { return field_1352; }
    public double method_10214() { return field_1351; }
    public double method_10215() { return field_1350; }

    public class_243 method_1019(class_243 o) { return method_1031(o.field_1352, o.field_1351, o.field_1350); }
    public class_243 method_1020(class_243 o) { return method_1031(-o.field_1352, -o.field_1351, -o.field_1350); }
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1021(double f) { return method_18805(f, f, f); }
    public class_243 method_18805(double fx, double fy, double fz) { return new class_243(field_1352 * fx, field_1351 * fy, field_1350 * fz); }

    public double method_1026(class_243 o) { return field_1352 * o.field_1352 + field_1351 * o.field_1351 + field_1350 * o.field_1350; }

    public class_243 method_1036(class_243 o) {
        return new class_243(field_1351 * o.field_1350 - field_1350 * o.field_1351,
                field_1350 * o.field_1352 - field_1352 * o.field_1350,
                field_1352 * o.field_1351 - field_1351 * o.field_1352);
    }

    public double method_1027() { return method_1026(this); }
    public double method_1033() { return Math.sqrt(method_1027()); }
    public double method_37268() { return field_1352 * field_1352 + field_1350 * field_1350; }
    public double method_37267() { return Math.sqrt(method_37268()); }

    /** Unit vector in the same direction; the zero vector for (almost) zero length. */
    public class_243 method_1029() {
        double len = method_1033();
        return len < 1.0E-4 ? field_1353 : new class_243(field_1352 / len, field_1351 / len, field_1350 / len);
    }

    public double method_1025(class_243 o) {
        double dx = o.field_1352 - field_1352, dy = o.field_1351 - field_1351, dz = o.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_1022(class_243 o) { return Math.sqrt(method_1025(o)); }

    public double method_1028(double x, double y, double z) {
        double dx = x - field_1352, dy = y - field_1351, dz = z - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Unit look vector for a pitch and yaw in degrees. */
    public static class_243 method_1030(float pitch, float yaw) {
        // Computes in double with exact Math trig, while Minecraft's version works in float
        // through its table-based MathHelper, so results can differ in the last digits.
        double f = Math.cos(-yaw * Math.PI / 180.0 - Math.PI);
        double g = Math.sin(-yaw * Math.PI / 180.0 - Math.PI);
        double h = -Math.cos(-pitch * Math.PI / 180.0);
        double i = Math.sin(-pitch * Math.PI / 180.0);
        return new class_243(g * h, i, f * h);
    }

    public class_243 method_35590(class_243 to, double delta) {
        return new class_243(field_1352 + (to.field_1352 - field_1352) * delta,
                field_1351 + (to.field_1351 - field_1351) * delta,
                field_1350 + (to.field_1350 - field_1350) * delta);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v && Double.compare(v.field_1352, field_1352) == 0
                && Double.compare(v.field_1351, field_1351) == 0 && Double.compare(v.field_1350, field_1350) == 0;
    }

    @Override
    public int hashCode() {
        // Objects.hash gives other values than Minecraft's own hash of the same vector, though
        // equal vectors still hash alike.
        return java.util.Objects.hash(field_1352, field_1351, field_1350);
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }
}
