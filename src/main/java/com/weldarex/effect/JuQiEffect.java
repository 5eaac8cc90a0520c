/*
 * Status effect that periodically adds one equal amount to all five mana values of a server
 * player. The interval shortens and the amount grows as the amplifier rises.
 */
package com.weldarex.effect;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_4081;

//聚气效果，用于不断增加灵力
public class JuQiEffect extends class_1291 {
    protected JuQiEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Interval max(1, 20 − amplifier): every 20 ticks at amplifier 0, every 15 at 5, every
        // tick from 19 up.
        int i = Math.max(1, 20 - amplifier);
        return duration % i == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // Client-side calls return true at once, so no mana changes there.
        if (entity.method_37908().method_8608()) {
            return true;
        }
        if (entity instanceof class_3222 player) {
            // x = max((amplifier − 1) × 2, 0): amplifiers 0 and 1 add 1 to each value, and
            // amplifier 3 adds 5 to each.
            int x = Math.max((amplifier - 1) * 2, 0);
            EntityManaData data = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data != null) {
                data.addMutipleMana(1+x, 1+x, 1+x, 1+x, 1+x,player);
            }
        }
        return super.method_5572(entity, amplifier);
    }
}
