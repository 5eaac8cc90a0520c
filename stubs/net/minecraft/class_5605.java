// Stand-in for Minecraft's Dilation (class_5605); see README.
package net.minecraft;

/** How much a cuboid is grown on each axis. */
public class class_5605 {
    /** NONE */
    public static final class_5605 field_27715 = new class_5605(0.0f);

    public final float radiusX, radiusY, radiusZ;

    public class_5605(float radius) {
        this(radius, radius, radius);
    }

    public class_5605(float radiusX, float radiusY, float radiusZ) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.radiusZ = radiusZ;
    }
}
