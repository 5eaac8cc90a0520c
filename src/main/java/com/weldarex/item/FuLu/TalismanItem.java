/*
 * Implements a talisman item that, when used on the server, runs the chain of talisman actions
 * stored in its data component and then removes one item unless method_7337 is true for the
 * player. Its tooltip lists each action's name and, when mana data is present, five elemental
 * costs for copying.
 */
package com.weldarex.item.FuLu;

import com.weldarex.component.FuluManaData;
import com.weldarex.component.Talismans.ActionContext;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.component.tmwComponent;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class TalismanItem extends class_1792 {
    public TalismanItem(class_1792.class_1793 settings) {
        // Caps the stack count at 1, whatever settings the caller passes in.
        super(settings.method_7889(1));
    }
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Returning early on the client means the chain runs only on the server side.
        if(world.method_8608()){return class_1271.method_22427(stack);}
        List<TalismanAction> fullChain = stack.method_57825(tmwComponent.TALISMAN_ACTION, List.of());
        // A talisman with no stored actions does nothing and is not consumed.
        if (fullChain.isEmpty()) return class_1271.method_22427(stack);
        // The context starts at player.method_33571() and carries the whole chain as its remaining
        // actions, which DoNextAction then processes.
        ActionContext initialCtx = ActionContext.of(world, player,player.method_33571())
                .withRemaining(fullChain);
        TalismanAction.DoNextAction(initialCtx);
        if (!player.method_7337()) {
            stack.method_7934(1);
        }
        return class_1271.method_22427(stack);
    }
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        List<TalismanAction> fullChain = stack.method_57825(tmwComponent.TALISMAN_ACTION, List.of());
        if (fullChain.isEmpty()) return;
        for(TalismanAction action : fullChain){
            tooltip.add(action.getName());
        }
        FuluManaData data = stack.method_57824(tmwComponent.FULUMANA_DATA);
        // Without mana data, the tooltip stops after the action names.
        if(data==null){return;}
        int wooden = data.wooden();
        int fire =  data.fire();
        int earth = data.earth();
        int metal = data.metal();
        int water = data.water();
        tooltip.add(class_2561.method_43470("复制需木灵力："+wooden));
        tooltip.add(class_2561.method_43470("复制需火灵力："+fire));
        tooltip.add(class_2561.method_43470("复制需土灵力："+earth));
        tooltip.add(class_2561.method_43470("复制需金灵力："+metal));
        tooltip.add(class_2561.method_43470("复制需水灵力："+water));
    }

}
