/*
 * Earth talisman that teaches CastList.EARTHPROTECTION_SKILL through Learn's progress loop. Each
 * attempt deducts one unit from the third of five mana slots. Only when the deduction succeeds
 * does ServerLearnCastHandler.onUseJadeTalisman decide the outcome, with 22 and 64, and a one-unit
 * spend keeps any age cost at LOW_COST_AGE.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.Cast.CastList;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.player.ServerLearnCastHandler;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class LearnEarthProtection extends Learn {
    public LearnEarthProtection(class_1792.class_1793 settings) {
        super(settings);
    }
    @Override
    protected float plusX() {
        return 0f;
    }
    @Override
    protected boolean HowToLearn(class_1657 user) {
        // Returns false silently for users that are not server players or that have no mana data;
        // only a failed deduction sends the fixed chat message.
        if (user instanceof class_3222 player) {
            EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data != null) {
                if (data.ReduceMutipleMana(0, 0, 1, 0, 0,false,null,player)) {
                    return ServerLearnCastHandler.onUseJadeTalisman(player, 22.0f, 64.0f);
                } else {
                    player.method_43496(class_2561.method_43470("无法参悟"));
                    return false;
                }
            }
        }
        return false;
    }
    @Override
    protected class_2960 GetCastId() {
        return CastList.EARTHPROTECTION_SKILL;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        tooltip.add(class_2561.method_43470("土系法术").method_27692(class_124.field_1065));
        // Hand-written cost text that must match the deduction arguments above.
        tooltip.add(class_2561.method_43469("tip.item.costmana","0,0,1,0,0"));
    }
}
