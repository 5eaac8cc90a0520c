// Stand-in for Minecraft's ActiveTargetGoal (class_1400); see README.
package net.minecraft;

import java.util.function.Predicate;

/** Now and then targets the closest entity of a class that passes the filter. */
public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643;
    protected final int field_6641;
    private final Predicate<class_1309> predicate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, Predicate<class_1309> targetPredicate) {
        this(mob, targetClass, 10, checkVisibility, false, targetPredicate);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
                      boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
        super(mob, checkVisibility, checkCanNavigate);
        this.field_6643 = targetClass;
        this.field_6641 = reciprocalChance;
        this.predicate = targetPredicate;
    }

    @Override
    public boolean method_6264() {
        if (field_6641 > 0 && field_6660.method_59922().method_43048(field_6641) != 0) return false;
        method_18415();
        return field_6664 != null;
    }

    /** findClosestTarget */
    protected void method_18415() {
        double range = method_6326();
        field_6664 = null;
        double best = Double.MAX_VALUE;
        for (T e : field_6660.method_37908().method_8390(field_6643, field_6660.method_5829().method_1009(range, 4.0, range),
                e -> predicate == null || predicate.test(e))) {
            // Unlike Minecraft, whose target test also needs a line of sight, this stub takes the
            // nearest trackable candidate in follow range whether the mob can see it or not.
            if (!method_6328(e)) continue;
            double d = field_6660.method_5858(e);
            if (d < best) {
                best = d;
                field_6664 = e;
            }
        }
    }

    @Override
    public void method_6269() {
        field_6660.method_5980(field_6664);
        super.method_6269();
    }
}
