// Stand-in for Minecraft's LookControl (class_1330); see README.
package net.minecraft;

/** Turns a mob's head (yaw and pitch) toward a point, by at most the given change per tick. */
public class class_1330 {
    protected final class_1308 field_6361;
    protected float field_6359, field_6358;
    protected double field_6362, field_6360, field_6357;
    private boolean active;

    public class_1330(class_1308 entity) { this.field_6361 = entity; }

    /** lookAt(entity, maxYawChange, maxPitchChange): toward the entity's eyes. */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        method_6230(entity.method_23317(), entity.method_23320(), entity.method_23321(), maxYawChange, maxPitchChange);
    }

    public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        this.field_6362 = x;
        this.field_6360 = y;
        this.field_6357 = z;
        this.field_6359 = maxYawChange;
        this.field_6358 = maxPitchChange;
        this.active = true;
    }

    /** lookAt(x, y, z) with the default speeds. */
    public void method_20248(double x, double y, double z) { method_6230(x, y, z, 10.0F, 40.0F); }

    public boolean method_38970() { return active; }

    /** tick */
    public void method_6231() {
        if (!active) return;
        active = false;
        class_1308 e = field_6361;
        double dx = field_6362 - e.method_23317();
        double dy = field_6360 - e.method_23320();
        double dz = field_6357 - e.method_23321();
        double h = Math.sqrt(dx * dx + dz * dz);
        float targetYaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float targetPitch = (float) -Math.toDegrees(Math.atan2(dy, h));
        e.field_6241 = step(e.field_6241, targetYaw, field_6359);
        e.method_36457(step(e.method_36455(), targetPitch, field_6358));
    }

    protected static float step(float from, float to, float max) {
        float d = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, d));
    }
}
