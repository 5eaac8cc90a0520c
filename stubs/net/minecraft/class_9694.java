// Stand-in for Minecraft's CraftingRecipeInput (class_9694); see README.
package net.minecraft;

import java.util.List;

/** A crafting grid: width, height and its stacks row by row. */
public class class_9694 {
    private final int width;
    private final int height;
    private final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = stacks;
    }

    /** create(width, height, stacks) */
    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        return new class_9694(width, height, stacks);
    }

    /** getStackInSlot */
    public class_1799 method_59984(int slot) {
        return stacks.get(slot);
    }

    /** getSize */
    public int method_59983() {
        return stacks.size();
    }

    /** getStacks */
    public List<class_1799> method_59989() {
        return stacks;
    }
}
