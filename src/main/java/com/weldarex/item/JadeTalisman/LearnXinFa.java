/*
 * Abstract talisman base that unlocks a xin fa id instead of a cast. It stores the id through
 * PlayerXinFaData with the value 1. Subclasses provide the id through getXinFaId.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.component.PlayerXinFaData;

import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public abstract class LearnXinFa extends Learn {

    public LearnXinFa(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    protected void unlockContent(class_3222 player, class_2960 xinFaId) {
        PlayerXinFaData data = PlayerXinFaData.of(player);
        // A false return from unlockXinFa is treated as "already learned", and the user is told
        // so.
        if (!data.unlockXinFa(player, xinFaId, 1)) {
            player.method_43496(class_2561.method_43470("你已参悟过这门心法"));
        }
    }

    @Override
    protected final class_2960 GetCastId() {
        return getXinFaId();
    }

    protected abstract class_2960 getXinFaId();
}
