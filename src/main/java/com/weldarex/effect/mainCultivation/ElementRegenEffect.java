/*
 * A status effect that hands the entity, the amplifier, a fixed cultivation id and a mana slot
 * index to ElementMainCultivation.tick on a fixed interval, and only on the server. Subclasses pin
 * the id and the index through the constructor.
 */
package com.weldarex.effect.mainCultivation;

import com.weldarex.Cast.mainCultivation.ElementMainCultivation;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4081;

public class ElementRegenEffect extends class_1291 {
    public static final int TRIGGER_INTERVAL = 40;
    private final class_2960 cultivationId;
    private final int manaIndex;

    public ElementRegenEffect(class_4081 category, int color, class_2960 cultivationId, int manaIndex) {
        super(category, color);
        this.cultivationId = cultivationId;
        this.manaIndex = manaIndex;
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Fires when the remaining duration is a multiple of 40: at 120 and 80 it runs, at 119 it
        // does not.
        return duration % TRIGGER_INTERVAL == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // Skipped on the client world, so the cultivation tick runs only server-side.
        if (!entity.method_37908().method_8608()) {
            ElementMainCultivation.tick(entity, amplifier, cultivationId, manaIndex);
        }
        return super.method_5572(entity, amplifier);
    }
}
