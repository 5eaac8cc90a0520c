/*
 * Draws the chest block entity through GeckoLib, taking geometry, texture and render type from
 * ManaChestBlockModel.
 */
package com.weldarex.block.blockentity.ManaChestBlock;

import net.minecraft.class_5614;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ManaChestBlockEntityRenderer extends GeoBlockRenderer<ManaChestBlockEntity> {
    public ManaChestBlockEntityRenderer(class_5614.class_5615 context) {
        super(new ManaChestBlockModel());
    }
}
