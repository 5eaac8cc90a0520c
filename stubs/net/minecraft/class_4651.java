// Stand-in for Minecraft's BlockStateProvider (class_4651); see README.
package net.minecraft;

/** Gives the block state a feature places at a position. */
public abstract class class_4651 {
    /** Always the block's default state. */
    public static class_4651 method_38432(class_2248 block) {
        return new Simple(block.method_9564());
    }

    /** The provider of one state. */
    public static final class Simple extends class_4651 {
        public final class_2680 state;

        Simple(class_2680 state) {
            this.state = state;
        }

        @Override
        public class_2680 method_23455(class_5819 random, class_2338 pos) {
            return state;
        }
    }

    public abstract class_2680 method_23455(class_5819 random, class_2338 pos);
}
