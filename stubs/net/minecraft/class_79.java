// Stand-in for Minecraft's LootPoolEntry (class_79); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * An entry of a loot pool, with the conditions that must all hold for it to be used. When a pool
 * rolls, each entry offers the leaf entries it stands for (method_417 alternatives offer the first
 * child that applies); one of those is then picked by weight.
 */
public abstract class class_79 {
    protected final List<class_5341> conditions;

    protected class_79(List<class_5341> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    public List<class_5341> conditions() {
        return conditions;
    }

    /** Whether every condition of this entry holds in the context. */
    public boolean conditionsHold(class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Offers the leaf entries this entry stands for in the context; returns whether it applied
     * (its conditions held and it offered something).
     */
    public abstract boolean expand(class_47 context, Consumer<class_85> choiceConsumer);

    /** Builder of a pool entry: the conditions that must all hold for the entry to be used. */
    public abstract static class class_80<T extends class_80<T>> {
        protected final List<class_5341> conditions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        protected T method_416() {
            return (T) this;
        }

        /** Adds a condition to this entry. */
        public T method_421(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return method_416();
        }

        /**
         * This entry, or else the given one: the first of the alternatives whose conditions hold
         * is used.
         */
        public class_65.class_66 method_417(class_80<?> alternative) {
            return new class_65.class_66(this, alternative);
        }

        public List<class_5341> getConditions() {
            return List.copyOf(conditions);
        }

        /** Builds the entry. */
        public abstract class_79 method_419();
    }
}
