/*
 * A multi-block crop built on LingCrop that keeps the inherited properties and adds its own 0..9
 * age. It uses a full-cube outline, lets segments rest on the same block and, on a server-side
 * break, clears the rest of the plant through nonSingleBreak. The next tier is fixed at
 * construction and the seed item is set afterwards. upgradePlant rewrites every connected segment
 * into that next tier at the same age.
 */
package com.weldarex.block.crops;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * 青云竹：多格作物，年龄0..9，向上长成最多3格，第二次长高需要附近的灵液。
 * 四个年份都用本类，只是指向的下一级不同。
 */
public class QingYunZhu extends LingCrop {
    public static final int MAX_AGE = 9;
    // LingCrop仍带着原版的age属性，所以这里换个名字
    public static final class_2758 QINGYUNZHUAGE = class_2758.method_11867("qingyunzhu_age", 0, MAX_AGE);

    /**
     * Holds the next tier. Any value that is not a QingYunZhu, null included, makes upgradePlant
     * do nothing.
     */
    private class_2248 block;
    /**
     * Filled by setSeed after construction. While it is null, the inherited seed item is returned.
     */
    private class_1792 Plantseed;

    public QingYunZhu(class_4970.class_2251 settings, class_2248 nextUpgradeVersion) {
        super(settings);
        block = nextUpgradeVersion;
    }

    public void setSeed(class_1792 seed) {
        Plantseed = seed;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Super runs first so the inherited properties remain alongside the new age.
        super.method_9515(builder);
        builder.method_11667(QINGYUNZHUAGE);
    }

    @Override
    protected class_2758 method_9824() {
        return QINGYUNZHUAGE;
    }

    @Override
    public int method_9827() {
        return MAX_AGE;
    }

    // 原版作物的形状表只有8级，竹节直接用整格
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
    }

    // 上面几节竹子长在下面一节上
    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // Matches this exact block instance, so a segment of a different tier does not support one
        // of this tier.
        return super.method_9695(floor, world, pos) || floor.method_27852(this);
    }

    // 打掉任意一节，整株其余部分一起消失
    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        if (world instanceof class_3218 serverWorld && player instanceof class_3222 serverPlayer) {
            // PlantSize bounds the clearing. On the client, or with a player that is not a server
            // player, only the inherited break runs.
            nonSingleBreak(pos, serverPlayer, serverWorld, PlantSize());
        }
        return super.method_9576(world, pos, state, player);
    }

    @Override
    protected boolean isSingleBlock() {
        return false;
    }

    @Override
    protected int range() {
        return 2;
    }

    @Override
    protected boolean isNeedLingFluid() {
        return true;
    }

    @Override
    protected int first() {
        return 3;
    }

    @Override
    protected int second() {
        return 6;
    }

    @Override
    protected int thirdNeedFluid() {
        return 8;
    }

    @Override
    protected int PlantSize() {
        return 3;
    }

    @Override
    public class_2248 getNextUpgradeVersion() {
        return block;
    }

    // 整株一起升级：从顶节往下每一节都换成下一级（上节总是长在同级竹节上），株高不变，所以保留原来的年龄
    @Override
    protected void upgradePlant(class_3218 world, class_2338 pos) {
        if (!(block instanceof QingYunZhu next)) return;
        // The age is read once from the block at pos and applied to every segment. For example,
        // age 7 there makes each segment the next tier at age 7.
        int age = method_9829(world.method_8320(pos));
        for (class_2338 segment : getConnectedPlantBlocks(world, pos).reversed()) {
            world.method_8501(segment, next.method_9828(age));
        }
    }

    @Override
    protected class_1935 method_9832() {
        return Plantseed != null ? Plantseed : super.method_9832();
    }
}
