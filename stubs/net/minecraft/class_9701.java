// Stand-in for Minecraft's EnchantmentEffectComponentTypes (class_9701); see README.
package net.minecraft;

import java.util.List;

/** The kinds of enchantment effects (each a component type of an enchantment's effects). */
public class class_9701 {
    /** POST_ATTACK: effects run after the holder's attack hits. */
    public static final class_9331<List<class_1887.TargetedEffect<class_9721>>> field_51665 =
            class_9331.<List<class_1887.TargetedEffect<class_9721>>>method_57873().method_57880();
}
