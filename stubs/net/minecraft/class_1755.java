// Stand-in for Minecraft's BucketItem (class_1755); see README.
package net.minecraft;

/** A bucket holding a fluid. Placing the fluid is not modelled by the stand-in host. */
public class class_1755 extends class_1792 {
    private final class_3611 fluid;

    public class_1755(class_3611 fluid, class_1792.class_1793 settings) {
        super(settings);
        this.fluid = fluid;
    }
}
