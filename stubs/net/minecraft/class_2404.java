// Stand-in for Minecraft's FluidBlock, the block that shows a flowable fluid (class_2404); see README.
package net.minecraft;

public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);
    protected final class_3609 field_11279; // fluid

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11278);
    }

    /** A fluid has no outline; rays see it only through their fluid handling. */
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    /** Level 0 is the still fluid; others are flowing with level 8 - n (falling from 8 up). */
    @Override
    protected class_3610 method_9545(class_2680 state) {
        int level = state.method_11654(field_11278);
        if (level == 0) return field_11279.method_15751().method_15785();
        if (level >= 8) return field_11279.method_15728(8, true);
        return field_11279.method_15728(8 - level, false);
    }
}
