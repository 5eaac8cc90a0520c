// Stand-in for Minecraft's ApplyBonusLootFunction (class_94); see README.
package net.minecraft;

/**
 * Loot function: adds to the count according to the level of an enchantment on the tool used.
 * "binomial_with_bonus_count": (level + extra) trials, each adding one with the given probability.
 * "ore_drops": at level L the count is multiplied by a random whole number from 1 to L + 1 (1 is
 * twice as likely as each of the others).
 */
public final class class_94 implements class_117 {
    private final class_6880<class_1887> enchantment;
    private final String formula;
    private final float probability;
    private final int extra;

    private class_94(class_6880<class_1887> enchantment, String formula, float probability, int extra) {
        this.enchantment = enchantment;
        this.formula = formula;
        this.probability = probability;
        this.extra = extra;
    }

    /** Binomial bonus: (level + extra) trials, each adding one with the given probability. */
    public static class_94 method_463(class_6880<class_1887> enchantment, float probability, int extra) {
        return new class_94(enchantment, "binomial_with_bonus_count", probability, extra);
    }

    /** The ore-drops bonus of the given enchantment. */
    public static class_94 method_455(class_6880<class_1887> enchantment) {
        return new class_94(enchantment, "ore_drops", 0.0F, 0);
    }

    public class_6880<class_1887> getEnchantment() {
        return enchantment;
    }

    public String getFormula() {
        return formula;
    }

    public float getProbability() {
        return probability;
    }

    public int getExtra() {
        return extra;
    }

    @Override
    public class_1799 apply(class_1799 stack, class_47 context) {
        class_1799 tool = context.method_296(class_181.field_1229);
        int level = tool == null || tool.method_7960() ? 0 : tool.method_58657().method_57536(enchantment);
        class_5819 random = context.method_294();
        int count = stack.method_7947();
        if (formula.equals("binomial_with_bonus_count")) {
            for (int i = 0; i < level + extra; i++) {
                if (random.method_43057() < probability) {
                    count++;
                }
            }
        } else if (level > 0) {
            int factor = random.method_43048(level + 2) - 1;
            count *= Math.max(factor, 0) + 1;
        }
        stack.method_7939(count);
        return stack;
    }

    @Override
    public String toString() {
        return "apply_bonus(" + formula + ", p=" + probability + ", extra=" + extra + ")";
    }
}
