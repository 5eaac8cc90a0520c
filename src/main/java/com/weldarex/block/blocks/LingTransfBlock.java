/*
 * Halves a count with integer division (7 gives 3): transf puts the half in all five array slots,
 * transfStatic returns it alone, and inputs below 2, negatives included, give zero.
 */
package com.weldarex.block.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class LingTransfBlock extends class_2248 {
    public LingTransfBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public int[] transf(int number) {
        if (number < 2) return new int[]{0, 0, 0, 0, 0};
//        灵石分成以下几种[下品, 中品, 上品, 极品, 顶端]
        return new int[]{number / 2,number / 2,number / 2,number / 2,number / 2};
    }
    public static int transfStatic(int number) {
        if (number < 2) return 0;
        return number / 2;
    }
}
