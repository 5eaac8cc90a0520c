/*
 * Metal-element main-cultivation talisman: it charges one unit of mana slot 3 through
 * LearnElementMainCultivation, passes the metal tip key, and supplies
 * MainCultivationList.DA_GENG_GONG as its cultivation id.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.Cast.mainCultivation.MainCultivationList;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

public class LearnDaGengGong extends LearnElementMainCultivation {
    public LearnDaGengGong(class_1792.class_1793 settings) {
        super(settings, 3, "tmw.maincultivation.element.metal");
    }

    @Override
    protected class_2960 getMainCultivationId() {
        return MainCultivationList.DA_GENG_GONG;
    }
}
