/*
 * Base for talismans that teach a main cultivation technique instead of an ordinary cast. It
 * replaces the unlock step with a main-cultivation unlock and fixes the cast id to whatever the
 * subclass reports.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.component.PlayerMainCultivationData;

import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public abstract class LearnMainCultivation extends Learn {
    public LearnMainCultivation(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    protected void unlockContent(class_3222 serverPlayer, class_2960 castId) {
        PlayerMainCultivationData data = PlayerMainCultivationData.of(serverPlayer);
        // A false unlock result only sends the player an already-learned notice and changes
        // nothing else.
        if (!data.unlock(serverPlayer, castId, 1)) {
            serverPlayer.method_43496(class_2561.method_43470("你已参悟过这门主修功法"));
        }
    }

    @Override
    protected final class_2960 GetCastId() {
        return getMainCultivationId();
    }

    protected abstract class_2960 getMainCultivationId();
}
