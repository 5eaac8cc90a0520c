/*
 * Draws a row of item icons in a tooltip, one per 18-pixel slot, left to right from the given
 * position. Height is one slot; width grows with the icon count but stays at least one slot when
 * the list is empty.
 */
package com.weldarex.client.SpaceRing;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;

public class SpaceRingTooltipComponent implements class_5684 {
    private static final int SLOT_SIZE = 18;

    private final List<class_1799> icons;

    public SpaceRingTooltipComponent(List<class_1799> icons) {
        this.icons = icons;
    }

    @Override
    public int method_32661() {
        return SLOT_SIZE;
    }

    @Override
    public int method_32664(class_327 textRenderer) {
        return Math.max(SLOT_SIZE, this.icons.size() * SLOT_SIZE);
    }

    @Override
    public void method_32666(class_327 textRenderer, int x, int y, class_332 context) {
        for (int i = 0; i < this.icons.size(); i++) {
            context.method_51427(this.icons.get(i), x + i * SLOT_SIZE, y);
        }
    }
}
