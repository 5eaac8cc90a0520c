/*
 * Container screen for the space ring. It centres its panel, draws the slots and then the
 * background through the BlockScreen helpers, and draws hover tooltips after the normal render. It
 * also moves the title to the panel's left edge, 25 pixels above the panel.
 */
package com.weldarex.item.tool.SpaceRing;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

/**
 * 3x9 ring slots above the player's inventory, in the usual 176x166 layout.
 */
public class SpaceRingScreen extends class_465<SpaceRingScreenHandler> implements BlockScreen {
    /**
     * Keeps the handler with its concrete type so it can be passed to renderSlot.
     */
    private final SpaceRingScreenHandler screenHandler;

    public SpaceRingScreen(SpaceRingScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.screenHandler = handler;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Computes the panel's top-left corner. For example, a 400-wide window and a 176-wide
        // panel give x = (400 - 176) / 2 = 112.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        renderSlot(screenHandler, context, x, y);
        renderBackGround(context, x, y);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Tooltips are drawn after everything else that super renders, so they appear on top of
        // the slots and items.
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Title coordinates are measured from the panel's corner, so these values place the title
        // flush left and above the panel.
        field_25267 = 0;
        field_25268 = -25;
    }
}
