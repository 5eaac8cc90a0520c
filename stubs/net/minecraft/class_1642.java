// Stand-in for Minecraft's ZombieEntity (class_1642); see README.
package net.minecraft;

/** A zombie. */
public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }

    /** createZombieAttributes */
    public static class_5132.class_5133 method_26940() {
        // Unlike Minecraft, adds no reinforcements-chance attribute.
        return class_1588.method_26918().method_26868(class_5134.field_23717, 35.0).method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 3.0).method_26868(class_5134.field_23724, 2.0);
    }
}
