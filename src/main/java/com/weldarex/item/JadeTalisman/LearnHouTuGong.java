/*
 * Jade talisman item that hands its LearnElementMainCultivation superclass the number 2 and the
 * key tmw.maincultivation.element.earth, and supplies MainCultivationList.HOU_TU_GONG as its main
 * cultivation id.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.Cast.mainCultivation.MainCultivationList;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

public class LearnHouTuGong extends LearnElementMainCultivation //玉符（土元素主修功法）
{

    public LearnHouTuGong(class_1792.class_1793 settings) {
        super(settings,2,"tmw.maincultivation.element.earth");
    }

    @Override
    protected class_2960 getMainCultivationId() {
        return MainCultivationList.HOU_TU_GONG;
    }
}
