// Stand-in for Minecraft's RecipeType (class_3956); see README.
package net.minecraft;

/** A kind of recipe (crafting, smelting, or a mod's own); recipes are looked up by type. */
public interface class_3956<T extends class_1860<?>> {
    /** CRAFTING */
    class_3956<class_3955> field_17545 = register("crafting");
    /** SMELTING */
    class_3956<class_1860<?>> field_17546 = register("smelting");

    /** register(id): a type named by id, registered in the recipe type registry. */
    static <T extends class_1860<?>> class_3956<T> method_17726(String id) {
        return register(id);
    }

    private static <T extends class_1860<?>> class_3956<T> register(String id) {
        return class_2378.method_10230(class_7923.field_41188, class_2960.method_60656(id), new class_3956<T>() {
            @Override
            public String toString() {
                return id;
            }
        });
    }
}
