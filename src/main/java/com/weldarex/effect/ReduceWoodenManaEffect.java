/*
 * Status effect that, on the server, sometimes takes one point off the first of a player's five
 * max-mana values in the attached mana component, then tells the player.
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

public class ReduceWoodenManaEffect extends class_1291 {
    protected ReduceWoodenManaEffect(class_4081 category, int color) {
        super(category, color);
    }

    /**
     * The roll only happens on ticks where the remaining duration is a multiple of 40. The chance
     * is 0.1 times the amplifier, with the amplifier floored at 1: amplifier 0 or 1 gives 10%, 3
     * gives 30%, and 10 or more always fires.
     */
    public boolean method_5552(int duration, int amplifier) {
        // 每40 tick 按等级对应的概率触发一次
        return duration % 40 == 0 && class_5819.method_43047().method_43057() <= 0.1 * Math.max(1, amplifier);
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_37908().method_8608() && entity instanceof class_3222 player){
            EntityManaData entityData = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (entityData != null){
                entityData.reduceMutipleMaxMana(1,0,0,0,0, player);

            }
            player.method_7353(class_2561.method_43470("减少了木灵力：1点"),true);
        }
        return super.method_5572(entity, amplifier);
    }
}
