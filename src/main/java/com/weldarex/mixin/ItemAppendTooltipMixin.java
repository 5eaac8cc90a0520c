/*
 * Adds a yellow owner line to the end of the base item tooltip for any stack whose owner component
 * holds a non-empty name.
 */
package com.weldarex.mixin;

import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.component.tmwComponent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1792.class)
public abstract class ItemAppendTooltipMixin {

    /**
     * Subclasses that override the tooltip method without calling super, such as SpaceRingItem,
     * never reach this tail; SpaceRingItem adds its own owner line instead.
     */
    @Inject(method = "method_7851", at = @At("TAIL"))
    private void tmw$appendOwnerTooltip(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 type,
            CallbackInfo ci
    ) {
        ItemMaterAndManaData data = stack.method_57824(tmwComponent.MASTER_AND_MANA);
        if (data != null && data.ownerName() != null && !data.ownerName().isEmpty()) {
            tooltip.add(
                    class_2561.method_43470("主人：" + data.ownerName())
                            .method_27692(class_124.field_1054)
            );
        }
    }
}
