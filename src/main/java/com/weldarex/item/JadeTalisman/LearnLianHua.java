/*
 * Jade talisman item for CastList.LIANHUA_SKILL. It is the only talisman here that skips both the
 * mana data lookup and the ReduceMutipleMana charge, sending any class_3222 user straight to
 * ServerLearnCastHandler.onUseJadeTalisman with 10 and 50.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.Cast.CastList;
import com.weldarex.player.ServerLearnCastHandler;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class LearnLianHua extends Learn//玉符（炼化）
{
    public LearnLianHua(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    protected float plusX() {
        // Returns 0.2, the only positive plusX offset among these talismans.
        return 0.2f;
    }

    @Override
    protected boolean HowToLearn(class_1657 user) {
        if(user instanceof class_3222 serverPlayer){//服务端
            // No charge happens first, so a player without attached mana data still reaches the
            // learn handler.
            return ServerLearnCastHandler.onUseJadeTalisman(serverPlayer,10f,50f);
        }
        return false;
    }

    @Override
    protected class_2960 GetCastId() {
        return CastList.LIANHUA_SKILL;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 options) {
        super.method_7851(stack, context, tooltip, options);
        tooltip.add(class_2561.method_43470("炼化灵物的方法"));
        // The all-zero cost string matches that HowToLearn charges nothing.
        tooltip.add(class_2561.method_43469("tip.item.costmana","0,0,0,0,0"));
    }
}
