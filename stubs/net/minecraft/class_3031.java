// Stand-in for Minecraft's Feature, a world generation step that places blocks (class_3031); see README.
package net.minecraft;

import com.mojang.serialization.Codec;

/** A feature and the vanilla features the mod names (simple block, flower, tree). */
public abstract class class_3031<FC> {
    /** Places the provided state at the origin if it can stand there. */
    public static final class_3031<class_3175> field_13518 = register("simple_block", new class_3031<>(null) {
        @Override
        public boolean method_13151(class_5821<class_3175> context) {
            class_2680 state = context.method_33656().toPlace().method_23455(context.method_33654(), context.method_33655());
            if (!state.method_26184(context.method_33652(), context.method_33655())) return false;
            return context.method_33652().method_8652(context.method_33655(), state, 2);
        }
    });

    /** flower: tries the placed feature at random offsets around the origin; true if any try placed something. */
    public static final class_3031<class_4638> field_21219 = register("flower", new class_3031<>(null) {
        @Override
        public boolean method_13151(class_5821<class_4638> context) {
            class_4638 config = context.method_33656();
            class_5819 random = context.method_33654();
            boolean any = false;
            for (int i = 0; i < config.tries(); i++) {
                class_2338 pos = context.method_33655().method_10069(
                        random.method_43048(config.xzSpread() + 1) - random.method_43048(config.xzSpread() + 1),
                        random.method_43048(config.ySpread() + 1) - random.method_43048(config.ySpread() + 1),
                        random.method_43048(config.xzSpread() + 1) - random.method_43048(config.xzSpread() + 1));
                if (config.feature().comp_349().generate(context.method_33652(), random, pos)) any = true;
            }
            return any;
        }
    });

    /** A straight trunk of the configured height and a blob of leaves around its top. */
    public static final class_3031<class_4643> field_24134 = register("tree", new class_3031<>(null) {
        @Override
        public boolean method_13151(class_5821<class_4643> context) {
            return context.method_33656().generate(context.method_33652(), context.method_33654(), context.method_33655());
        }
    });

    private final Codec<FC> codec;

    public class_3031(Codec<FC> codec) {
        this.codec = codec;
    }

    public Codec<FC> getCodec() {
        return codec;
    }

    public abstract boolean method_13151(class_5821<FC> context);

    private static <C, F extends class_3031<C>> F register(String id, F feature) {
        return class_2378.method_10230(class_7923.field_41144, class_2960.method_60656(id), feature);
    }
}
