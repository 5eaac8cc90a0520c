package com.weldarex.effect.xinfaEffect;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_4081;

/**
 * While active the entity passively absorbs Mana every TRIGGER_INTERVAL ticks:
 * a random Mana type index out of MANA_TYPE_COUNT is chosen, and MANA_RESTORE
 * of that Mana is added (server side only).
 */
public class QiIntakeEffect extends class_1291 {

    /** One Mana application per this many ticks. */
    public static final int TRIGGER_INTERVAL = 20;
    /** Mana types the passive intake picks from. */
    public static final int MANA_TYPE_COUNT = 5;
    /** Mana gained per application. */
    public static final int MANA_RESTORE = 1;

    public QiIntakeEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Fires when the remaining duration is a multiple of 20, which is once per second at the
        // normal 20 ticks per second.
        return duration % TRIGGER_INTERVAL == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_37908().method_8608()) {
            EntityManaData mana = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);
            // Entities without the mana attachment gain nothing, but the effect keeps running on
            // them.
            if (mana != null) {
                // Pick one Mana type for this application; the player is passed only for server players
                int manaType = entity.method_59922().method_43048(MANA_TYPE_COUNT);
                class_3222 player = entity instanceof class_3222 p ? p : null;
                // nextInt(MANA_TYPE_COUNT) gives 0 to 4, so exactly one of the five slots gets
                // MANA_RESTORE and the rest get 0. A larger MANA_TYPE_COUNT would make some rolls
                // add nothing.
                mana.addMutipleMana(
                        manaType == 0 ? MANA_RESTORE : 0,
                        manaType == 1 ? MANA_RESTORE : 0,
                        manaType == 2 ? MANA_RESTORE : 0,
                        manaType == 3 ? MANA_RESTORE : 0,
                        manaType == 4 ? MANA_RESTORE : 0,
                        player);
            }
        }
        return super.method_5572(entity, amplifier);
    }

    /** Apply the effect for {@code duration} ticks. The effect expires by itself. */
    public static void apply(class_1309 entity, int amplifier, int duration) {
        // Negative amplifiers are clamped to 0. The flags are: not ambient, no particles, icon
        // shown.
        entity.method_6092(new class_1293(
                tmwEffect.QIINTAKE_EFFECT,
                duration,
                Math.max(0, amplifier),
                false, false, true));
    }

    /**
     * Ends the effect at once, before its duration runs out.
     */
    public static void remove(class_1309 entity) {
        entity.method_6016(tmwEffect.QIINTAKE_EFFECT);
    }
}
