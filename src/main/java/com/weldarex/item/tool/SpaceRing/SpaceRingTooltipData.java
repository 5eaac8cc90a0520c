/*
 * Immutable snapshot of the icon stacks a ring tooltip shows, copied on construction.
 */
package com.weldarex.item.tool.SpaceRing;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_5632;

public record SpaceRingTooltipData(List<class_1799> icons) implements class_5632 {
    public SpaceRingTooltipData {
        icons = List.copyOf(icons);
    }
}
