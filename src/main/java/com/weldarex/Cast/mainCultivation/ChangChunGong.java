/*
 * Wood-element main cultivation that binds mana slot 0 and the CHANGCHUN effect under the ID
 * CHANGCHUN_GONG; all of its behavior comes from ElementMainCultivation.
 */
package com.weldarex.Cast.mainCultivation;

import com.weldarex.effect.tmwEffect;
import com.weldarex.item.armor.AttackType;

import net.minecraft.class_2960;

public class ChangChunGong extends ElementMainCultivation {
    public ChangChunGong() {
        super(AttackType.WOOD, 0, tmwEffect.CHANGCHUN_EFFECT);
    }

    @Override
    public class_2960 getMainCultivationId() {
        return MainCultivationList.CHANGCHUN_GONG;
    }
}
