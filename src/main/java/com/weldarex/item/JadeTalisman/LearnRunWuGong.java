/*
 * Concrete main-cultivation talisman that supplies the RUN_WU_GONG id to its parent, and passes
 * its constructor the number 4 and a water element key.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.Cast.mainCultivation.MainCultivationList;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

public class LearnRunWuGong extends LearnElementMainCultivation {
    public LearnRunWuGong(class_1792.class_1793 settings) {
        super(settings, 4, "tmw.maincultivation.element.water");
    }

    @Override
    protected class_2960 getMainCultivationId() {
        return MainCultivationList.RUN_WU_GONG;
    }
}
