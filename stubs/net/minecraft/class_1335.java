// Stand-in for Minecraft's MoveControl (class_1335); see README.
package net.minecraft;

/**
 * Steers a mob toward a wanted position: each tick it turns the mob toward it and sets the
 * movement input and speed (speed times the movement-speed attribute).
 */
public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370, field_6369, field_6367;
    protected double field_6372;
    private boolean moving;

    public class_1335(class_1308 entity) { this.field_6371 = entity; }

    public boolean method_6241() { return moving; }
    public double method_6242() { return field_6372; }

    /** moveTo */
    public void method_6239(double x, double y, double z, double speed) {
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speed;
        this.moving = true;
    }

    /** tick */
    public void method_6240() {
        class_1308 e = field_6371;
        if (!moving) {
            e.field_6250 = 0.0F;
            e.field_6227 = 0.0F;
            return;
        }
        double dx = field_6370 - e.method_23317();
        double dy = field_6369 - e.method_23318();
        double dz = field_6367 - e.method_23321();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 1.0E-4) {
            moving = false;
            e.field_6250 = 0.0F;
            e.field_6227 = 0.0F;
            return;
        }
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        // This stub turns the yaw straight to the target, while Minecraft turns a mob at most 90
        // degrees per tick.
        e.method_36456(yaw);
        e.field_6283 = yaw;
        e.field_6241 = yaw;
        double attr = e.method_6127().method_45331(class_5134.field_23719) ? e.method_45325(class_5134.field_23719) : 0.0;
        float speed = (float) Math.min(field_6372 * attr, dist);
        e.method_6125(speed);
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        e.field_6250 = (float) (horizontal / dist);
        // Minecraft makes the mob jump for height instead.
        e.field_6227 = (float) (dy / dist);
        moving = false;
    }
}
