/*
 * Talisman teaching the spring breeze cast, one of the two here that override plusX with 0.1. A
 * server player pays one unit of the first mana slot, the slot the wood-labelled talismans use,
 * and the shared learn handler then runs with 27 and 57.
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

public class LearnSpringBreezeArt extends Learn {
    public LearnSpringBreezeArt(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    protected float plusX() {
        return 0.1f;
    }

    @Override
    protected boolean HowToLearn(class_1657 user) {
        if (user instanceof class_3222 serverPlayer) {
            EntityManaData entityMana = serverPlayer.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (entityMana != null) {
                // On a refused charge the player gets a notice and false; on success the handler's
                // boolean is returned directly.
                if (entityMana.ReduceMutipleMana(1, 0, 0, 0, 0, false, null, serverPlayer)) {
                    return ServerLearnCastHandler.onUseJadeTalisman(serverPlayer, 27f, 57f);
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
        return CastList.SPRINGBREEZE_ART;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        // Keep "1,0,0,0,0" equal to the amounts charged above, since the tooltip is what players
        // read before use.
        tooltip.add(class_2561.method_43470("木系法术").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43469("tip.item.costmana", "1,0,0,0,0"));
    }
}
