// Stand-in for Minecraft's BlobFoliagePlacer (class_4646); see README.
package net.minecraft;

/** Leaves as a blob: radius, offset and height. */
public class class_4646 {
    public final class_6017 radius;
    public final class_6017 offset;
    public final int height;

    public class_4646(class_6017 radius, class_6017 offset, int height) {
        this.radius = radius;
        this.offset = offset;
        this.height = height;
    }
}
