// Stand-in for Minecraft's EnchantmentTags (class_9636); see README.
package net.minecraft;

/** Tags of enchantments. */
public class class_9636 {
    /** An exclusive set: enchantments that cannot be combined (taken here as the damage set). */
    public static final class_6862<class_1887> field_51542 =
            class_6862.method_40092(class_7924.field_41265, class_2960.method_60656("exclusive_set/damage"));
}
