/*
 * A LingCrop block that returns the block given at construction as its next upgrade version and
 * answers the remaining hooks with constants.
 */
package com.weldarex.block.crops.NormalHerbs;

import com.weldarex.block.crops.LingCrop;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class TenThousandYearVersionHerb extends LingCrop {
    private class_2248 block = null;

    public TenThousandYearVersionHerb(class_4970.class_2251 settings, class_2248 nextUpgradeVersion) {

        super(settings);
        block = nextUpgradeVersion;
    }

    /**
     * This class does not override dimaiYishiBlockLimit, unlike the other herb classes here, so
     * the value inherited from LingCrop applies.
     */
    @Override
    protected boolean isSingleBlock() {
        return true;
    }

    @Override
    public class_2248 getNextUpgradeVersion() {
        return block;
    }

    /**
     * All four numeric hooks in this class return 0.
     */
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
