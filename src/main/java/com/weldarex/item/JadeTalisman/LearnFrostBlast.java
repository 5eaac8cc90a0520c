/*
 * Jade talisman item for CastList.FROSTBLAST_ART. For a class_3222 user with attached mana data,
 * HowToLearn charges an emotion need of 1 through ReduceMutipleMana. Only when that charge
 * succeeds does it call ServerLearnCastHandler.onUseJadeTalisman with 25 and 90. The tooltip lists
 * the matching cost under a separate label and style.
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

public class LearnFrostBlast extends Learn
{
    public LearnFrostBlast(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    protected float plusX() {
        // Returns a plusX offset of 0.
        return 0;
    }

    @Override
    protected boolean HowToLearn(class_1657 user) {
        if(user instanceof class_3222 serverPlayer){//服务端
            EntityManaData manaData=serverPlayer.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if(manaData!=null)
            {
                int _condition_need=0;//条件
                int _status_need=0;//状态
                int _art_need=0;//法术
                int _jade_talisman_need=0;//佩戴玉符
                // Emotion is the fifth and last argument in the charge and the only nonzero one
                // here.
                int _emotion_need=1;//情绪值
                if(manaData.ReduceMutipleMana(_condition_need,_status_need,_art_need,_jade_talisman_need,_emotion_need,false,null,serverPlayer))
                {
                    // 25 and 90 form this talisman's float pair, and the handler's boolean result
                    // is returned unchanged.
                    return ServerLearnCastHandler.onUseJadeTalisman(serverPlayer,25f,90f);
                }
                else
                {
                    // On a failed charge, the player sees this chat line and learning returns
                    // false.
                    serverPlayer.method_43496(class_2561.method_43470("无法参悟"));
                    return false;
                }
            }
        }
        // A user that is not a class_3222, or has no attached mana data, falls through to false
        // without a message.
        return false;
    }

    @Override
    protected class_2960 GetCastId() {
        return CastList.FROSTBLAST_ART;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 options) {
        super.method_7851(stack, context, tooltip, options);
        tooltip.add(class_2561.method_43470("水系法术").method_27692(class_124.field_1078));
        // "0,0,0,0,1" puts the emotion need in the last slot, matching its position in the
        // ReduceMutipleMana call; edit both together.
        tooltip.add(class_2561.method_43469("tip.item.costmana","0,0,0,0,1"));
    }
}
