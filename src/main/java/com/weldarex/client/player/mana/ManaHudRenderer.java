/*
 * Draws the player's five mana pools as one 82x2 bar that sits 32 pixels above the bottom of the
 * screen and starts 91 pixels left of centre. Current values are stacked in the order wooden,
 * fire, earth, metal, water. Each coloured segment is sized by its share of the summed maxima, so
 * the empty remainder is left undrawn.
 */
package com.weldarex.client.player.mana;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class ManaHudRenderer implements HudRenderCallback {
    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();

        // 检查是否隐藏HUD（F1键）或没有玩家
        if (client.field_1690.field_1842 || client.field_1724 == null) {
            return;
        }

        class_1657 player = client.field_1724;
        if (player == null) {
            return;
        }

        EntityManaData manaData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (manaData == null) {
            return;
        }

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        int barY = screenHeight - 32;

        int[] values = new int[] {
                manaData.getwooden_mana(),
                manaData.getfire_mana(),
                manaData.getearth_mana(),
                manaData.getmetal_mana(),
                manaData.getwater_mana()
        };
        int[] colors = new int[] {
                0xFF55FF55,
                0xFFFF5555,
                0xFFFFFF55,
                0xFFFFFFFF,
                0xFF5555FF
        };
        // Segments are scaled by the total of all maxima, not per pool, and when that total is
        // zero or less nothing is drawn, which also avoids dividing by it.
        int maxTotal = manaData.getmaxwooden_mana()
                + manaData.getmaxfire_mana()
                + manaData.getmaxearth_mana()
                + manaData.getmaxmetal_mana()
                + manaData.getmaxwater_mana();

        if (maxTotal > 0) {
            int barWidth = 82;
            int barHeight = 2;
            int startX = screenWidth / 2 - 91;
            int barY1 = barY;
            int cumulative = 0;
            int prevEnd = startX;

            for (int i = 0; i < values.length; i++) {
                cumulative += Math.max(values[i], 0);
                // Ends come from the running total, so rounding does not accumulate: with a total
                // of 500, wooden 50 ends at round(8.2) = 8 and fire 100 ends at round(24.6) = 25.
                int end = startX + Math.round((float) cumulative / (float) maxTotal * barWidth);
                end = Math.min(end, startX + barWidth);
                if (end > prevEnd) {
                    drawContext.method_25294(prevEnd, barY1, end, barY1 + barHeight, colors[i]);
                }
                prevEnd = end;
            }
        }
    }
}
