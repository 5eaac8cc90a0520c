/*
 * Mixin into class_1657 that adjusts four of its methods using the player's current main-hand
 * stack and attributes: it can cancel method_7324, force method_21824 to return false, raise the
 * method_55755 result to a weapon's reach, and replace the method_7279 result outright. No state
 * is kept between calls; each hook reads the player afresh.
 */
package com.weldarex.mixin;

import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.entity.CastEntity.ItemRidingEntity;
import com.weldarex.item.Weapon.AbstractWeaponItem;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    @Inject(method = "method_7324", at = @At("HEAD"), cancellable = true)
    private void tmw$preventNonOwnerAttack(class_1297 target, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        class_1799 mainHand = self.method_6047();

        // A rejection by ItemMaterAndManaData.canUseItem cancels at HEAD, so the whole original
        // method_7324 body is skipped for that call.
        if (!ItemMaterAndManaData.canUseItem(mainHand, self)) {
            ci.cancel();
        }
    }

    @Inject(method = "method_21824", at = @At("HEAD"), cancellable = true)
    private void tmw$preventDismountOnItemRiding(CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        // Any other entity from method_5854, or none at all, leaves the original Boolean result in
        // place.
        if (player.method_5854() instanceof ItemRidingEntity) {
            cir.setReturnValue(false);
        }
    }
    @Inject(method = "method_55755", at = @At("RETURN"), cancellable = true)
    private void tmw$extendWeaponReach(CallbackInfoReturnable<Double> cir) {
        class_1657 self = (class_1657) (Object) this;
        class_1799 mainHand = self.method_6047();

        if (!(mainHand.method_7909() instanceof AbstractWeaponItem weapon)) return;

        double weaponReach = weapon.getAttackDistance(self, mainHand);

        // Injected at RETURN, so this can only raise the result. With an original 3.0, a weapon
        // reach of 4.5 gives 4.5, while a reach of 2.0 leaves 3.0.
        if (weaponReach > cir.getReturnValue()) {
            cir.setReturnValue(weaponReach);
        }
    }

    /*
     攻速等级范围: -20 ~ 20

     线性映射公式:
       progressPerTick = -8.125 * speed + 37.5
     结果限制在 1 ~ 200 之间
     */
    @Inject(method = "method_7279", at = @At("HEAD"), cancellable = true)
    private void tmw$linearCooldown(CallbackInfoReturnable<Float> cir) {
        class_1657 self = (class_1657) (Object) this;
        double speed = self.method_45325(class_5134.field_23723);

        // 限制范围到 ±20
        speed = Math.max(-20.0, Math.min(20.0, speed));

        // Speed 0 gives 37.5, speed 4 gives 5.0 and speed -20 gives exactly 200. Any speed above
        // about 4.49 falls below 1 and is clamped up to 1.
        float progressPerTick = (float) (-8.125 * speed + 37.5);

        // 防止极端值
        progressPerTick = Math.max(1f, Math.min(200f, progressPerTick));

        // Setting the value at HEAD cancels the original body, so the formula replaces the
        // computed result on every call.
        cir.setReturnValue(progressPerTick);
    }
}
