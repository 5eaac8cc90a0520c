/*
 * Item that takes settings from the caller and reports 0 mana unless a subclass overrides getMana.
 */
package com.weldarex.item;

import net.minecraft.class_1792;

/**
 * 创建一个具有魔力消耗的物品模板
 */
public class ManaItem extends class_1792 implements Mana {
    public ManaItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int getMana() {
        return 0;
    }
}
