/*
 * Stops block drops when a player breaks a block with a stack they are not allowed to use. The
 * hook runs at the start of the static drop method that receives the breaking entity and tool
 * stack. Cancelling it skips everything that method does, including the item drops.
 */
package com.weldarex.mixin;

import com.weldarex.component.ItemMaterAndManaData;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public abstract class BlockDropMixin {

    @Inject(
            method = "method_9511(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;Lnet/minecraft/class_1297;Lnet/minecraft/class_1799;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void tmw$preventNonOwnerDrops(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_2586 blockEntity,
            class_1297 entity,
            class_1799 stack,
            CallbackInfo ci
    ) {
        // Non-player breakers, and players who pass ItemMaterAndManaData.canUseItem, keep normal
        // drops.
        if (entity instanceof class_1657 player && !ItemMaterAndManaData.canUseItem(stack, player)) {
            ci.cancel();
        }
    }
}
