/*
 * A fixed 16 by 16 button that draws the icon texture of one TalismanAction and shows the action's
 * name as its tooltip.
 */
package com.weldarex.block.blockentity.FuLuBlock;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7919;

public class ActionIconButton extends class_4185 {
    private final TalismanAction action;
    private static final int ICON_SIZE = 16;

    public ActionIconButton(int x, int y, TalismanAction action, class_4185.class_4241 onPress) {
        super(x, y, ICON_SIZE, ICON_SIZE, class_2561.method_43470(""), onPress, field_40754);
        this.action = action;
        this.method_47400(class_7919.method_47407(action.getName()));
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The hover fill reaches 2 pixels past every edge, so a button at (10,10) is highlighted
        // from (8,8) to (28,28).
        if (this.method_49606()) {
            context.method_25294(
                    this.method_46426() - 2,
                    this.method_46427() - 2,
                    this.method_46426() + field_22758 + 2,
                    this.method_46427() + field_22759 + 2,
                    0x80FFFFFF
            );
        }
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        class_2960 texture = action.getIcon();

        // The texture size and the drawn region are both ICON_SIZE starting at (0,0), so the whole
        // texture is mapped once onto the button.
        context.method_25290(
                texture,
                this.method_46426(), this.method_46427(),
                0, 0,
                ICON_SIZE, ICON_SIZE,
                ICON_SIZE, ICON_SIZE
        );
    }
}
