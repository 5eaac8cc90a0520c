// Stand-in for Minecraft's ItemScatterer (class_1264); see README.
package net.minecraft;

public final class class_1264 {
    private class_1264() {}

    /** Drops every stack of the inventory as item entities at the block; the stacks are used up. */
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), inventory.method_5438(i));
        }
    }

    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        if (stack.method_7960() || world.field_9236) return;
        world.method_8649(new class_1542(world, x + 0.5, y + 0.5, z + 0.5, stack.method_7972()));
        stack.method_7939(0);
    }
}
