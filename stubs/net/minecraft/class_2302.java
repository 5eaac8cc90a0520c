// Stand-in for Minecraft's CropBlock (class_2302); see README.
package net.minecraft;

/** A crop with an age property; random ticks age it depending on light and moisture. */
public class class_2302 extends class_2261 {
    public static final class_2758 field_10835 = class_2741.field_12550; // AGE 0..7

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10835);
    }

    protected class_2758 method_9824() {
        return field_10835;
    }

    public int method_9827() {
        return 7;
    }

    public int method_9829(class_2680 state) {
        return state.method_11654(method_9824());
    }

    public class_2680 method_9828(int age) {
        return method_9564().method_11657(method_9824(), age);
    }

    public final boolean method_9825(class_2680 state) {
        return method_9829(state) >= method_9827();
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return !method_9825(state);
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_27852(class_2246.field_10362);
    }

    protected class_1935 method_9832() {
        return class_1802.field_8162; // the stand-in has no wheat seeds
    }

    /** Ages the crop by a random 2..5 steps (bone meal), capped at the maximum. */
    public void method_9826(class_1937 world, class_2338 pos, class_2680 state) {
        int age = Math.min(method_9827(), method_9829(state) + 2 + world.field_9229.method_43048(4));
        world.method_8652(pos, method_9828(age), 2);
    }

    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) {
        return !method_9825(state);
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (world.method_22335(pos, 0) >= 9) {
            int age = method_9829(state);
            if (age < method_9827()) {
                float moisture = method_9830(this, world, pos);
                if (random.method_43048((int) (25.0F / moisture) + 1) == 0) {
                    world.method_8652(pos, method_9828(age + 1), 2);
                }
            }
        }
    }

    /**
     * Growth factor from the farmland under and around the crop: 1, plus 1 for dry and 3 for
     * moist farmland directly below, a quarter of that for the eight farmland blocks around it;
     * halved when the same crop crowds it on both axes or diagonally.
     */
    protected static float method_9830(class_2248 block, class_1922 world, class_2338 pos) {
        float f = 1.0F;
        class_2338 below = pos.method_10074();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2680 s = world.method_8320(below.method_10069(dx, 0, dz));
                float g = 0.0F;
                if (s.method_27852(class_2246.field_10362)) {
                    g = s.method_11654(class_2344.field_11009) > 0 ? 3.0F : 1.0F;
                }
                if (dx != 0 || dz != 0) g /= 4.0F;
                f += g;
            }
        }
        boolean ns = world.method_8320(pos.method_10076(1)).method_27852(block) || world.method_8320(pos.method_10077(1)).method_27852(block);
        boolean we = world.method_8320(pos.method_10088(1)).method_27852(block) || world.method_8320(pos.method_10089(1)).method_27852(block);
        boolean diag = world.method_8320(pos.method_10069(-1, 0, -1)).method_27852(block) || world.method_8320(pos.method_10069(1, 0, -1)).method_27852(block)
                || world.method_8320(pos.method_10069(1, 0, 1)).method_27852(block) || world.method_8320(pos.method_10069(-1, 0, 1)).method_27852(block);
        if ((ns && we) || diag) f /= 2.0F;
        return f;
    }
}
