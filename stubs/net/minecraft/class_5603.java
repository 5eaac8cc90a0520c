// Stand-in for Minecraft's ModelTransform (class_5603); see README.
package net.minecraft;

/** A part's pivot point and rotation angles (radians). */
public final class class_5603 {
    /** NONE */
    public static final class_5603 field_27701 = new class_5603(0, 0, 0, 0, 0, 0);

    public final float pivotX, pivotY, pivotZ, pitch, yaw, roll;

    private class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }

    /** pivot(x, y, z) */
    public static class_5603 method_32090(float pivotX, float pivotY, float pivotZ) {
        return new class_5603(pivotX, pivotY, pivotZ, 0, 0, 0);
    }

    /** of(pivot x, y, z, pitch, yaw, roll) */
    public static class_5603 method_32091(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        return new class_5603(pivotX, pivotY, pivotZ, pitch, yaw, roll);
    }
}
