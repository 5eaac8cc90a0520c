// Stand-in for Minecraft's ExplosionDecayLootFunction (class_104); see README.
package net.minecraft;

/**
 * Loot function: when the loot comes from an explosion of radius r, each item of the stack
 * survives with chance 1/r. Without an explosion the stack is unchanged.
 */
public final class class_104 implements class_117 {
    private class_104() {
    }

    /** A new explosion-decay function. */
    public static class_104 method_473() {
        return new class_104();
    }

    @Override
    public class_1799 apply(class_1799 stack, class_47 context) {
        Float radius = context.method_296(class_181.field_1225);
        if (radius == null || radius <= 0.0F) {
            return stack;
        }
        float chance = 1.0F / radius;
        int kept = 0;
        for (int i = 0; i < stack.method_7947(); i++) {
            if (context.method_294().method_43057() <= chance) {
                kept++;
            }
        }
        stack.method_7939(kept);
        return stack;
    }

    @Override
    public String toString() {
        return "explosion_decay";
    }
}
