/*
 * Talisman item that passes 1 and a fire element key to LearnElementMainCultivation and names
 * MainCultivationList.YAN_SHEN_GONG as its main cultivation.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.Cast.mainCultivation.MainCultivationList;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

public class LearnYanShenGong extends LearnElementMainCultivation {

    public LearnYanShenGong(class_1792.class_1793 settings) {
        super(settings, 1, "tmw.maincultivation.element.fire");
    }

    @Override
    protected class_2960 getMainCultivationId() {
        return MainCultivationList.YAN_SHEN_GONG;
    }
}
