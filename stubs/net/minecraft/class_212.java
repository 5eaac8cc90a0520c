// Stand-in for Minecraft's BlockStatePropertyLootCondition (class_212); see README.
package net.minecraft;

/**
 * Loot condition: the context's block state is of the given block and passes the state
 * predicate (if one was given).
 */
public final class class_212 implements class_5341 {
    /** The registered type of this condition. */
    static final class_5342 TYPE = new class_5342(null);

    private final class_2248 block;
    private final class_4559 properties;

    private class_212(class_2248 block, class_4559 properties) {
        this.block = block;
        this.properties = properties;
    }

    /** A builder for the given block, with no state requirement yet. */
    public static class_213 method_900(class_2248 block) {
        return new class_213(block);
    }

    public class_2248 getBlock() {
        return block;
    }

    /** The state predicate, or null when any state of the block passes. */
    public class_4559 getProperties() {
        return properties;
    }

    /** Whether the given state is of the block and passes the state predicate. */
    public boolean test(class_2680 state) {
        return state != null && state.method_26204() == block && (properties == null || properties.test(state));
    }

    @Override
    public boolean test(class_47 context) {
        return test(context.method_296(class_181.field_1224));
    }

    @Override
    public class_5342 method_29325() {
        return TYPE;
    }

    /** Builder of the condition. */
    public static class class_213 implements class_5341.class_210 {
        private final class_2248 block;
        private class_4559 properties;

        private class_213(class_2248 block) {
            this.block = block;
        }

        /** Requires the state to pass the predicate built by the given builder. */
        public class_213 method_22584(class_4559.class_4560 properties) {
            this.properties = properties.build();
            return this;
        }

        @Override
        public class_5341 build() {
            return new class_212(block, properties);
        }
    }
}
