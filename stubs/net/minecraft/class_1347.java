// Stand-in for Minecraft's SwimGoal (class_1347); see README.
package net.minecraft;

import java.util.EnumSet;

/** Keeps a mob afloat: while it is in water it rises now and then. */
public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_4134.field_18407));
    }

    @Override public boolean method_6264() { return mob.method_5799() || mob.method_5771(); }
    @Override public boolean method_38846() { return true; }

    @Override
    public void method_6268() {
        if (mob.method_59922().method_43057() < 0.8F) mob.method_5762(0.0, 0.04, 0.0);
    }
}
