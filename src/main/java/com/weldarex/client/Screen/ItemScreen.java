/*
 * Drawing helpers for item screens: renderSlot frames each handler slot exactly as in BlockScreen,
 * and renderBackGround draws item_background.png from a caller-given origin.
 */
package com.weldarex.client.Screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public interface ItemScreen {
    class_2960 SLOT = class_2960.method_60655("tmw", "textures/gui/slot.png");
    class_2960 BASE_BACKGROUND = class_2960.method_60655("tmw", "textures/gui/item_background.png");

    default void renderSlot(class_1703 handler, class_332 context, int zeroX, int zeroY){
        for(int i = 0; i < handler.field_7761.size(); ++i) {
            class_1735 slot = handler.method_7611(i);
            context.method_25290(SLOT,
                    slot.field_7873 + zeroX - 1, slot.field_7872 + zeroY - 1,
                    0,0,
                    18, 18,
                    18, 18);
        }
    }

    /**
     * endX and endY serve as both the drawn size and the texture size, unlike BlockScreen's
     * overload, which keeps the texture size at 193 by 199.
     */
    default void renderBackGround(class_332 context, int zeroX, int zeroY, int endX, int endY){
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        context.method_25290(BASE_BACKGROUND,
                zeroX, zeroY,
                0, 0,
                endX, endY,
                endX, endY);
    }
}
