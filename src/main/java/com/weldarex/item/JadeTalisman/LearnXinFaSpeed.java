/*
 * Talisman item that unlocks XinFaList.XINFA_SPEED through LearnXinFa. HowToLearn accepts only a
 * class_3222 user with mana data. It deducts 0,0,0,1,0, then returns
 * ServerLearnCastHandler.onUseJadeTalisman's verdict for 40.0f and 80.0f. Only the cost line is
 * added to the tooltip.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.player.ServerLearnCastHandler;
import com.weldarex.xinfa.XinFaList;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class LearnXinFaSpeed extends LearnXinFa {

    public LearnXinFaSpeed(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    protected float plusX() {
        return 0.0f;
    }

    @Override
    protected boolean HowToLearn(class_1657 user) {
        // Any other user, or a player lacking the mana attachment, leads to false with no message.
        if (user instanceof class_3222 player) {
            EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data != null) {
                // Only the fourth amount is non-zero. The deduction happens before
                // onUseJadeTalisman, whose boolean becomes the return value.
                if (data.ReduceMutipleMana(0, 0, 0, 1, 0, false, null, player)) {
                    return ServerLearnCastHandler.onUseJadeTalisman(player, 40.0f, 80.0f);
                } else {
                    // The failure text follows only a false deduction.
                    player.method_43496(class_2561.method_43470("无法参悟"));
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    protected class_2960 getXinFaId() {
        return XinFaList.XINFA_SPEED;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        // Keep equal to the deduction arguments, with 1 in the fourth slot.
        tooltip.add(class_2561.method_43469("tip.item.costmana", "0,0,0,1,0"));
    }
}
