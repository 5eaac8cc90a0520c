/*
 * Renders the station through GeckoLib with a new BasicWirelessChargeStationBlockModel and leaves
 * the given context unused.
 */
package com.weldarex.block.blockentity.BasicWirelessChargeStation;

import net.minecraft.class_5614;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BasicWirelessChargeStationRenderer extends GeoBlockRenderer<BasicWirelessChargeStationBlockEntity> {
    public BasicWirelessChargeStationRenderer(class_5614.class_5615 context) {
        super(new BasicWirelessChargeStationBlockModel());
    }
}
