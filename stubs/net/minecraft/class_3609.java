// Stand-in for Minecraft's FlowableFluid (class_3609); see README.
package net.minecraft;

/** A fluid with still and flowing variants, a falling flag and (on the flowing one) a level 1..8. */
public abstract class class_3609 extends class_3611 {
    public static final class_2746 field_15902 = class_2746.method_11825("falling");
    public static final class_2758 field_15900 = class_2758.method_11867("level", 1, 8);

    @Override
    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
        builder.method_11667(field_15902);
    }

    public abstract class_3611 method_15751();

    public abstract class_3611 method_15750();

    protected abstract boolean method_15737(class_1937 world);

    protected abstract void method_15730(class_1936 world, class_2338 pos, class_2680 state);

    protected abstract boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction);

    protected abstract int method_15733(class_4538 world);

    protected abstract int method_15739(class_4538 world);

    public abstract int method_15789(class_4538 world);

    @Override
    public boolean method_15780(class_3611 fluid) {
        return fluid == method_15751() || fluid == method_15750();
    }

    /** The still or flowing state for a level; levels below 8 are flowing. */
    public class_3610 method_15728(int level, boolean falling) {
        return method_15750().method_15785().method_11657(field_15900, level).method_11657(field_15902, falling);
    }

    /** The FluidBlock level for a fluid state: 0 for still, 8 - level (+8 if falling) for flowing. */
    protected static int method_15741(class_3610 state) {
        if (state.method_15771()) return 0;
        return 8 - Math.min(state.method_15761(), 8) + (state.method_11654(field_15902) ? 8 : 0);
    }
}
