/*
 * Raises the amount passed into the damage-applying call for attackers that carry the slaughter
 * effect. The multiplier is 1 + 0.05 × (amplifier + 1): amplifier 0 gives 1.05, and amplifier 3
 * gives 1.20.
 */
package com.weldarex.mixin;

import com.weldarex.effect.tmwEffect;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * 杀戮心法被动：攻击时对目标额外增加 X*5% 伤害，X为当前攻击层数
 */
@Mixin(class_1309.class)
public abstract class MixinXinFaSlaughterDamage {
    @ModifyArg(
            method = "method_5643",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_6074(Lnet/minecraft/class_1282;F)V"),
            index = 1
    )
    private float modifySlaughterDamage(class_1282 source, float originalAmount) {
        // Damage with no living attacker, or one without the effect, passes through unchanged.
        if (source.method_5529() instanceof class_1309 attacker) {
            class_1293 slaughter = attacker.method_6112(tmwEffect.XINFAKILL_EFFECT);
            if (slaughter != null) {
                float multiplier = 1.0f + 0.05f * (slaughter.method_5578() + 1);
                originalAmount *= multiplier;
            }
        }
        return originalAmount;
    }
}
