/*
 * Alters the damage that living entities take, through three hooks on the damage method. At entry
 * it clears the style effect and scales one damage type down for entities with magic immunity. At
 * the point damage is applied, it adds weapon critical hits, cultivation modifiers and armor
 * reduction, then applies earth or metal protection. Metal protection, from its effect or a shield
 * passenger, cancels the hit and may reflect damage back.
 */
package com.weldarex.mixin;

import com.weldarex.Cast.mainCultivation.MainCultivationList;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.particleEntity.ManaProtectionEntity;
import com.weldarex.entity.particleEntity.MetalProtectionEntity;
import com.weldarex.item.armor.ArmorDefenseHandler;
import com.weldarex.tmwAttributes;

import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8111;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MixinLivingEntity {

    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;

        // Cleared on every damage call, before any later check could reject the damage.
        if (entity.method_6059(tmwEffect.STYLE_EFFECT)) {
            entity.method_6016(tmwEffect.STYLE_EFFECT);
        }
    }

    @ModifyVariable(
            method = "method_5643",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0
    )
    private float reduceMagicDamage(float amount, class_1282 source) {
        class_1309 entity = (class_1309) (Object) this;

        // Runs at entry, so the 20% cut (10 becomes 8) is the amount the rest of the method sees.
        if (source.method_49708(class_8111.field_42349)) {
            if (entity.method_6059(tmwEffect.MagicImmunity)) {
                return amount * 0.8f;
            }
        }

        return amount;
    }

    @ModifyArg(
            method = "method_5643",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_6074(Lnet/minecraft/class_1282;F)V"),
            index = 1
    )
    private float modifyDamageAmount(class_1282 source, float originalAmount) {
        if (source.method_5529() instanceof class_1309 attacker) {
            // Crit stats come from attribute modifier entries on the attacker's stack, not from
            // its attribute values. The last matching entry of each wins, and without the
            // component no crit is rolled.
            class_9285 modifiers = attacker.method_59958().method_57824(class_9334.field_49636);
            if (modifiers instanceof class_9285) {
                double criticalChance = 0.0;
                double criticalDamageRate = 1.0;
                for (class_9285.class_9287 modifier : modifiers.comp_2393()) {
                    if (modifier.comp_2395().equals(tmwAttributes.CRITICAL_CHANCE)) {
                        criticalChance = modifier.comp_2396().comp_2449();
                    }
                    if (modifier.comp_2395().equals(tmwAttributes.CRITICAL_DAMAGE)) {
                        criticalDamageRate = modifier.comp_2396().comp_2449();
                    }
                }
                Random random = new Random();
                // With chance 0.25 and rate 1.5, a 10-damage hit becomes 15 a quarter of the time;
                // an attacking player sees the new amount in the action bar.
                if (random.nextDouble() <= criticalChance) {
                    originalAmount *= criticalDamageRate;
                    if (attacker instanceof class_1657 player) {
                        player.method_7353(class_2561.method_43470("暴击！" + originalAmount).method_27692(class_124.field_1061), true);
                    }
                }
            }
        }
        class_1309 entity = (class_1309) (Object) this;

        if (source.method_5529() instanceof class_1309 cultivationOwner) {
            // The attacker's cultivation adjusts outgoing damage first, then the target's adjusts
            // incoming damage.
            originalAmount = MainCultivationList.modifyDamage(cultivationOwner, source, originalAmount);
        }
        originalAmount = MainCultivationList.modifyDamageTaken(entity, source, originalAmount);

        // A total reduction of 0.3 keeps 70% of the damage.
        float armorMultiplier = 1f - ArmorDefenseHandler.getTotalReduction(entity, source);

        // Earth protection on a server player halves the damage before armor: 10 with a 0.3
        // reduction gives 3.5. Metal protection is then not checked.
        if (entity instanceof class_3222 player && player.method_6059(tmwEffect.EARTHPROTECTION)) {
            return originalAmount * 0.5f * armorMultiplier;
        }

        ManaProtectionEntity manaShield = findMetalManaProtection(entity);
        boolean hasMetalProtection = entity.method_6059(tmwEffect.METALPROTECTION) || manaShield != null;

        // Metal protection always zeroes this hit. The effect, the particle passengers and the
        // shield are consumed only on the server, and only when the attacker is a living entity.
        if (hasMetalProtection) {
            class_1297 attackerEntity = source.method_5529();
            if (attackerEntity instanceof class_1309 livingAttacker && !entity.method_37908().method_8608()) {
                // Reflection needs the attacker within 5 blocks (squared distance 25) and deals
                // 1.2 times the adjusted damage; for example, 10 becomes 12.
                if (attackerEntity.method_5858(entity) <= 25.0f) {
                    float reflectedDamage = originalAmount * 1.2f;
                    livingAttacker.method_5643(entity.method_48923().method_48831(), reflectedDamage);
                }

                entity.method_6016(tmwEffect.METALPROTECTION);

                List<class_1297> passengers = entity.method_5685();
                for (class_1297 passenger : passengers) {
                    if (passenger instanceof MetalProtectionEntity particleEntity) {
                        particleEntity.method_31472();
                    }
                }

                if (manaShield != null) {
                    manaShield.remove();
                }

                class_3419 category = entity instanceof class_3222 ? class_3419.field_15248 : class_3419.field_15251;
                entity.method_37908().method_8396(
                        null,
                        entity.method_24515(),
                        class_3417.field_14785,
                        category,
                        3.0f,
                        0.8f
                );
            }

            return 0.0f;
        }

        return originalAmount * armorMultiplier;
    }

    /**
     * Returns the first passenger ManaProtectionEntity whose ManaIndex is 4, or null.
     */
    private static ManaProtectionEntity findMetalManaProtection(class_1309 entity) {
        List<class_1297> passengers = entity.method_5685();
        for (class_1297 passenger : passengers) {
            if (passenger instanceof ManaProtectionEntity protection && protection.ManaIndex == 4) {
                return protection;
            }
        }

        return null;
    }
}
