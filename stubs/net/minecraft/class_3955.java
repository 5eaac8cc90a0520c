// Stand-in for Minecraft's CraftingRecipe (class_3955); see README.
package net.minecraft;

/** A crafting-table recipe over a crafting grid input. */
public interface class_3955 extends class_1860<class_9694> {
    /** getType: CRAFTING */
    @Override
    default class_3956<?> method_17716() {
        return class_3956.field_17545;
    }

    /** getCategory */
    class_7710 method_45441();

    /**
     * getRemainder: per grid slot, what the item leaves behind (its recipe remainder), or empty.
     */
    default class_2371<class_1799> method_8111(class_9694 input) {
        class_2371<class_1799> remainders = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        for (int i = 0; i < input.method_59983(); i++) {
            class_1792 remainder = input.method_59984(i).method_7909().method_7858();
            if (remainder != null) {
                remainders.set(i, new class_1799(remainder));
            }
        }
        return remainders;
    }
}
