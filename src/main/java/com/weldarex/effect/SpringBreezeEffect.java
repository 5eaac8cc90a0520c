/*
 * Status effect that hands every tick to SpringBreezeArt.tickEffect, whose return value is the
 * effect's result. When called with a removal reason, it clears that art's per-entity data, which
 * is keyed by UUID.
 */
package com.weldarex.effect;

import com.weldarex.Cast.cultivationArt.SpringBreezeArt;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class SpringBreezeEffect extends class_1291 {
    protected SpringBreezeEffect() {
        super(class_4081.field_18271, 0x7FE77F);
    }

    public boolean method_5552(int duration, int amplifier) {
        return true; // 每 tick 都调用
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        return SpringBreezeArt.tickEffect(entity);
    }

    @Override
    public void method_58617(class_1309 entity, int amplifier, class_1297.class_5529 reason) {
        super.method_58617(entity, amplifier, reason);
        // Dropped after the parent handling so the stored state does not outlive the entity.
        SpringBreezeArt.removePlayerData(entity.method_5667());
    }
}
