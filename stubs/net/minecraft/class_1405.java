// Stand-in for Minecraft's TrackTargetGoal (class_1405); see README.
package net.minecraft;

import java.util.EnumSet;

/** Base of the goals that pick the mob's target; it keeps the target while it is valid and in range. */
public class class_1405 extends class_1352 {
    protected final class_1308 field_6660;
    protected final boolean field_6658;
    protected class_1309 field_6664;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
        this.field_6658 = checkVisibility;
        this.method_6265(EnumSet.of(class_4134.field_18408));
    }

    public class_1405(class_1308 mob, boolean checkVisibility, boolean checkCanNavigate) { this(mob, checkVisibility); }

    @Override
    public boolean method_6266() {
        class_1309 target = field_6660.method_5968();
        if (target == null) target = field_6664;
        if (target == null || !field_6660.method_18395(target)) return false;
        double range = method_6326();
        if (field_6660.method_5858(target) > range * range) return false;
        field_6660.method_5980(target);
        return true;
    }

    /** getFollowRange */
    protected double method_6326() {
        return field_6660.method_6127().method_45331(class_5134.field_23717) ? field_6660.method_45325(class_5134.field_23717) : 16.0;
    }

    @Override public void method_6269() {}

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
        field_6664 = null;
    }

    /** canTrack: a living, targetable entity in follow range. */
    protected boolean method_6328(class_1309 target) {
        if (target == null || target == field_6660 || !field_6660.method_18395(target)) return false;
        double range = method_6326();
        return field_6660.method_5858(target) <= range * range;
    }
}
