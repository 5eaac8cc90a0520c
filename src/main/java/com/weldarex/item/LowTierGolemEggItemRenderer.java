/*
 * Draws LowTierGolemEggItem through GeckoLib, with each renderer owning its own
 * LowTierGolemEggItemModel.
 */
package com.weldarex.item;

import software.bernie.geckolib.renderer.GeoItemRenderer;

// item的渲染器
public class LowTierGolemEggItemRenderer extends GeoItemRenderer<LowTierGolemEggItem> {
    public LowTierGolemEggItemRenderer() {
        super(new LowTierGolemEggItemModel());
    }
}
