/*
 * At the head of a living entity's damage method, redirects the attacker's summons toward the
 * victim. It runs only for living attackers on the server. Each UUID in the attacker's summon data
 * is resolved in that world, and each live summon implementing tmwTrackedTarget gets the victim as
 * its target.
 */
package com.weldarex.mixin;

import com.weldarex.component.SummonData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.LivingEntity.tmwTrackedTarget;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MixinSummonData {

    @Inject(method = "method_5643", at = @At("HEAD"))
    private void tmw$summonsSetTarget(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 victim = (class_1309)(Object)this;

        if (!(source.method_5529() instanceof class_1309 attacker)) return;
        if (attacker.method_37908().method_8608()) return;
        // The server world is needed to look summons up by UUID.
        if (!(attacker.method_37908() instanceof class_3218 serverWorld)) return;

        SummonData summonData = attacker.getAttached(tmwComponent.SUMMON_DATA);
        // Attackers without summons do nothing.
        if (summonData == null || summonData.isEmpty()) return;

        for (UUID uuid : summonData.summonIds()) {
            // Summons not loaded in this world resolve to no entity and are skipped, as are dead
            // ones.
            class_1297 summon = serverWorld.method_14190(uuid);
            if (summon instanceof tmwTrackedTarget tracked && summon.method_5805()) {
                tracked.setTrackedTarget(victim);
            }
        }
    }
}
