/*
 * Opens the recipe-writing screen on the server when the item is used, seeded with a copy of the
 * ingredient counts in the stack's HERB_RECIPE component, or an empty map if the stack has none.
 * The same map is sent to the client as a DanFangPacket for its screen handler and handed to the
 * server-side DanFangScreenHandler, so both sides start from the same counts. The tooltip shows
 * the pill stored in the SELECT_DANYAO component and its rate as a whole percentage.
 */
package com.weldarex.item.tool.HerbRecipe;

import com.weldarex.HerbRecipesSystem.BaseData;
import com.weldarex.component.HerbRecipeData;
import com.weldarex.component.SelectDanYaoData;
import com.weldarex.component.tmwComponent;
import com.weldarex.network.packets.DanFangPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class DanFangItem extends class_1792 {
    private static final class_2561 TITLE = class_2561.method_43470("撰写丹方")
            .method_27692(class_124.field_1054);

    public DanFangItem(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236) {
            class_1799 stack = user.method_5998(hand);
            Map<String, Integer> map = new HashMap<>();
            if (stack.method_57826(tmwComponent.HERB_RECIPE)) {
                // Copying gives the screen handler a map of its own to edit in place, separate
                // from the one held by the component.
                map = new HashMap<>(stack.method_57824(tmwComponent.HERB_RECIPE).map());
            }
            // map may be reassigned above, so this final copy is what the anonymous factory
            // captures.
            final Map<String,Integer> finalMap = map;

            // 使用ExtendedScreenHandlerFactory打开界面
            user.method_17355(new ExtendedScreenHandlerFactory() {
                @Override
                public DanFangPacket getScreenOpeningData (class_3222 serverPlayerEntity)
                {
                    return new DanFangPacket(finalMap);
                }

                @Override
                public class_2561 method_5476 () {
                    return TITLE;
                }

                @Override
                public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
                    return new DanFangScreenHandler(syncId, playerInventory, finalMap);
                }
            });
        }
        // Both client and server return success with the held stack, so the use counts as handled
        // on each side.
        return class_1271.method_22427(user.method_5998(hand));
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        if (stack.method_57826(tmwComponent.SELECT_DANYAO)) {
            String danyao = BaseData.getDanYaoNameByItem(stack.method_57824(tmwComponent.SELECT_DANYAO).danyao().method_7909());
            // rate is a fraction: 0.375 becomes 37.5 and the cast truncates it to 37, shown as
            // 37%.
            int rate = (int) (stack.method_57824(tmwComponent.SELECT_DANYAO).rate()*100d);
            tooltip.add(class_2561.method_43470("已选择：").method_10852(class_2561.method_43470(danyao)).method_27693(String.valueOf(rate)).method_27693("%"));
        }
    }
}
