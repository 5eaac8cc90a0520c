// Stand-in for Minecraft's LootTable (class_52); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A loot table: its context type, its pools and the loot functions applied to everything it
 * produces. Each pool rolls its number of times; a roll picks one of the applying leaf entries by
 * weight and produces its stacks.
 */
public class class_52 {
    private final class_176 type;
    private final List<class_55> pools;
    private final List<class_117> functions;

    private class_52(class_176 type, List<class_55> pools, List<class_117> functions) {
        this.type = type;
        this.pools = List.copyOf(pools);
        this.functions = List.copyOf(functions);
    }

    /** A new, empty table builder. */
    public static class_53 method_324() {
        return new class_53();
    }

    /** The context type, or null when none was set. */
    public class_176 getType() {
        return type;
    }

    public List<class_55> getPools() {
        return pools;
    }

    public List<class_117> getFunctions() {
        return functions;
    }

    /** Rolls the table in the context and gives each non-empty stack produced to the consumer. */
    public void generateLoot(class_47 context, Consumer<class_1799> lootConsumer) {
        Consumer<class_1799> out = stack -> {
            class_1799 result = stack;
            for (class_117 function : functions) {
                result = function.apply(result, context);
            }
            if (!result.method_7960()) {
                lootConsumer.accept(result);
            }
        };
        for (class_55 pool : pools) {
            int rolls = pool.rollCount(context);
            for (int i = 0; i < rolls; i++) {
                roll(pool, context, out);
            }
        }
    }

    /** Rolls the table in the context and returns the stacks produced. */
    public List<class_1799> generateLoot(class_47 context) {
        List<class_1799> loot = new ArrayList<>();
        generateLoot(context, loot::add);
        return loot;
    }

    private static void roll(class_55 pool, class_47 context, Consumer<class_1799> out) {
        List<class_85> choices = new ArrayList<>();
        for (class_79 entry : pool.entries()) {
            entry.expand(context, choices::add);
        }
        if (choices.isEmpty()) {
            return;
        }
        if (choices.size() == 1) {
            choices.get(0).generateLoot(out, context);
            return;
        }
        int total = 0;
        for (class_85 choice : choices) {
            total += Math.max(choice.getWeight(), 0);
        }
        if (total <= 0) {
            return;
        }
        int pick = context.method_294().method_43048(total);
        for (class_85 choice : choices) {
            pick -= Math.max(choice.getWeight(), 0);
            if (pick < 0) {
                choice.generateLoot(out, context);
                return;
            }
        }
    }

    /** Builder of a loot table. */
    public static class class_53 {
        private class_176 type;
        private final List<class_55.class_56> pools = new ArrayList<>();
        private final List<class_117> functions = new ArrayList<>();

        public class_53() {
        }

        /** Adds a pool; pools roll independently of each other. */
        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool);
            return this;
        }

        /** Sets the context type the table is rolled in. */
        public class_53 method_334(class_176 type) {
            this.type = type;
            return this;
        }

        /** Adds a loot function applied to everything the table produces. */
        public class_53 apply(class_117 function) {
            functions.add(function);
            return this;
        }

        public class_176 getType() {
            return type;
        }

        public List<class_55.class_56> getPools() {
            return List.copyOf(pools);
        }

        public List<class_117> getFunctions() {
            return List.copyOf(functions);
        }

        /** Builds the table (and its pools). */
        public class_52 method_338() {
            List<class_55> built = new ArrayList<>();
            for (class_55.class_56 pool : pools) {
                built.add(pool.method_355());
            }
            return new class_52(type, built, functions);
        }
    }
}
