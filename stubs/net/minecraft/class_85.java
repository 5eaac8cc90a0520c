// Stand-in for Minecraft's LeafEntry (class_85); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A pool entry that produces stacks itself (an item entry, for instance): its weight and quality
 * in the pool and the loot functions applied to what it produces.
 */
public abstract class class_85 extends class_79 {
    protected final int weight;
    protected final int quality;
    protected final List<class_117> functions;

    protected class_85(int weight, int quality, List<class_5341> conditions, List<class_117> functions) {
        super(conditions);
        this.weight = weight;
        this.quality = quality;
        this.functions = List.copyOf(functions);
    }

    public int getWeight() {
        return weight;
    }

    public int getQuality() {
        return quality;
    }

    public List<class_117> getFunctions() {
        return functions;
    }

    /** Produces this entry's stacks (before its loot functions). */
    public abstract void method_433(Consumer<class_1799> lootConsumer, class_47 context);

    /** Produces this entry's stacks with its loot functions applied in order. */
    public void generateLoot(Consumer<class_1799> lootConsumer, class_47 context) {
        method_433(stack -> {
            class_1799 result = stack;
            for (class_117 function : functions) {
                result = function.apply(result, context);
            }
            lootConsumer.accept(result);
        }, context);
    }

    @Override
    public boolean expand(class_47 context, Consumer<class_85> choiceConsumer) {
        if (!conditionsHold(context)) {
            return false;
        }
        choiceConsumer.accept(this);
        return true;
    }

    /** A builder whose build makes the entry with the given factory. */
    public static class_86<?> method_434(class_87 factory) {
        return new Basic(factory);
    }

    /** Makes a leaf entry from its weight, quality, conditions and functions. */
    @FunctionalInterface
    public interface class_87 {
        class_85 build(int weight, int quality, List<class_5341> conditions, List<class_117> functions);
    }

    /** Builder of a leaf entry: weight (default 1), quality (default 0) and loot functions. */
    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> {
        protected int weight = 1;
        protected int quality;
        protected final List<class_117> functions = new ArrayList<>();

        /** The entry's weight: its chance in the pool is its weight over the pool's total. */
        public T method_437(int weight) {
            this.weight = weight;
            return method_416();
        }

        /** The entry's quality (weight added per point of luck). */
        public T method_436(int quality) {
            this.quality = quality;
            return method_416();
        }

        /** Adds a loot function applied to what this entry produces. */
        public T method_438(class_117 function) {
            functions.add(function);
            return method_416();
        }

        public int getWeight() {
            return weight;
        }

        public int getQuality() {
            return quality;
        }

        public List<class_117> getFunctions() {
            return List.copyOf(functions);
        }
    }

    private static final class Basic extends class_86<Basic> {
        private final class_87 factory;

        Basic(class_87 factory) {
            this.factory = factory;
        }

        @Override
        public class_79 method_419() {
            return factory.build(weight, quality, conditions, functions);
        }
    }
}
