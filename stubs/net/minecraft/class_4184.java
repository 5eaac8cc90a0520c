// Stand-in for Minecraft's Camera (class_4184); see README.
package net.minecraft;

/** Keeps the camera position and angles it was last set to. */
public class class_4184 {
    private class_243 pos = new class_243(0.0, 0.0, 0.0);
    private float pitch;
    private float yaw;

    /** Moves the camera. */
    public void set(class_243 pos, float yaw, float pitch) {
        this.pos = pos;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }

    /** getPitch */
    public float method_19329() {
        return pitch;
    }

    /** getYaw */
    public float method_19330() {
        return yaw;
    }
}
