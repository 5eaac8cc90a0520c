// Stand-in for Minecraft's BlockEntityType (class_2591), with its Builder; see README.
package net.minecraft;

import com.mojang.datafixers.types.Type;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A block entity type: the factory that makes its block entities and the blocks it is valid for. */
public class class_2591<T extends class_2586> {
    public static final class_2591<class_3866> field_11903 = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_60656("furnace"), new class_2591<>(class_3866::new, Set.of(class_2246.field_10181))); // furnace

    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = Collections.unmodifiableSet(new LinkedHashSet<>(blocks));
    }

    public T method_11032(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    /** The blocks this type is valid for. */
    public Set<class_2248> getBlocks() {
        return blocks;
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final Set<class_2248> blocks;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, new LinkedHashSet<>(Arrays.asList(blocks)));
        }

        /**
         * The type argument is ignored here; Minecraft's builder hands it to the new type, which
         * keeps it as its data-fixer type.
         */
        public class_2591<T> method_11034(Type<?> type) {
            return new class_2591<>(factory, blocks);
        }
    }
}
