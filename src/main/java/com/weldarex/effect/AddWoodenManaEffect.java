/*
 * Status effect that sometimes raises a server player's maximum wood mana by one through the
 * attached EntityManaData. Each time it does, the player is sent a notice.
 */
package com.weldarex.effect;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5819;

public class AddWoodenManaEffect extends class_1291 {
    protected AddWoodenManaEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // The check runs only on durations that are multiples of 40. It then passes with chance
        // 0.1 × max(1, amplifier): 10% at amplifier 1, 30% at 3, certain from 10.
        return duration % 40 == 0 && class_5819.method_43047().method_43057() <= 0.1 * Math.max(1,amplifier);
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_37908().method_8608() && entity instanceof class_3222 player) {
            EntityManaData data = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data != null) {
                // Only the first of the five slots changes.
                data.addMutipleMaxMana(1,0, 0, 0, 0,player);
            }
            player.method_7353(class_2561.method_43470("增加了木灵力：" + 1 + "点"),true);
        }

        return super.method_5572(entity, amplifier);
    }
}
