/*
 * Water-element main cultivation that uses mana slot 4 and the RUNWU effect under the ID
 * RUN_WU_GONG; its behavior is inherited from ElementMainCultivation.
 */
package com.weldarex.Cast.mainCultivation;

import com.weldarex.effect.tmwEffect;
import com.weldarex.item.armor.AttackType;

import net.minecraft.class_2960;

public class RunWuGong extends ElementMainCultivation {
    public RunWuGong() {
        super(AttackType.WATER, 4, tmwEffect.RUNWU_EFFECT);
    }

    @Override
    public class_2960 getMainCultivationId() {
        return MainCultivationList.RUN_WU_GONG;
    }

}
