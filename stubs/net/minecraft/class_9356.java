// Stand-in for Minecraft's EnchantmentsPredicate (class_9356): every listed enchantment predicate holds on the stack; see README.
package net.minecraft;

import java.util.List;

public final class class_9356 implements class_9359 {
    private final List<class_2035> enchantments;

    private class_9356(List<class_2035> enchantments) {
        this.enchantments = List.copyOf(enchantments);
    }

    /** enchantments(list) */
    public static class_9356 method_58173(List<class_2035> enchantments) {
        return new class_9356(enchantments);
    }

    public List<class_2035> enchantments() {
        return enchantments;
    }

    @Override
    public boolean method_58167(class_1799 stack) {
        for (class_2035 p : enchantments) if (!p.method_8880(stack)) return false;
        return true;
    }
}
