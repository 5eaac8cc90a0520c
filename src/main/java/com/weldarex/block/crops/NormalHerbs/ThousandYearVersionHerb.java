/*
 * A LingCrop block holding the block passed to its constructor as its next upgrade version, with
 * constant answers for every other hook.
 */
package com.weldarex.block.crops.NormalHerbs;

import com.weldarex.block.crops.LingCrop;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class ThousandYearVersionHerb extends LingCrop {
    /**
     * Assigned once in the constructor and written nowhere else.
     */
    private class_2248 block = null;

    public ThousandYearVersionHerb(class_4970.class_2251 settings, class_2248 nextUpgradeVersion) {

        super(settings);
        block = nextUpgradeVersion;
    }

    @Override
    protected boolean isSingleBlock() {
        return true;
    }

    /**
     * 1 is the lowest of the shown limits, which run 3, 2 and 1 across the herb, hundred-year and
     * thousand-year classes.
     */
    @Override
    protected int dimaiYishiBlockLimit() {
        return 1;
    }

    @Override
    public class_2248 getNextUpgradeVersion() {
        return block;

     
    }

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

}
