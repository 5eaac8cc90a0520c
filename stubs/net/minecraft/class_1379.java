// Stand-in for Minecraft's WanderAroundGoal (class_1379); see README.
package net.minecraft;

import java.util.EnumSet;

/** About once in "chance" ticks walks to a random spot within 10 blocks. */
public class class_1379 extends class_1352 {
    protected final class_1314 field_6566;
    protected double field_6563, field_6562, field_6561;
    protected final double field_6567;
    protected int field_6564;

    public class_1379(class_1314 mob, double speed) { this(mob, speed, 120); }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.field_6566 = mob;
        this.field_6567 = speed;
        this.field_6564 = chance;
        this.method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (field_6566.method_5782()) return false;
        if (field_6566.method_59922().method_43048(method_38847(field_6564)) != 0) return false;
        class_243 target = method_6302();
        if (target == null) return false;
        field_6563 = target.field_1352;
        field_6562 = target.field_1351;
        field_6561 = target.field_1350;
        return true;
    }

    /** getWanderTarget: a random point within 10 blocks horizontally and 7 vertically. */
    protected class_243 method_6302() {
        // Unlike Minecraft, which asks a targeting helper for a reachable spot and can get none,
        // this stub returns a random offset every time, so canStart never fails for want of a
        // wander target.
        class_5819 r = field_6566.method_59922();
        return new class_243(field_6566.method_23317() + r.method_43048(21) - 10,
                field_6566.method_23318() + r.method_43048(15) - 7,
                field_6566.method_23321() + r.method_43048(21) - 10);
    }

    @Override public boolean method_6266() { return !field_6566.method_5942().method_6357() && !field_6566.method_5782(); }
    @Override public void method_6269() { field_6566.method_5942().method_6337(field_6563, field_6562, field_6561, field_6567); }
    @Override public void method_6270() { field_6566.method_5942().method_6340(); }

    /** setChance */
    public void method_6303(int chance) { this.field_6564 = chance; }
}
