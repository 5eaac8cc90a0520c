/*
 * A plain crop that keeps the inherited 0..7 age, growth and shape, changing only the ground it
 * accepts and naming SOUL_GRASS_SEED as its seed.
 */
package com.weldarex.block.crops;

import com.weldarex.item.tmwItems;

import net.minecraft.class_1922;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_4970;

/**
 * 魂草：普通作物，年龄0..7，成熟后掉落魂草。
 */
public class SoulGrass extends class_2302 {
    public SoulGrass(class_4970.class_2251 settings) {
        super(settings);
    }

    // 与灵药一样可种在泥土、耕地和草方块上，世界生成才能放下
    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // Any dirt-tagged block, farmland or grass block counts. Other floors fail the placement
        // and survival checks.
        return floor.method_26164(class_3481.field_29822) || floor.method_27852(class_2246.field_10362) || floor.method_27852(class_2246.field_10219);
    }

    @Override
    protected class_1935 method_9832() {
        return tmwItems.SOUL_GRASS_SEED;
    }
}
