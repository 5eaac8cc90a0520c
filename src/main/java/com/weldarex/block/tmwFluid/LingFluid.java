/*
 * Defines one mod fluid in a still and a flowing form. The shared base links both forms to the
 * registered still and flowing fluids, the bucket item and the still fluid block. The two nested
 * classes differ in what method_15793 and method_15779 report, and in whether a level property is
 * kept.
 */
package com.weldarex.block.tmwFluid;

import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1792;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3621;
import net.minecraft.class_4538;

public abstract class LingFluid extends Fluid {
    @Override
    public class_3611 method_15751() {
        return tmwFluids.LING_FLUID_STILL;
    }

    @Override
    public class_3611 method_15750() {
        return tmwFluids.LING_FLUID_FLOWING;
    }

    @Override
    public class_1792 method_15774() {
        return tmwItems.LING_FLUID_BUCKET;
    }

    @Override
    protected class_2680 method_15790(class_3610 state) {
        // Both forms map to the one still fluid block, with that block's level property set from
        // the fluid state's level.
        return tmwBlocks.LING_FLUID_STILL.method_9564()
                .method_11657(class_2404.field_11278, class_3621.method_15741(state));
    }

    public static class FluidStill extends LingFluid {

        @Override
        protected int method_15733(class_4538 world) {

            return 4;
        }

        /**
         * The still form reports true and a fixed 8, so its state needs no level property.
         */
        public boolean method_15793(class_3610 state) {
            return true;
        }

        public int method_15779(class_3610 state) {
            return 8;
        }
    }

    public static class FluidFlowing extends LingFluid {
        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            builder.method_11667(field_15900); // 流动状态需要流体等级属性
        }

        public boolean method_15793(class_3610 state) {
            return false;
        }

        @Override
        protected int method_15733(class_4538 world) {
            return 4;
        }

        public int method_15779(class_3610 state) {

            // Reads the level property appended in method_15775; without that append, this lookup
            // would throw.
            return state.method_11654(field_15900);
        }
    }

}
