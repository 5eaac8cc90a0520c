// Stand-in for Minecraft's DataComponentTypes (class_9334); see README.
package net.minecraft;

import com.mojang.serialization.Codec;

/** The vanilla data component types that items and stacks use. */
public class class_9334 {
    /** MAX_STACK_SIZE (set by Item.Settings.maxCount; 64 when not set) */
    static final class_9331<Integer> MAX_STACK_SIZE = register("max_stack_size", Codec.INT);
    /** MAX_DAMAGE */
    public static final class_9331<Integer> field_50072 = register("max_damage", Codec.INT);
    /** DAMAGE */
    static final class_9331<Integer> DAMAGE = register("damage", Codec.INT);
    /** RARITY */
    static final class_9331<class_1814> RARITY = register("rarity", null);
    /** FOOD */
    static final class_9331<class_4174> FOOD = register("food", null);
    /** ENCHANTMENTS */
    public static final class_9331<class_9304> ENCHANTMENTS = register("enchantments", null);
    /** ATTRIBUTE_MODIFIERS */
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", null);
    /** TOOL */
    public static final class_9331<class_9424> field_50077 = register("tool", null);

    private static <T> class_9331<T> register(String name, Codec<T> codec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("minecraft", name),
                class_9331.<T>method_57873().method_57881(codec).method_57880());
    }
}
