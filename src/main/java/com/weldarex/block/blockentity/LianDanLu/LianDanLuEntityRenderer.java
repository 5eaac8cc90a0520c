/*
 * Draws LianDanLuEntity with GeckoLib using a new LianDanLuBlockModel; the renderer context passed
 * in is not used.
 */
package com.weldarex.block.blockentity.LianDanLu;

import net.minecraft.class_5614;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class LianDanLuEntityRenderer extends GeoBlockRenderer<LianDanLuEntity> {
    public LianDanLuEntityRenderer(class_5614.class_5615 context) {
        super(new LianDanLuBlockModel());
    }
}
