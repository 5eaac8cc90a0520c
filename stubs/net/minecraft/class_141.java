// Stand-in for Minecraft's SetCountLootFunction (class_141); see README.
package net.minecraft;

/** Loot function: sets the stack count to a number drawn from the given provider. */
public final class class_141 implements class_117 {
    private final class_5658 countRange;

    private class_141(class_5658 countRange) {
        this.countRange = countRange;
    }

    /** Sets the count to a number drawn from countRange. */
    public static class_141 method_621(class_5658 countRange) {
        return new class_141(countRange);
    }

    public class_5658 getCountRange() {
        return countRange;
    }

    @Override
    public class_1799 apply(class_1799 stack, class_47 context) {
        stack.method_7939(countRange.method_365(context));
        return stack;
    }

    @Override
    public String toString() {
        return "set_count(" + countRange + ")";
    }
}
