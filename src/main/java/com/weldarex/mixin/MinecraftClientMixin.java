/*
 * Adjusts the client's use and attack handling. In the use method, the riding check is bypassed
 * for ItemRidingEntity vehicles. A HEAD hook detects whether the click is aimed at such a mount
 * and shares that through tmw$mountInteraction with a RETURN hook, so either path applies a
 * 40-tick use cooldown. While riding, the click instead sends an entity-interact packet for the
 * mount and cancels normal use. Attack and mining swings with an AbstractWeaponItem send an
 * animation packet instead of swinging locally, and each attack-cooldown write in the attack
 * method becomes 1.
 */
package com.weldarex.mixin;

import com.weldarex.entity.CastEntity.ItemRidingEntity;
import com.weldarex.item.Weapon.AbstractWeaponItem;
import com.weldarex.item.Weapon.WeaponActionType;
import com.weldarex.network.packets.WeaponItemAnimatePacketC2S;
import com.weldarex.tmw;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2824;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_746;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftClientMixin {
    @Shadow private int field_1771;
    @Shadow private int field_1752;

    /**
     * Set by the HEAD hook and consumed by the RETURN hook of the same use call; it is reset first
     * on every call, so a stale value never carries over.
     */
    private boolean tmw$mountInteraction;

    @Redirect(method = "method_1583", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_3144()Z"))
    private boolean tmw$allowInteractionWhileRiding(class_746 player) {
        // Makes the riding check in method_1583 see false for this mount type, so item use is not
        // stopped while on it.
        if (player.method_5854() instanceof ItemRidingEntity) {
            return false;
        }
        return player.method_3144();
    }

    @Inject(method = "method_1583", at = @At("HEAD"), cancellable = true)
    private void tmw$rightClick(CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;
        class_746 player = client.field_1724;
        tmw$mountInteraction = false;
        if (player == null) return;

        ItemRidingEntity mount = player.method_5854() instanceof ItemRidingEntity v ? v : null;

        boolean ridingMount = mount != null;
        boolean crosshairHitsMount;
        class_239 target = client.field_1765;

        if (ridingMount) {
            // 坐在坐骑上时，若准星 (field_1765) 为空或未命中，
            // 用自建射线 + AABB 检测坐骑
            if (target != null && target.method_17783() != class_239.class_240.field_1333) {
                crosshairHitsMount = target instanceof class_3966 ehr
                        && ehr.method_17782() instanceof ItemRidingEntity;
            } else {
                crosshairHitsMount = tmw$rayHitsMount(player, mount);
            }
        } else {
            crosshairHitsMount = target instanceof class_3966 ehr
                    && ehr.method_17782() instanceof ItemRidingEntity;
        }
        // Not hitting a mount leaves vanilla use untouched; hitting one while on foot continues
        // vanilla use but flags the cooldown for RETURN.
        if (!crosshairHitsMount) return;
        tmw$mountInteraction = true;
        if (!ridingMount) return;

        tmw.LOGGER.info("[TMW][client] 右键命中坐骑 → 发送下马");
        client.method_1562().method_52787(
                class_2824.method_34207(mount, player.method_5715(), class_1268.field_5808));
        // Set here directly, since cancelling at HEAD skips the RETURN hook.
        field_1752 = 40;
        ci.cancel();
    }

    @Inject(method = "method_1583", at = @At("RETURN"))
    private void tmw$suppressHoldRepeat(CallbackInfo ci) {
        // Stops holding the use key from repeating the interaction every few ticks.
        if (tmw$mountInteraction) {
            tmw$mountInteraction = false;
            field_1752 = 40;
        }
    }

    private boolean tmw$rayHitsMount(class_746 player, ItemRidingEntity mount) {
        class_243 eye = player.method_5836(1.0f);
        class_243 look = player.method_5828(1.0f);
        // Uses the longer of block and entity reach; for example, 4.5 and 3.0 give a ray 4.5
        // blocks along the look vector.
        double reach = Math.max(player.method_55754(), player.method_55755());
        class_243 end = eye.method_1019(look.method_1021(reach));
        // The mount box is shifted up by one block before the segment test.
        class_238 box = mount.method_5829().method_989(0, 1.0, 0);
        return box.method_992(eye, end).isPresent();
    }

    @Redirect(method = "method_1536", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_746;method_6104(Lnet/minecraft/class_1268;)V"))
    private void tmw$redirectAttackSwing(class_746 player, class_1268 hand) {
        class_1799 stack = player.method_6047();
        // Weapon swings are left to the server via the packet, so no local swing plays.
        if (stack.method_7909() instanceof AbstractWeaponItem) {
            ClientPlayNetworking.send(new WeaponItemAnimatePacketC2S(stack, WeaponActionType.ATTACK));
        } else {
            player.method_6104(hand);
        }
    }

    @Redirect(method = "method_1536", at = @At(value = "FIELD",
            target = "Lnet/minecraft/class_310;field_1771:I", opcode = Opcodes.PUTFIELD))
    private void tmw$setAttackCooldownOne(class_310 instance, int value) {
        // Ignores the assigned value; each attack-cooldown write in method_1536 stores 1 instead.
        field_1771 = 1;
    }

    @Redirect(method = "method_1590", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_746;method_6104(Lnet/minecraft/class_1268;)V"))
    private void tmw$redirectMineSwing(class_746 player, class_1268 hand) {
        class_1799 stack = player.method_6047();
        if (stack.method_7909() instanceof AbstractWeaponItem) {
            ClientPlayNetworking.send(new WeaponItemAnimatePacketC2S(stack, WeaponActionType.MINE));
        } else {
            player.method_6104(hand);
        }
    }
}
