/*
 * Metal-element main cultivation that uses mana slot 3 and the DAGENG effect under the ID
 * DA_GENG_GONG; its behavior is inherited from ElementMainCultivation.
 */
package com.weldarex.Cast.mainCultivation;

import com.weldarex.effect.tmwEffect;
import com.weldarex.item.armor.AttackType;

import net.minecraft.class_2960;

public class DaGengGong extends ElementMainCultivation {
    public DaGengGong() {
        super(AttackType.METAL, 3, tmwEffect.DAGENG_EFFECT);
    }

    @Override
    public class_2960 getMainCultivationId() {
        return MainCultivationList.DA_GENG_GONG;
    }
}
