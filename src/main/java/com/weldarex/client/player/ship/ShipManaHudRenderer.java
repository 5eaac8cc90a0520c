/*
 * While the local player rides a SmallAirshipEntity whose maximum mana is positive, draws the
 * translatable text tmw.ship.mana_hud with current and maximum mana as its arguments. The text is
 * centred on a point 42 pixels left of screen centre and drawn at a y 53 pixels above the bottom
 * edge.
 */
package com.weldarex.client.player.ship;

import com.weldarex.entity.Airship.SmallAirshipEntity;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class ShipManaHudRenderer implements HudRenderCallback {
    private static final int BAR_WIDTH = 100;
    private static final int BAR_HEIGHT = 4;
    private static final int COLOR_BACKGROUND = 0x80000000;
    private static final int COLOR_FILL = 0xFF55AAFF;
    private static final int COLOR_LOW = 0xFFFF5555;

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();

        if (client.field_1690.field_1842 || client.field_1724 == null) {
            return;
        }

        class_1297 vehicle = client.field_1724.method_5854();
        if (!(vehicle instanceof SmallAirshipEntity ship)) {
            return;
        }

        int mana = ship.getMana();
        int maxMana = ship.getMaxMana();
        // A non-positive maximum hides the readout entirely, even if the ship reports some mana.
        if (maxMana <= 0) {
            return;
        }

        int centerX = drawContext.method_51421() / 2 - 42;
        int y = drawContext.method_51443() - 42;

        // 显示数字
        class_2561 text = class_2561.method_43469("tmw.ship.mana_hud", mana, maxMana);
        // Half the measured text width is subtracted so the string stays centred on centerX
        // however long the numbers are.
        int textWidth = client.field_1772.method_27525(text);
        drawContext.method_27535(
                client.field_1772,
                text,
                centerX - textWidth / 2,
                y - 11,
                0xFFFFFFFF
        );
    }
}
