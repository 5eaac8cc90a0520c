/*
 * Item built with default settings that implements Mana and always reports 0.
 */
package com.weldarex.item;

import net.minecraft.class_1792;

// 赋能植物
public class ManaPlant extends class_1792 implements Mana {
    public ManaPlant() {
        super(new class_1792.class_1793());
    }

    @Override
    public int getMana() {
        return 0;
    }
}
