// Stand-in for Minecraft's EntityNavigation (class_1408); see README.
package net.minecraft;

/**
 * Moves a mob to a target position in a straight line (no path finding in the stand-in host):
 * each tick it hands the target to the mob's move control until the mob is within reach.
 */
public class class_1408 {
    protected final class_1308 field_6684;
    protected final class_1937 field_6677;
    private class_243 target;
    private class_1297 targetEntity;
    private double speed;
    private boolean canSwim;

    public class_1408(class_1308 entity, class_1937 world) {
        this.field_6684 = entity;
        this.field_6677 = world;
    }

    /** startMovingTo(x, y, z, speed) */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.targetEntity = null;
        this.speed = speed;
        return true;
    }

    /** startMovingTo(entity, speed): follows the entity. */
    public boolean method_6335(class_1297 entity, double speed) {
        this.target = entity.method_19538();
        this.targetEntity = entity;
        this.speed = speed;
        return true;
    }

    public void method_6344(double speed) { this.speed = speed; }
    public boolean method_6357() { return target == null; }
    public boolean method_23966() { return !method_6357(); }
    public void method_6340() {
        this.target = null;
        this.targetEntity = null;
    }
    public class_2338 method_6355() { return target == null ? null : class_2338.method_49638(target); }
    public void method_6354(boolean canSwim) { this.canSwim = canSwim; }
    public boolean method_6350() { return canSwim; }

    /** tick */
    public void method_6360() {
        if (target == null) return;
        if (targetEntity != null) {
            if (targetEntity.method_31481()) { method_6340(); return; }
            target = targetEntity.method_19538();
        }
        class_1308 e = field_6684;
        double dx = target.field_1352 - e.method_23317();
        double dy = target.field_1351 - e.method_23318();
        double dz = target.field_1350 - e.method_23321();
        double reach = Math.max(0.5, e.method_17681() / 2.0 + (targetEntity != null ? targetEntity.method_17681() / 2.0 : 0.0));
        if (dx * dx + dz * dz <= reach * reach && Math.abs(dy) < 1.0) {
            method_6340();
            return;
        }
        e.method_5962().method_6239(target.field_1352, target.field_1351, target.field_1350, speed);
    }
}
