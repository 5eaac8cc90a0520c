// Stand-in for Minecraft's PlacedFeatures, helpers to build placed features (class_6817); see README.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public final class class_6817 {
    /**
     * The game's MOTION_BLOCKING heightmap placement: moves the position to the top of its column.
     * The stand-in takes one above the highest non-air block.
     */
    public static final class_6797 field_36078 = new class_6797() {
        @Override
        public Stream<class_2338> method_14452(class_5281 world, class_5819 random, class_2338 pos) {
            for (int y = world.method_31600() - 1; y >= world.method_31607(); y--) {
                if (!world.method_22347(new class_2338(pos.method_10263(), y, pos.method_10260()))) {
                    return Stream.of(new class_2338(pos.method_10263(), y + 1, pos.method_10260()));
                }
            }
            return Stream.empty();
        }
    };

    private class_6817() {}

    /** Keeps positions where the block could stand. */
    public static class_6797 method_40365(class_2248 block) {
        return new WouldSurvive(block);
    }

    /** The filter of method_40365: positions where the block could stand. */
    public static final class WouldSurvive extends class_6797 {
        public final class_2248 block;

        WouldSurvive(class_2248 block) {
            this.block = block;
        }

        @Override
        public Stream<class_2338> method_14452(class_5281 world, class_5819 random, class_2338 pos) {
            return block.method_9564().method_26184(world, pos) ? Stream.of(pos) : Stream.empty();
        }
    }

    /** An unregistered placed feature of the feature and config with the modifiers. */
    public static <FC, F extends class_3031<FC>> class_6880<class_6796> method_40366(F feature, FC config, class_6797... modifiers) {
        return class_6880.method_40223(new class_6796(class_6880.method_40223(new class_2975<>(feature, config)), List.of(modifiers)));
    }

    public static void method_40370(class_7891<class_6796> registerable, class_5321<class_6796> key, class_6880<class_2975<?, ?>> feature, class_6797... modifiers) {
        method_39737(registerable, key, feature, List.of(modifiers));
    }

    public static void method_39737(class_7891<class_6796> registerable, class_5321<class_6796> key, class_6880<class_2975<?, ?>> feature, List<class_6797> modifiers) {
        registerable.method_46838(key, new class_6796(feature, List.copyOf(modifiers)));
    }
}
