// Stand-in for Minecraft's SingleStackRecipeInput (class_9696); see README.
package net.minecraft;

/** A recipe input of one stack. */
public record class_9696(class_1799 comp_2676) {
    /** getStackInSlot */
    public class_1799 method_59984(int slot) {
        if (slot != 0) {
            throw new IllegalArgumentException("No item for index " + slot);
        }
        return comp_2676;
    }

    /** getSize */
    public int method_59983() {
        return 1;
    }
}
