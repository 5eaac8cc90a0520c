// Stand-in for Minecraft's VertexConsumerProvider (class_4597); see README.
package net.minecraft;

/** Hands out a vertex consumer per render layer. */
@FunctionalInterface
public interface class_4597 {
    /** getBuffer */
    class_4588 getBuffer(class_1921 layer);

    /** Immediate: a provider whose buffers draw on demand; drawing does nothing here. */
    class class_4598 implements class_4597 {
        private final class_4588 sink = new class_4588() {
        };

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return sink;
        }

        /** draw */
        public void method_22993() {
        }
    }
}
