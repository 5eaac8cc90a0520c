/*
 * Fire-element main cultivation: it fixes the ElementMainCultivation parent to the fire attack
 * type, mana slot 1 and one effect, and reports its MainCultivationList id.
 */
package com.weldarex.Cast.mainCultivation;

import com.weldarex.effect.tmwEffect;
import com.weldarex.item.armor.AttackType;

import net.minecraft.class_2960;

public class YanShenGong extends ElementMainCultivation {
    public YanShenGong() {
        // Mana index 1 is the fire slot, matching AttackType.FIRE.
        super(AttackType.FIRE, 1, tmwEffect.YANXIN_EFFECT);
    }

    @Override
    public class_2960 getMainCultivationId() {
        return MainCultivationList.YAN_SHEN_GONG;
    }
}
