/*
 * Earth-element main cultivation that uses mana slot 2 and the HOUTU effect under the ID
 * HOU_TU_GONG; its behavior is inherited from ElementMainCultivation.
 */
package com.weldarex.Cast.mainCultivation;

import com.weldarex.effect.tmwEffect;
import com.weldarex.item.armor.AttackType;

import net.minecraft.class_2960;

public class HouTuGong extends ElementMainCultivation {
    public HouTuGong() {
        super(AttackType.EARTH, 2, tmwEffect.HOUTU_EFFECT);
    }

    @Override
    public class_2960 getMainCultivationId() {
        return MainCultivationList.HOU_TU_GONG;
    }
}
