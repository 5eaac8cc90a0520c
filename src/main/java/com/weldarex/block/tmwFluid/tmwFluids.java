/*
 * Creates the still and flowing ling fluids and registers them as static constants while the class
 * initializes. Fluid and the client renderer refer to these constants.
 */
package com.weldarex.block.tmwFluid;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_7923;

public class tmwFluids {
    public static final class_3609 LING_FLUID_STILL = register("ling_fluid_still", new LingFluid.FluidStill());
    public static final class_3609 LING_FLUID_FLOWING = register("ling_fluid_flowing", new LingFluid.FluidFlowing());
    /**
     * The body is empty, but calling it forces class initialization, which runs both registrations
     * and the static block exactly once.
     */
    public static void register() {
    }

    /**
     * Passes value to class_2378.method_10230 under an id made from "tmw" and the given path, and
     * returns the result typed as T.
     */
    private static <T extends class_3611> T register(final String id, final T value) {
        return class_2378.method_10230(class_7923.field_41173, class_2960.method_60655("tmw", id), value);
    }

    static {
        // This runs after both fields are set, so their fluid states can be added to
        // class_3611.field_15904.
        for (class_3611 fluid : new class_3611[] {LING_FLUID_STILL, LING_FLUID_FLOWING}) {
            for (class_3610 state : fluid.method_15783().method_11662()) {
                class_3611.field_15904.method_10205(state);
            }
        }
    }
}
