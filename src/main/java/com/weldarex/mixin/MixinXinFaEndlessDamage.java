/*
 * On every damage call to a server-side living entity carrying the endless effect, resets that
 * entity's endless counter to zero. Running at HEAD means the reset happens before any of the
 * damage method's own checks.
 */
package com.weldarex.mixin;

import com.weldarex.effect.tmwEffect;
import com.weldarex.xinfa.XinFaEndless;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MixinXinFaEndlessDamage {

    @Inject(method = "method_5643", at = @At("HEAD"))
    private void resetEndlessCount(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309)(Object)this;
        // The counter is kept only on the server side.
        if (entity.method_37908().method_8608()) return;

        // 类型守卫：是配装者才执行，否则直接return
        if (!entity.method_6059(tmwEffect.XINFAENDLESS_EFFECT)) return;

        // 优化：计数为0时无需write计数器
        int count = XinFaEndless.getCount(entity);
        // A counter already at zero is left as it is, so no write is made.
        if (count != 0) {
            XinFaEndless.resetCount(entity);
        }
    }
}
