// Stand-in for Minecraft's Enchantment (class_1887); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * An enchantment: its description, definition (items, weight, max level, costs, slots), the
 * enchantments it cannot be combined with, and its effects by kind (e.g. POST_ATTACK).
 */
public record class_1887(class_2561 description, class_9427 definition, class_6885<class_1887> exclusiveSet,
                         Map<class_9331<?>, List<?>> effects) {

    /** The effects of one kind this enchantment has (empty when none). */
    @SuppressWarnings("unchecked")
    public <E> List<TargetedEffect<E>> effectsOf(class_9331<List<TargetedEffect<E>>> type) {
        return (List<TargetedEffect<E>>) (List<?>) effects.getOrDefault(type, List.of());
    }

    /** definition(supportedItems, weight, maxLevel, minCost, maxCost, anvilCost, slots...) */
    public static class_9427 method_58442(class_6885<class_1792> supportedItems, int weight, int maxLevel,
                                          class_9426 minCost, class_9426 maxCost, int anvilCost, class_9274... slots) {
        return new class_9427(supportedItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    /** leveledCost(base, perLevelAboveFirst) */
    public static class_9426 method_58441(int base, int perLevelAboveFirst) {
        return new class_9426(base, perLevelAboveFirst);
    }

    /** builder(definition) */
    public static class_9700 method_60030(class_9427 definition) {
        return new class_9700(definition);
    }

    /** Which items, how common, up to which level, the costs and the slots it works in. */
    public record class_9427(class_6885<class_1792> supportedItems, int weight, int maxLevel, class_9426 minCost,
                             class_9426 maxCost, int anvilCost, List<class_9274> slots) {
    }

    /** A cost: base at level 1 plus perLevelAboveFirst for each level above 1. */
    public record class_9426(int base, int perLevelAboveFirst) {
    }

    /**
     * An effect with whose enchantment it is (enchanted), who it affects, and an optional
     * condition that must hold.
     */
    public record TargetedEffect<E>(class_9703 enchanted, class_9703 affected, E effect, Optional<class_5341> requirements) {
    }

    /** Builder of an enchantment. */
    public static class class_9700 {
        private final class_9427 definition;
        private class_6885<class_1887> exclusiveSet = class_6885.method_40246();
        private final Map<class_9331<?>, List<?>> effects = new LinkedHashMap<>();

        public class_9700(class_9427 definition) {
            this.definition = definition;
        }

        /** exclusiveSet */
        public class_9700 method_60061(class_6885<class_1887> exclusiveSet) {
            this.exclusiveSet = exclusiveSet;
            return this;
        }

        /** addEffect(type, enchanted, affected, effect, requirements) */
        public <E> class_9700 method_60064(class_9331<List<TargetedEffect<E>>> type, class_9703 enchanted,
                                           class_9703 affected, E effect, class_5341.class_210 requirements) {
            return add(type, new TargetedEffect<>(enchanted, affected, effect, Optional.of(requirements.build())));
        }

        /** addEffect(type, enchanted, affected, effect) */
        public <E> class_9700 method_60063(class_9331<List<TargetedEffect<E>>> type, class_9703 enchanted,
                                           class_9703 affected, E effect) {
            return add(type, new TargetedEffect<>(enchanted, affected, effect, Optional.empty()));
        }

        @SuppressWarnings("unchecked")
        private <E> class_9700 add(class_9331<List<TargetedEffect<E>>> type, TargetedEffect<E> effect) {
            ((List<TargetedEffect<E>>) effects.computeIfAbsent(type, t -> new ArrayList<>())).add(effect);
            return this;
        }

        /** build(id): the description is the translatable "enchantment.namespace.path". */
        public class_1887 method_60060(class_2960 id) {
            Map<class_9331<?>, List<?>> copy = new LinkedHashMap<>();
            effects.forEach((k, v) -> copy.put(k, List.copyOf(v)));
            return new class_1887(class_2561.method_43471("enchantment." + id.method_12836() + "." + id.method_12832()),
                    definition, exclusiveSet, copy);
        }
    }
}
