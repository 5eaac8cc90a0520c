/*
 * Holds one static helper that turns a per-chunk count and a height modifier into an ore placement
 * chain.
 */
package com.weldarex.World.placements;

import java.util.List;

import net.minecraft.class_5450;
import net.minecraft.class_6792;
import net.minecraft.class_6793;
import net.minecraft.class_6797;

/**
 * 灵石矿的放置修饰：每区块 count 次，区块内随机水平位置，给定的高度分布，最后按生物群系过滤。
 */
public class LingOreplacement {
    public static List<class_6797> modifiersWithCount(int count, class_6797 heightModifier) {
        // The modifiers run in list order: count, then horizontal spread, then height, then the
        // biome check.
        return List.of(class_6793.method_39623(count), class_5450.method_39639(), heightModifier, class_6792.method_39614());
    }
}
