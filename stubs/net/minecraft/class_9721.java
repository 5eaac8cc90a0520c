// Stand-in for Minecraft's EnchantmentEntityEffect (class_9721); see README.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** An effect an enchantment applies to an entity (e.g. after an attack). */
public interface class_9721 {
    /** apply(world, level, context, user, pos) */
    void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos);

    /** getCodec: how the effect is saved in enchantment data. */
    default MapCodec<? extends class_9721> method_60219() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is not saved by the stand-in host");
    }
}
