// Stand-in for Minecraft's LootPool (class_55); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool of a loot table: its entries, conditions, number of rolls and bonus rolls. Each roll
 * picks one of the entries (the loot table evaluates the picked entry).
 */
public class class_55 {
    private final List<class_79> entries;
    private final List<class_5341> conditions;
    private final class_5658 rolls;
    private final class_5658 bonusRolls;

    private class_55(List<class_79> entries, List<class_5341> conditions, class_5658 rolls, class_5658 bonusRolls) {
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
    }

    /** builder */
    public static class_56 method_347() {
        return new class_56();
    }

    /** The entries of the pool. */
    public List<class_79> entries() {
        return entries;
    }

    public class_5658 rolls() {
        return rolls;
    }

    public class_5658 bonusRolls() {
        return bonusRolls;
    }

    /** The conditions that must all hold for the pool to roll. */
    public List<class_5341> conditions() {
        return conditions;
    }

    /** How many rolls the pool makes in this context (0 when a condition fails). */
    public int rollCount(class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) {
                return 0;
            }
        }
        return rolls.method_365(context) + (int) Math.floor(bonusRolls.method_366(context));
    }

    /** Builder of a pool. */
    public static class class_56 {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();
        private class_5658 rolls = class_44.method_32448(1.0f);
        private class_5658 bonusRolls = class_44.method_32448(0.0f);

        /** with(entry) */
        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.method_419());
            return this;
        }

        /** rolls */
        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        /** bonusRolls */
        public class_56 method_35509(class_5658 bonusRolls) {
            this.bonusRolls = bonusRolls;
            return this;
        }

        /** conditionally */
        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        /** build */
        public class_55 method_355() {
            return new class_55(entries, conditions, rolls, bonusRolls);
        }
    }
}
