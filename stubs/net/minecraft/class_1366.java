// Stand-in for Minecraft's MeleeAttackGoal (class_1366); see README.
package net.minecraft;

import java.util.EnumSet;

/** Walks to the mob's target and attacks it in reach once the cooldown allows. */
public class class_1366 extends class_1352 {
    protected final class_1314 field_6503;
    private final double speed;
    private final boolean pauseWhenMobIdle;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = field_6503.method_5968();
        // Unlike Minecraft, which also waits out a short recheck delay and needs a path to the
        // target before starting, this stub starts whenever the target is alive.
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        class_1309 target = field_6503.method_5968();
        if (target == null || !target.method_5805()) return false;
        // Unlike Minecraft, which here returns only whether navigation is still busy, this stub
        // also keeps going while the target is within 16 blocks.
        if (!pauseWhenMobIdle) return !field_6503.method_5942().method_6357() || field_6503.method_5858(target) < 256.0;
        return !(target instanceof class_1657 p && (p.method_7325() || p.method_7337()));
    }

    @Override
    public void method_6269() {
        field_6503.method_5942().method_6335(field_6503.method_5968(), speed);
        cooldown = 0;
    }

    @Override
    public void method_6270() {
        class_1309 target = field_6503.method_5968();
        if (target instanceof class_1657 p && (p.method_7325() || p.method_7337())) field_6503.method_5980(null);
        field_6503.method_5942().method_6340();
    }

    @Override public boolean method_38846() { return true; }

    @Override
    public void method_6268() {
        class_1309 target = field_6503.method_5968();
        if (target == null) return;
        field_6503.method_5988().method_6226(target, 30.0F, 30.0F);
        if (field_6503.method_5942().method_6357()) field_6503.method_5942().method_6335(target, speed);
        cooldown = Math.max(cooldown - 1, 0);
        method_6288(target);
    }

    /** attack: hits the target when it is in reach and the cooldown is over. */
    protected void method_6288(class_1309 target) {
        if (method_53715(target)) {
            method_28346();
            field_6503.method_6104(class_1268.field_5808);
            field_6503.method_6121(target);
        }
    }

    /** canAttack: cooled down and in reach. */
    protected boolean method_53715(class_1309 target) { return method_28347() && method_6289(target); }

    /** isInAttackRange: within the mob's width plus 1.6 blocks (horizontally). */
    protected boolean method_6289(class_1309 target) {
        double reach = field_6503.method_17681() * 2.0 * field_6503.method_17681() * 2.0 + target.method_17681();
        double dx = target.method_23317() - field_6503.method_23317();
        double dz = target.method_23321() - field_6503.method_23321();
        return dx * dx + dz * dz <= Math.max(reach, 2.56) && Math.abs(target.method_23318() - field_6503.method_23318()) < 3.0;
    }

    /** resetCooldown */
    protected void method_28346() { cooldown = method_38847(20); }
    /** isCooledDown */
    protected boolean method_28347() { return cooldown <= 0; }
    protected int method_28348() { return cooldown; }
    protected int method_28349() { return method_38847(20); }
}
