/*
 * Blocks right-click use of any stack the user may not use, checked before the item's own use
 * logic runs.
 */
package com.weldarex.mixin;

import com.weldarex.component.ItemMaterAndManaData;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackOwnerMixin {

    @Inject(method = "method_7913", at = @At("HEAD"), cancellable = true)
    private void tmw$checkOwnerOnUse(
            class_1937 world,
            class_1657 user,
            class_1268 hand,
            CallbackInfoReturnable<class_1271<class_1799>> cir
    ) {
        class_1799 stack = (class_1799) (Object) this;
        // Returns early with a result wrapping the unchanged stack, so the item's use code never
        // runs.
        if (!ItemMaterAndManaData.canUseItem(stack, user)) {
            cir.setReturnValue(class_1271.method_22431(stack));
        }
    }
}
