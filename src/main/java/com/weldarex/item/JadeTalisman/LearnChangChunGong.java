/*
 * Wood-element main-cultivation talisman: it charges one unit of mana slot 0 through
 * LearnElementMainCultivation, passes the wood tip key, and supplies
 * MainCultivationList.CHANGCHUN_GONG as its cultivation id.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.Cast.mainCultivation.MainCultivationList;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

public class LearnChangChunGong extends LearnElementMainCultivation {
    public LearnChangChunGong(class_1792.class_1793 settings) {
        super(settings, 0, "tmw.maincultivation.element.wood");
    }

    @Override
    protected class_2960 getMainCultivationId() {
        return MainCultivationList.CHANGCHUN_GONG;
    }
}
