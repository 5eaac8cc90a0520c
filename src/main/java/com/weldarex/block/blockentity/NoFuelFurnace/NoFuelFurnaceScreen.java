/*
 * Draws the furnace menu for NoFuelFurnaceBlockScreenHandler using the game's furnace textures: a
 * centred background, a flame whose height follows fuel progress and an arrow that widens with
 * cooking progress.
 */
package com.weldarex.block.blockentity.NoFuelFurnace;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The vanilla furnace layout: background, flame and cooking arrow.
 */
public class NoFuelFurnaceScreen extends class_465<NoFuelFurnaceBlockScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "textures/gui/container/furnace.png");
    private static final class_2960 LIT = class_2960.method_60655("minecraft", "textures/gui/sprites/container/furnace/lit_progress.png");
    private static final class_2960 BURN = class_2960.method_60655("minecraft", "textures/gui/sprites/container/furnace/burn_progress.png");

    public NoFuelFurnaceScreen(NoFuelFurnaceBlockScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Centres the panel, so a 400-wide window with a 176-wide background gives x = 112.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        context.method_25290(TEXTURE, x, y, 0, 0, field_2792, field_2779, 256, 256);
        if (field_2797.method_17365()) {
            // 火焰高 14，从下往上
            int l = field_2797.method_17364();
            // With fuel progress l, the sprite is cut from row 12 - l and drawn l + 1 rows tall,
            // so its bottom stays at y + 48. For example, l = 0 shows one row and l = 12 shows
            // rows 0 to 12.
            context.method_25290(LIT, x + 56, y + 36 + 12 - l, 0, 12 - l, 14, l + 1, 14, 14);
        }
        // The arrow is cook progress plus one pixels wide out of the 24-wide sprite, so progress 0
        // still shows a one-pixel sliver.
        context.method_25290(BURN, x + 79, y + 34, 0, 0, field_2797.method_17363() + 1, 16, 24, 16);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Runs after super so tooltips sit on top of slots and items.
        method_2380(context, mouseX, mouseY);
    }
}
