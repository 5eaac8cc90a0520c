// Stand-in for Minecraft's RevengeGoal (class_1399); see README.
package net.minecraft;

/** Targets whoever last attacked the mob (except the listed types). */
public class class_1399 extends class_1405 {
    private final Class<?>[] noRevengeTypes;
    private int lastAttackedTime;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob, true);
        this.noRevengeTypes = noRevengeTypes;
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = field_6660.method_6065();
        if (attacker == null || field_6660.method_6117() == lastAttackedTime) return false;
        for (Class<?> c : noRevengeTypes) if (c.isInstance(attacker)) return false;
        // Unlike Minecraft, ignores the universal anger game rule for player attackers.
        return method_6328(attacker);
    }

    @Override
    public void method_6269() {
        field_6664 = field_6660.method_6065();
        field_6660.method_5980(field_6664);
        lastAttackedTime = field_6660.method_6117();
        super.method_6269();
    }
}
