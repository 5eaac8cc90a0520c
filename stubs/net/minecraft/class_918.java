// Stand-in for Minecraft's ItemRenderer (class_918); see README.
package net.minecraft;

/** Draws items. Drawing does nothing; the model lookup gives the one empty model. */
public class class_918 {
    private static final class_1087 EMPTY_MODEL = new class_1087() {
    };

    /** renderItem(stack, mode, light, overlay, matrices, consumers, world, seed) */
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) {
    }

    /** renderItem(stack, mode, leftHanded, matrices, consumers, light, overlay, model) */
    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
                             class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
    }

    /** getModel(stack, world, entity, seed) */
    public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) {
        return EMPTY_MODEL;
    }
}
