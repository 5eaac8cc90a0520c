// Stand-in for Minecraft's BuiltinModelItemRenderer (class_756); see README.
package net.minecraft;

/** Draws items whose model is built in code; drawing does nothing in the stand-in host. */
public class class_756 {
    /** render */
    public void method_3166(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers,
                            int light, int overlay) {
    }
}
