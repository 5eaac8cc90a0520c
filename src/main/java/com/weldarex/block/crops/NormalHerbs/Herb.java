/*
 * A LingCrop block that keeps the block passed to its constructor and a seed item set later, and
 * answers every LingCrop hook with a fixed value. Callers construct it and then call setSeed,
 * because method_9832 returns null until then.
 */
package com.weldarex.block.crops.NormalHerbs;

import com.weldarex.block.crops.LingCrop;

import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class Herb extends LingCrop {
    /**
     * Set only in the constructor and returned as is by getNextUpgradeVersion.
     */
    private class_2248 block;
    private class_1792 Plantseed;
    public Herb(class_4970.class_2251 settings,class_2248 nextUpgradeVersion) { 
        super(settings);
        block = nextUpgradeVersion;
    }

    /**
     * A later call replaces the earlier seed. Whatever is stored here is what method_9832 hands
     * out.
     */
    public void setSeed(class_1792 seed) {
        Plantseed = seed;
    }
    /**
     * Adds nothing to the inherited shape and only forwards all four arguments to super.
     */
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {

        return super.method_9530(state, world, pos, context);
    }
    //单空间方块限制
    @Override
    protected boolean isSingleBlock() {
        return true;
    }
    /**
     * This is the highest of the limits in these herb classes. It is 3 here, 2 in the hundred-year
     * class and 1 in the thousand-year class.
     */
    @Override
    protected int dimaiYishiBlockLimit() {
        return 3;
    }
    //单站点生长所需距离上限
    @Override
    protected int range() {
        return 0;
    }
    @Override
    protected boolean isNeedLingFluid() {
        return false;
    }
    @Override
    protected int first() {
        return 0;
    }
    @Override
    protected int second() {
        return 0;
    }
    @Override
    protected int thirdNeedFluid() {
        return 0;
    }
    @Override
    protected int PlantSize() {
        return 0;
    }

    @Override
    public class_2248 getNextUpgradeVersion() {
        return block;// 必须实现！返回下一个年份的作物，如果不存在，返回null
    }

    @Override
    protected class_1935 method_9832() {
        return Plantseed;
    }
}
