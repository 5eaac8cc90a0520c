/*
 * Exposes the living entity's private field_6282 flag through a generated isJumping getter.
 */
package com.weldarex.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityJumpingAccessor {
    @Accessor("field_6282")
    boolean isJumping();
}
