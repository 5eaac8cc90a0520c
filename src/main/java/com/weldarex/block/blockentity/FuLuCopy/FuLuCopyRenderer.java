/*
 * Renders the copier through GeckoLib with a new FuLuCopyModel; the given context is unused.
 */
package com.weldarex.block.blockentity.FuLuCopy;

import net.minecraft.class_5614;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class FuLuCopyRenderer extends GeoBlockRenderer<FuLuCopyEntity> {
    public FuLuCopyRenderer(class_5614.class_5615 context) {
        super(new FuLuCopyModel());
    }
}
