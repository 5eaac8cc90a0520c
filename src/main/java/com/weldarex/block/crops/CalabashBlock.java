/*
 * A crop with ten growth stages. It swaps in its own 0..9 age property and maximum so inherited
 * growth and maturity use them, sizes its outline by age and accepts dirt-tagged blocks, farmland
 * or grass as ground, with CALABASH_SEED as its seed item.
 */
package com.weldarex.block.crops;

import com.weldarex.item.tmwItems;

import net.minecraft.class_1922;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3481;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * 葫芦：年龄0..9。8级结出葫芦，9级为蕴灵葫芦（见掉落表）。
 */
public class CalabashBlock extends class_2302 {
    public static final int MAX_AGE = 9;
    public static final class_2758 CALABASHAGE = class_2758.method_11867("age", 0, MAX_AGE);

    public CalabashBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Super is not called, so the state carries only this 0..9 age and not the inherited 0..7
        // one.
        builder.method_11667(CALABASHAGE);
    }

    @Override
    protected class_2758 method_9824() {
        return CALABASHAGE;
    }

    @Override
    public int method_9827() {
        return MAX_AGE;
    }

    // 原版作物的形状表只有8级，这里按年龄0..9自己算高度
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Height is (age + 1) / 10 of a block. For example, age 0 gives 0.1, age 4 gives 0.5 and
        // age 9 a full block.
        return class_259.method_1081(0.0, 0.0, 0.0, 1.0, (this.method_9829(state) + 1) / (double) (MAX_AGE + 1), 1.0);
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_26164(class_3481.field_29822) || floor.method_27852(class_2246.field_10362) || floor.method_27852(class_2246.field_10219);
    }

    @Override
    protected class_1935 method_9832() {
        return tmwItems.CALABASH_SEED;
    }
}
