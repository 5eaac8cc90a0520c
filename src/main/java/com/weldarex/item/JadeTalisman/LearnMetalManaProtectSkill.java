/*
 * Talisman that teaches the metal mana protection cast. It charges the same two units of the
 * fourth mana slot as the mana burst talisman, then defers to the shared learn handler, whose
 * boolean becomes the item's result. A failed charge sends a notice and returns false.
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

public class LearnMetalManaProtectSkill extends Learn {
    public LearnMetalManaProtectSkill(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    protected float plusX() {
        return 0f;
    }

    @Override
    protected boolean HowToLearn(class_1657 user) {
        if (user instanceof class_3222 serverPlayer) {
            EntityManaData entityMana = serverPlayer.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (entityMana != null) {
                // Only a true result here lets learning proceed. The pair 70 and 80 goes to the
                // handler unchanged, and that second number and the cast id are the only settings
                // that differ from the mana burst talisman.
                if (entityMana.ReduceMutipleMana(0, 0, 0, 2, 0, false, null, serverPlayer)) {
                    return ServerLearnCastHandler.onUseJadeTalisman(serverPlayer, 70f, 80f);
                } else {
                    serverPlayer.method_43496((class_2561.method_43470("无法参悟")));
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    protected class_2960 GetCastId() {
        return CastList.METALMANAPROTECT_SKILL;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        // The label and cost line repeat the charge above so the player sees it before use.
        tooltip.add(class_2561.method_43470("金系法术").method_27692(class_124.field_1068));
        tooltip.add(class_2561.method_43469("tip.item.costmana", "0,0,0,2,0"));
    }
}
