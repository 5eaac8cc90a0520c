// Stand-in for Minecraft's ItemSubPredicate (class_9359): one extra check an item predicate makes on a stack; see README.
package net.minecraft;

@FunctionalInterface
public interface class_9359 {
    /** test(stack) */
    boolean method_58167(class_1799 stack);
}
