/*
 * Applies an empty mixin to the client player class, adding nothing.
 */
package com.weldarex.mixin;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_746.class)
public class ClientPlayerSwingMixin
{
}
