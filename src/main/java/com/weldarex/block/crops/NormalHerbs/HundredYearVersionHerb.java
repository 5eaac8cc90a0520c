/*
 * A LingCrop block whose only varying part is the block given at construction, which it returns as
 * its next upgrade version. Every other hook returns a constant, and dimaiYishiBlockLimit is 2.
 */
package com.weldarex.block.crops.NormalHerbs;

import com.weldarex.block.crops.LingCrop;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class HundredYearVersionHerb extends LingCrop {
    /**
     * The constructor always overwrites the null initializer, so this holds exactly what the
     * caller passed.
     */
    private class_2248 block = null;

    public HundredYearVersionHerb(class_4970.class_2251 settings, class_2248 nextUpgradeVersion) {

        super(settings);
        block = nextUpgradeVersion;
    }

    @Override
    protected boolean isSingleBlock() {
        return true;
    }

    @Override
    protected int dimaiYishiBlockLimit() {
        return 2;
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
